// Stand-in for the Google sign-in entry points (Play services auth, not served as a jar here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client);

    PendingResult<Status> signOut(GoogleApiClient client);

    PendingResult<Status> revokeAccess(GoogleApiClient client);
}
