// Stand-in for the Smart Lock credentials entry points (Play services auth, not served as a jar here).
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface CredentialsApi {
    PendingResult<Status> disableAutoSignIn(GoogleApiClient client);
}
