/*
 * Routes every Facebook login outcome to one FaceBookListener. The listener is read only when each
 * event happens, not when it is set. If no listener is set when initViews fails or a result
 * arrives, that event is dropped silently, so set it first. The hosting screen must forward its
 * own onActivityResult here, or no callback ever fires.
 */
package com.testing.hypnoworld.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Facebook login: initViews() opens the login screen, the screen's onActivityResult hands the
 * result back here, and getUserDetails() reads the user's profile for the listener.
 */
public class FacebookUtils {

    private final Activity activity;
    private FaceBookListener faceBookListener;
    // results are taken from initViews() until stopTrackingAccessToken()
    private boolean trackingAccessToken;

    public FacebookUtils(Activity activity) {
        this.activity = activity;
    }

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    /** Starts the login; permissions null asks for the public profile and email. */
    public void initViews(Activity activity, List<String> permissions) {
        // Set before launching so this launch's result passes the tracking check in
        // onActivityResult.
        trackingAccessToken = true;
        try {
            // A null activity falls back to the constructor's, and null permissions fall back to
            // public_profile plus email. An empty list is passed through unchanged.
            LoginManager.logInWithReadPermissions(activity != null ? activity : this.activity,
                    permissions != null ? permissions : Arrays.asList("public_profile", "email"));
        } catch (ActivityNotFoundException e) {
            if (faceBookListener != null) {
                faceBookListener.onLoginError(new FacebookException("Facebook login is not available"));
            }
        }
    }

    public void logout() {
        LoginManager.logOut();
    }

    /**
     * Without a listener nothing is requested at all.
     */
    public void getUserDetails(AccessToken accessToken) {
        if (faceBookListener != null) {
            faceBookListener.onUserInfo(GraphRequest.executeMeRequest(accessToken));
        }
    }

    public void stopTrackingAccessToken() {
        trackingAccessToken = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the screen. Results after stopTrackingAccessToken, or with
        // no listener, are ignored.
        if (requestCode != LoginManager.REQUEST_CODE || !trackingAccessToken || faceBookListener == null) {
            return;
        }
        try {
            LoginResult loginResult = LoginManager.getLoginResult(data);
            // A null LoginResult counts as a cancel, not an error.
            if (loginResult != null) {
                faceBookListener.onLoginSuccess(loginResult);
            } else {
                faceBookListener.onLoginCancel();
            }
        } catch (FacebookException e) {
            faceBookListener.onLoginError(e);
        }
    }

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException exception);

        void onUserInfo(JSONObject object);

        void onFriendsInfo(JSONArray array);
    }
}
