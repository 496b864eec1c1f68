// Stand-in for a Facebook access token (sign-in service, can't be had): the user that
// the host's sign-in result carried, with the profile fields it carried.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private final String userId;
    final JSONObject profile;

    public AccessToken(String userId, JSONObject profile) {
        this.userId = userId;
        this.profile = profile;
    }

    public String getUserId() {
        return userId;
    }
}
