// Stand-in for Firebase Instance ID (not served as a jar here): the token is the local one of signin.properties
// (firebase.token); nothing goes over the network.
package com.google.firebase.iid;

import standin.LocalSettings;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return LocalSettings.get("firebase.token", "local-fcm-token");
    }
}
