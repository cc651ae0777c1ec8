// Stand-in for the Facebook login button (not served as a jar here): a Button whose click runs the app's own click
// listener and then the stand-in LoginManager login with the read permissions set on it.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {
    private List<String> readPermissions = Collections.emptyList();
    private View.OnClickListener externalListener;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any external click listener runs first, and every click then starts a login,
                // even when an access token is already current; the Facebook button instead offers
                // to log out in that case.
                if (externalListener != null) {
                    externalListener.onClick(v);
                }
                // If no Activity is found in the context chain, the click does nothing here,
                // whereas the Facebook button base throws a FacebookException.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        externalListener = listener;
    }

    public void setReadPermissions(String... permissions) {
        readPermissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
