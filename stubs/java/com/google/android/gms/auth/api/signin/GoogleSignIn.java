// Stand-in for Google Sign-In (sign-in service, can't be had): the sign-in screen is the host's;
// its result Intent carries the account as extras, and no account means cancelled or failed.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id", EXTRA_NAME = "name", EXTRA_EMAIL = "email", EXTRA_PHOTO = "photo";
    public static final int SERVICE_MISSING = 1, SIGN_IN_FAILED = 12500, SIGN_IN_CANCELLED = 12501;

    public static Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** The account the result carries, or null when it carries none. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return null;
        }
        String photo = data.getStringExtra(EXTRA_PHOTO);
        return new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_EMAIL), photo != null ? Uri.parse(photo) : null);
    }

    public static void signOut() {
        // the stand-in keeps no session of its own
        Log.d("GoogleSignIn", "signOut");
    }
}
