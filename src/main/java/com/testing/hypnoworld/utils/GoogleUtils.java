/*
 * Wraps Google sign-in behind one GoogleListener. signIn launches the sign-in screen under
 * RC_SIGN_IN, and the hosting screen forwards its onActivityResult here to get the outcome. The
 * listener is read when each event happens, so one set late misses earlier results.
 */
package com.testing.hypnoworld.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in: signIn() opens the sign-in screen, and the screen's onActivityResult hands the
 * result back here for the listener.
 */
public class GoogleUtils {

    /**
     * The hosting screen must not use 9001 for its own requests, or their results are handled as
     * sign-in results.
     */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        try {
            activity.startActivityForResult(GoogleSignIn.getSignInIntent(), RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            if (googleListener != null) {
                // A missing sign-in screen is reported as onConnectionFailed with SERVICE_MISSING;
                // with no listener it is swallowed.
                googleListener.onConnectionFailed(GoogleSignIn.SERVICE_MISSING, "Google sign-in is not available");
            }
        }
    }

    public void signOut() {
        GoogleSignIn.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN || googleListener == null) {
            return;
        }
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data);
        // An account means success whatever the resultCode. With no account, RESULT_OK becomes
        // SIGN_IN_FAILED and any other code, such as RESULT_CANCELED, becomes SIGN_IN_CANCELLED.
        if (account != null) {
            googleListener.onLoginSuccess(account);
        } else if (resultCode == Activity.RESULT_OK) {
            googleListener.onFailed(new Status(GoogleSignIn.SIGN_IN_FAILED, "Sign in failed"));
        } else {
            googleListener.onFailed(new Status(GoogleSignIn.SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount account);

        void onFailed(Status status);
    }
}
