// Stand-in for Firebase Realtime Database's Query (not served as a jar here): listeners get one snapshot of
// the node read from the settings file (see FirebaseDatabase), delivered on the main looper like Firebase does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public void addValueEventListener(ValueEventListener listener) {
        deliver(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    private void deliver(final ValueEventListener listener) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try {
                    node = FirebaseDatabase.readTree();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, String.valueOf(e)));
                    return;
                }
                for (String part : path.split("/")) {
                    if (part.isEmpty()) continue;
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
                }
                String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
                listener.onDataChange(new DataSnapshot(key, node == null ? JsonNull.INSTANCE : node));
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
