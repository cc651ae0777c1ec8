// Stand-in for the Facebook login manager (not served as a jar here): logging in starts the login screen for
// result under the SDK's request code; a RESULT_OK result logs in the local account of signin.properties
// (signin.facebook.*), anything else counts as cancelled. Nothing goes over the network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.LocalSettings;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.FacebookActivity";

    private static LoginManager instance;

    private Set<String> pendingPermissions = Collections.emptySet();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                AccessToken token = new AccessToken(
                        LocalSettings.get("signin.facebook.token", "local-facebook-token"),
                        "local-facebook-app",
                        LocalSettings.get("signin.facebook.id", "1000000000000001"));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token, pendingPermissions, Collections.<String>emptySet()));
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        pendingPermissions = new HashSet<>(permissions);
        activity.startActivityForResult(new Intent(ACTION_LOGIN).setPackage(activity.getPackageName()), LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
