// Stand-in for the Google sign-in service (Play services auth, not served as a jar here): sign-in completes with
// the local account of signin.properties. The sign-in intent is started for result; any result that carries data
// counts as success, a result without data (back pressed) as cancelled. Whether the user is signed in is kept in
// the app's SharedPreferences, so a silent sign-in succeeds until sign-out or revoke.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class LocalSignIn implements GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final int SIGN_IN_REQUIRED = 4;
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "standin_google_sign_in";

    private static Context appContext;

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        remember(client);
        return new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
        }
        setSignedIn(true);
        return new GoogleSignInResult(GoogleSignInAccount.createLocal(), Status.RESULT_SUCCESS);
    }

    @Override
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        remember(client);
        GoogleSignInResult result = isSignedIn()
                ? new GoogleSignInResult(GoogleSignInAccount.createLocal(), Status.RESULT_SUCCESS)
                : new GoogleSignInResult(null, new Status(SIGN_IN_REQUIRED));
        return PendingResults.immediatePendingResult(result);
    }

    @Override
    public PendingResult<Status> signOut(GoogleApiClient client) {
        remember(client);
        setSignedIn(false);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return signOut(client);
    }

    private static void remember(GoogleApiClient client) {
        if (client != null && client.getContext() != null) {
            appContext = client.getContext().getApplicationContext();
        }
    }

    private static boolean isSignedIn() {
        return appContext != null && appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("signed_in", false);
    }

    private static void setSignedIn(boolean signedIn) {
        if (appContext != null) {
            appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("signed_in", signedIn).apply();
        }
    }
}
