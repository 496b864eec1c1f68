/*
 * Reports the connection as an int: 0 when there is no active or connected network, 1 for Wi-Fi,
 * and 2 for any other connected type. Because the constants are private, callers must compare
 * against the literal values 0, 1 and 2.
 */
package com.testing.hypnoworld.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static final int TYPE_NOT_CONNECTED = 0, TYPE_WIFI = 1, TYPE_MOBILE = 2;

    public static int getConnectivityStatusInt(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
