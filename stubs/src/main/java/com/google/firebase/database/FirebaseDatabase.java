// Stand-in for Firebase Realtime Database (not served as a jar here): the database is the JSON tree of the
// stand-in backend's settings file, read afresh on every query. The file is the one named by the system
// property "backend.settings", else the resource backend/settings.json on the class path, else
// stubs/src/main/resources/backend/settings.json below the working directory.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    public static final String SETTINGS_PROPERTY = "backend.settings";
    public static final String DEFAULT_SETTINGS = "stubs/src/main/resources/backend/settings.json";
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static JsonElement readTree() throws IOException {
        String path = System.getProperty(SETTINGS_PROPERTY);
        if (path == null || path.isEmpty()) {
            InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("backend/settings.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader);
                }
            }
            path = DEFAULT_SETTINGS;
        }
        try (Reader reader = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
