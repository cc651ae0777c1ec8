// Stand-in for a signed-in Google account (Play services auth, not served as a jar here): the local account
// comes from signin.properties (signin.google.*).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import standin.LocalSettings;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String photoUrl;

    private GoogleSignInAccount() {
        // Every field is read from local settings, with fixed defaults; the real account comes
        // from an actual sign-in.
        id = LocalSettings.get("signin.google.id", "100000000000000000001");
        idToken = LocalSettings.get("signin.google.id_token", "local-google-id-token");
        email = LocalSettings.get("signin.google.email", "local.user@example.com");
        displayName = LocalSettings.get("signin.google.name", "Local User");
        givenName = LocalSettings.get("signin.google.given_name", "Local");
        familyName = LocalSettings.get("signin.google.family_name", "User");
        photoUrl = LocalSettings.get("signin.google.photo_url", "");
    }

    /** Stand-in only: the account of signin.properties. */
    public static GoogleSignInAccount createLocal() {
        return new GoogleSignInAccount();
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl.isEmpty() ? null : Uri.parse(photoUrl);
    }
}
