/*
 * Runs a stream in the background through the shared PlayerManager and reports what the player
 * does. onStartCommand reads the "url", "name" and "img" extras, starts playback, requests audio
 * focus and stores the instance in a static field. The static notification-button receiver and the
 * focus listener both reach the service through that field. Player events go out as local
 * broadcasts with a STATUS extra. Below Android O the custom notification is also updated, and its
 * button is switched between pause and play.
 */
package com.testing.hypnoworld.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.jokar.multilanguages.library.MultiLanguage;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.PlayerListener;
import com.testing.hypnoworld.utils.Constant;

public class PlayerService extends Service {

    /**
     * Call state kept statically so the static receiver can compare an incoming "state" extra
     * against it.
     */
    public static String prevState = TelephonyManager.EXTRA_STATE_IDLE;
    public static TelephonyManager telephonyManager;

    /**
     * Static and shared; set only in startPlayer, so pausePlayer, resumePlayer, stopPlayer and
     * onDestroy all assume a start has happened.
     */
    public static PlayerManager mPlayerManager;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Assigned at the end of each non-null onStartCommand; the button receiver and the focus
     * listeners call the player through it.
     */
    private static PlayerService playerService;
    /**
     * Set in onCreate; prefix of the ACTION_PLAY, ACTION_PAUSE and ACTION_STOP strings that the
     * notification sends and the receiver matches.
     */
    private static String packageName;
    public static PlayerService mPlayerService;
    private static int lastState;
    Context context;

    /**
     * Extras of the last start; image is copied into Constant by startPlayer and later shown as
     * the notification banner.
     */
    public String streamUrl;
    public String channelName;
    public String image;
    /**
     * Created by generateNotification and reused by both update methods, which rebuild and re-post
     * the same builder and views.
     */
    NotificationCompat.Builder mBuilder;
    RemoteViews mNotificationView;
    NotificationManager mNotificationManager;
    Notification notification;
    // The focus listener of the last start, given up before the next one and at destroy
    AudioManager.OnAudioFocusChangeListener focusListener;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart may deliver a null intent, and then nothing is started.
        if (intent != null) {
            streamUrl = intent.getStringExtra("url");
            channelName = intent.getStringExtra("name");
            image = intent.getStringExtra("img");
            startPlayer(channelName, streamUrl);
            audioFocusChange();
            // Explicit broadcast to the MyPhoneStateListener class, the same one each call-state
            // change sends.
            sendBroadcast(new Intent(context, MyPhoneStateListener.class));
            playerService = this;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        mPlayerManager.stopNotification();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        super.onDestroy();
    }

    public void pushServiceToForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        } else {
            Notification notification = generateNotification(getApplicationContext());
            // Id 10 is the id that both update methods pass to notify, so they replace this
            // notification in place.
            startForeground(10, notification);

        }
    }

    /**
     * Local broadcast, delivered only to receivers in this process registered for
     * "MyBroadCastReceiver"; STATUS holds one of the four ACTION_BROADCAST_* strings sent from
     * startPlayer.
     */
    public static void sendBroadCastMessages(Context context, String status) {

        Intent myIntent = new Intent("MyBroadCastReceiver");
        myIntent.putExtra("STATUS", status);
        LocalBroadcastManager.getInstance(context).sendBroadcast(myIntent);
    }

    /**
     * Static so it can be created without a service instance; it works only after onStartCommand
     * has set playerService.
     */
    public static class AudioPlayerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            if (action.equals(packageName + ".ACTION_PLAY")) {
                // Restarts from Constant rather than resuming: the URL there is saved only once a
                // stream starts playing, so play after a pause reopens the last stream that
                // actually played.
                playerService.startPlayer(Constant.CONSTANT_CHANNEL_NAME, Constant.CONSTANT_URL);
            } else if (action.equals(packageName + ".ACTION_PAUSE")) {
                playerService.pausePlayer();
            } else if (action.equals(packageName + ".ACTION_STOP")) {
                // stopSelf leads to onDestroy, which removes the notification and gives up audio
                // focus.
                playerService.stopPlayer();
                playerService.stopSelf();
            }

            // Notification button intents carry no "state" extra
            String state = intent.getStringExtra("state");
            if (state != null && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                if (prevState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {

                } else {
                }
            }

        }
    }

    /**
     * The listener ignores the focus-change code. Only the player's current state decides whether
     * pausePlayer runs: a playing player is paused when focus changes.
     */
    private void audioFocusChange() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener of an earlier start is given up, so only one stays registered.
        if (focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AUDIOFOCUS_GAIN asks for lasting focus; because delayed gain is accepted, focus may
            // be granted later through the same listener.
            audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(
                            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                                @Override
                                public void onAudioFocusChange(int i) {
                                    if (!isPlayerPlaying()) {

                                    } else {
                                        Log.d("PhoneState", "PlayerPlaying");
                                        playerService.pausePlayer();

                                    }
                                }
                            })
                    .build());
        } else {
            // Before O the stream-based request is used with STREAM_MUSIC; the lambda behaves like
            // the listener above.
            audioManager.requestAudioFocus(focusListener = focusChange -> {
                if (!isPlayerPlaying()) {

                } else {
                    Log.d("PhoneState", "PlayerPlaying");
                    playerService.pausePlayer();
                }
            }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Records the name and the current image in Constant first, so notifications and replays read
     * them even before playback starts.
     */
    public void startPlayer(String channelName, String streamUrl) {
        try {
            Constant.CONSTANT_CHANNEL_NAME = channelName;
            Constant.CONSTANT_BANNER_IMAGE = image;

            if (mPlayerManager != null) {
                // The previous manager's player is stopped before the instance is fetched again.
                mPlayerManager.stopExoPlayerCore();
            }

            mPlayerManager = PlayerManager.getInstance();

            mPlayerManager.startExoPlayer(streamUrl, getApplicationContext(), new PlayerListener() {
                @Override
                public void onStartPlaying() {
                    // Saved only on a successful start, so a stream that fails never becomes the
                    // one ACTION_PLAY replays.
                    Constant.CONSTANT_URL = streamUrl;
                    sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PLAYING_AUDIO");
                    // As on pause, the notification built below Android O shows the new state.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && mNotificationView != null) {
                        updateNotificationWhenPlayerPlaying();
                    }
                }

                @Override
                public void onPlayerPause() {
                    sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PAUSED_AUDIO");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    } else {
                        updateNotificationWhenPlayerPaused();
                    }
                }

                @Override
                public void onPlayerStop() {
                    sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_STOPPED_AUDIO");
                }

                @Override
                public void onPlayerError() {
                    sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_ERROR_EXOPLAYER");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These three delegate to the manager and need startPlayer to have run first.
     */
    public void pausePlayer() {
        mPlayerManager.pauseExoPlayer();
    }

    public void resumePlayer() {
        mPlayerManager.resumeExoPlayer();
    }

    public void stopPlayer() {
        mPlayerManager.stopExoPlayer();
    }

    /**
     * Static and based on PlayerManager's own static state, so it needs no service instance.
     */
    public static boolean isPlayerPlaying() {
        if (PlayerManager.isExoPlayerPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    private Notification generateNotification(Context context) {

        // The button first sends ACTION_STOP; the playing and paused updates later switch it to
        // ACTION_PAUSE or ACTION_PLAY.
        Intent playIntent = new Intent(packageName + ".ACTION_STOP");
        PendingIntent nextIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationView = new RemoteViews(getPackageName(), R.layout.player_custom_notification);
        mNotificationView.setTextViewText(R.id.audio_name, "NKKJSN");
        mNotificationView.setOnClickPendingIntent(R.id.play_btn, nextIntent);

        mBuilder = new NotificationCompat.Builder(context, "MultiRadio");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContent(mNotificationView);

        mBuilder.setOngoing(true);
        mBuilder.setColorized(true);
        mBuilder.setChannelId(Constant.CHANNEL_ID);
        notification = mBuilder.build();
        // Replaces the builder's flags with ongoing and no-clear, so the user cannot swipe the
        // notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Example: while playing, the button shows the pause icon and sends ACTION_PAUSE; the receiver
     * pauses the player, and onPlayerPause then calls the paused update, which shows play and
     * sends ACTION_PLAY.
     */
    private void updateNotificationWhenPlayerPlaying() {
        Intent playIntent = new Intent(packageName + ".ACTION_PAUSE");
        PendingIntent nextIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationView.setTextViewText(R.id.audio_name, Constant.CONSTANT_CHANNEL_NAME);
        // The banner comes from the "img" extra of the last start, parsed as a URI.
        mNotificationView.setImageViewUri(R.id.notification_banner, Uri.parse(Constant.CONSTANT_BANNER_IMAGE));
        mNotificationView.setImageViewResource(R.id.play_btn, R.drawable.pause);
        mNotificationView.setOnClickPendingIntent(R.id.play_btn, nextIntent);
        mNotificationManager.notify(10, mBuilder.build());
    }

    private void updateNotificationWhenPlayerPaused() {
        Intent playIntent = new Intent(packageName + ".ACTION_PLAY");
        PendingIntent nextIntent = PendingIntent.getBroadcast(this, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationView.setTextViewText(R.id.audio_name, Constant.CONSTANT_CHANNEL_NAME);
        mNotificationView.setImageViewUri(R.id.notification_banner, Uri.parse(Constant.CONSTANT_BANNER_IMAGE));
        mNotificationView.setImageViewResource(R.id.play_btn, R.drawable.play);
        mNotificationView.setOnClickPendingIntent(R.id.play_btn, nextIntent);
        mNotificationManager.notify(10, mBuilder.build());
    }

    /**
     * Clients that bind get the running instance directly and can call its public methods.
     */
    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    private void initializePhoneStateListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Every call-state change fires MyPhoneStateListener2, which forwards it as a broadcast to
        // MyPhoneStateListener.
        telephonyManager.listen(new MyPhoneStateListener2(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    public class MyPhoneStateListener2 extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Intent intent = new Intent(context,
                    MyPhoneStateListener.class);
            sendBroadcast(intent);
        }
    }

    /**
     * Returns its argument unchanged; it reads no static state.
     */
    public static PlayerService getInstance(PlayerService playerManager) {
        return playerManager;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the MultiLanguage locale, so strings loaded by the service
        // follow the chosen language.
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }
}
