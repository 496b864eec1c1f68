// Stand-in for Facebook login (sign-in service, can't be had): the login screen is the host's;
// its result Intent carries the account as extras, no account means cancelled, "error" an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final int REQUEST_CODE = 0xface;
    public static final String EXTRA_ERROR = "error",
            EXTRA_ID = "id", EXTRA_NAME = "name", EXTRA_EMAIL = "email", EXTRA_PICTURE = "picture";

    public static void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }

    public static void logOut() {
        // the stand-in keeps no session of its own
        Log.d("LoginManager", "logOut");
    }

    /** The login the result carries, or null when it carries none (cancelled). */
    public static LoginResult getLoginResult(Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getStringExtra(EXTRA_ERROR) != null) {
            throw new FacebookException(data.getStringExtra(EXTRA_ERROR));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null) {
            return null;
        }
        JSONObject profile = new JSONObject();
        try {
            for (String key : new String[]{EXTRA_ID, EXTRA_NAME, EXTRA_EMAIL, EXTRA_PICTURE}) {
                if (data.getStringExtra(key) != null) {
                    profile.put(key, data.getStringExtra(key));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return new LoginResult(new AccessToken(id, profile));
    }
}
