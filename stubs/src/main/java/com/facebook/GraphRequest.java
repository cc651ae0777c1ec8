// Stand-in for a Facebook Graph API request (not served as a jar here): the "me" request answers, later on the
// main thread, with the local profile of signin.properties (signin.facebook.*); nothing goes over the network.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import standin.LocalSettings;
import standin.MainThread;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing and ignores the access token and the fields parameter, unlike the SDK, which
     * returns the async task and sends them; the same fixed fields come back whatever was asked.
     */
    public void executeAsync() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = new JSONObject();
                try {
                    String firstName = LocalSettings.get("signin.facebook.first_name", "Local");
                    String lastName = LocalSettings.get("signin.facebook.last_name", "User");
                    me.put("id", LocalSettings.get("signin.facebook.id", "1000000000000001"));
                    me.put("name", firstName + " " + lastName);
                    me.put("first_name", firstName);
                    me.put("last_name", lastName);
                    me.put("email", LocalSettings.get("signin.facebook.email", "local.user@example.com"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(GraphRequest.this, me));
                }
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
