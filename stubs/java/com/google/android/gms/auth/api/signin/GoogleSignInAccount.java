// Stands in for Google Sign-In's account (play-services-auth): the signed-in user's id, name,
// email and photo; the stand-in sign-in never yields one.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
