// Stand-in for the Play services auth entry points (Play services auth, not served as a jar here).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.LocalSignIn;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new LocalSignIn();
    public static final CredentialsApi CredentialsApi = new CredentialsApi() {
        @Override
        public PendingResult<Status> disableAutoSignIn(GoogleApiClient client) {
            // Succeeds at once and ignores the client in this stub; the real call goes through
            // Play services.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private Auth() {
    }
}
