// Stand-in for the Facebook Graph API (sign-in service, can't be had): "me" answers with the
// profile fields that came with the access token.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {

    public static JSONObject executeMeRequest(AccessToken accessToken) {
        return accessToken.profile;
    }
}
