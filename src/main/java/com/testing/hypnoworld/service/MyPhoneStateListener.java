package com.testing.hypnoworld.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class MyPhoneStateListener extends BroadcastReceiver {
    /**
     * Set only when a ring paused a playing player, so that idle resumes playback only in that
     * case.
     */
    boolean ringing = false;
    int lastState;
    TelephonyManager telephonyManager;
    PlayerService playerService;
    /**
     * The listener registered by the last broadcast. Each broadcast reaches a new receiver, so this
     * is how the next one finds it to take it off.
     */
    private static PhoneStateListener registered;

    /* Get the phone state */
    private final PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Errors are only logged, so a call-state change never throws out of the callback.
            try {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.d("PhoneState", "CALL_STATE_IDLE");
                        if (ringing) {
                            ringing = false;
                            Log.d("PhoneState", "ringing");
                            playerService.resumePlayer();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.d("PhoneState", "CALL_STATE_OFFHOOK");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.d("PhoneState", "CALL_STATE_RINGING");
                        // A ring pauses playback only if something is playing, so later idle never
                        // starts audio the user had not been playing.
                        if (PlayerService.isPlayerPlaying()) {
                            Log.d("PhoneState", "PlayerPlaying");
                            playerService.pausePlayer();
                            ringing = true;
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*
     * On each broadcast, start listening for call state changes
     * so the player can be paused while the phone rings.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        playerService = new PlayerService();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each broadcast registers this receiver's listener in place of the last one, and the
        // ringing flag lives in this receiver instance.
        if (registered != null) {
            telephonyManager.listen(registered, PhoneStateListener.LISTEN_NONE);
        }
        registered = phoneListener;
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE); //Register the phone listener
        Log.d("PhoneState", "BroadCastReceive");

    }
}
