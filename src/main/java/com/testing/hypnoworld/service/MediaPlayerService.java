/*
 * A started and bound Android service that streams one audio URL through ExoPlayer and keeps a
 * custom media notification in step with the player. onStartCommand reads the url, name and img
 * extras, initCustomNotification builds the notification parts, and initMediaPlayer builds a fresh
 * player. That player's listener sets the static isPrepared, isPlaying and isPaused flags and
 * calls displayCustomNotification. Audio focus changes, phone calls, noisy-output events and an
 * app-defined connectivity broadcast pause, resume or stop playback. The static flags and the
 * static mThis reference are shared with the nested NotificationRadioReceiver, which turns
 * notification button presses into calls on the running instance.
 */
package com.testing.hypnoworld.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.jokar.multilanguages.library.MultiLanguage;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.ui.activity.PlayerActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The service is its own audio focus listener, so requestAudioFocus and abandonAudioFocus pass
 * this object, and focus changes arrive in onAudioFocusChange.
 */
public class MediaPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener
{
    
    private final static String TAG = "MediaPlayerService";
    /**
     * One id is used for every notify, startForeground and cancel call, so each status update
     * replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 101;
    /**
     * Channel id given to the builder and to every NotificationChannel created on API 26 and
     * later; both must match for the notification to show there.
     */
    private static final String NOTIFICATION_ID_N = "NOTIFICATION_CHANNEL";
    
    // MediaPlayer
    private SimpleExoPlayer mediaPlayer;
    /**
     * Single binder returned by every onBind; clients call getService on it to reach this instance
     * directly.
     */
    private final IBinder iBinder = new LocalBinder();
    /**
     * URL that initMediaPlayer plays. It is set from the "url" extra in onStartCommand or the
     * "streams" extra in playRadio, and is also put into the PlayerActivity intent.
     */
    private String streams;
    /**
     * Banner URL loaded by Picasso for play_status; an empty value is turned into null before
     * loading.
     */
    private String image;
    private String name;
    /**
     * Set only when a ringing or off-hook call arrives while a player exists, so the idle call
     * state resumes only after such a call.
     */
    private boolean ongoingCall = false;
    private PhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager;
    /**
     * Created with no Looper argument, so it posts to the thread that built the service. It
     * carries only the delayed stop after a lasting focus loss.
     */
    private final Handler mHandler = new Handler();
    /**
     * Assigned in requestAudioFocus. stopPlaying and removeAudioFocus call abandonAudioFocus on
     * it, so they rely on an earlier focus request.
     */
    private AudioManager audioManager;
    private int playingStream = 0;
    // Status
    private static boolean isPrepared = false, isPlaying = false, isPaused = false;
    // Set by the one retry of a failed stream, cleared once the player is ready
    private boolean retried = false;
    // Running instance, used by the notification receiver
    private static MediaPlayerService mThis;
    private RemoteViews remoteContentViews;
    private RemoteViews remoteBigContentViews;
    /**
     * Null until initCustomNotification runs. pausePlaying, resumePlaying, stopPlaying and
     * playMedia check it before calling displayCustomNotification.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Opens PlayerActivity when the notification body is tapped.
     */
    private PendingIntent playerActivityIntent;
    /**
     * Broadcasts play_status to NotificationRadioReceiver; it is put on the button in the stopped
     * and paused states.
     */
    private PendingIntent pendingIntentPlay;
    /**
     * Broadcasts stop_status; it is put on the button in the playing and buffering states.
     */
    private PendingIntent pendingIntentStop;
    private PendingIntent pendingIntentFavorite;
    private DataSource.Factory dataSourceFactory;
    // Held here because Picasso keeps only a weak reference to the target of a load
    private Target target;
    
    public MediaPlayerService()
    {
    }
    
    /**
     * Returns the instance stored by onCreate, or null before any instance has been created.
     * NotificationRadioReceiver uses it to reach instance methods.
     */
    private static MediaPlayerService getThis()
    {
        return mThis;
    }
    
    /**
     * Reads the static flag that the player listener, pausePlaying, resumePlaying and stopPlaying
     * write. It reflects this service's bookkeeping, not a live query of the player.
     */
    public static boolean isPlaying()
    {
        return isPlaying;
    }
    
    /**
     * Same bookkeeping as isPlaying: true after STATE_READY or a resume, cleared by every other
     * state and by stopPlaying.
     */
    private static boolean isPrepared()
    {
        return isPrepared;
    }
    
    /**
     * Binder for clients in the same process; getService hands back the outer service object
     * itself.
     */
    public class LocalBinder extends Binder
    {
        public MediaPlayerService getService()
        {
            Log.e("LocalBinder", "getService");
            return MediaPlayerService.this;
        }
    }
    
    /**
     * Every bind gets the same binder, so all bound clients share this one service instance.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        return iBinder;
    }
    
    /**
     * Runs once per instance, before the first onStartCommand. It sets up the phone listener and
     * the receivers, then publishes the instance through mThis.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.e(TAG, "onCreate");
        // Manage incoming phone calls during playback.
        callStateListener();
        
        // Pause when the audio output becomes noisy
        registerBecomingNoisyReceiver();
        
        // Listen for new Audio to play -- BroadcastReceiver
        register_playRadio();
        
        // Listen for new Audio to stop -- BroadcastReceiver
        register_stopRadio();
        
        // Listen for Cancel Notification
        register_cancelNotification();
        
        // Listen for connectivity changes
        register_connectivity();
        
        mThis = this;
    }
    
    /**
     * The base context is replaced by the one MultiLanguage.setLocal returns before the service
     * uses it, so resources resolved through this service go through that context.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }
    
    /**
     * Each start replaces streams, name and image, rebuilds the notification parts and builds a
     * new player when a URL is present. A start with no extras, or a restart with a null intent,
     * throws NullPointerException inside the try. That is caught and stopSelf is called, but the
     * steps below still run with the old field values.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        try
        {
            streams = intent.getExtras().getString("url");
            name = intent.getExtras().getString("name");
            image = intent.getExtras().getString("img");
        }
        catch (NullPointerException e)
        {
            Log.e("onStartCommand", "stopSelf");
            stopSelf();
        }
        // This runs after the extras are read, so the PlayerActivity intent carries this start's
        // streams value.
        initCustomNotification();
        
        // An absent or empty URL skips building the player, but the code still reaches the focus
        // request below.
        if (streams != null && !streams.equals(""))
        {
            initMediaPlayer(false);
        }
        // initMediaPlayer may already have requested focus; this request runs either way, and a
        // refusal stops the service.
        if (!requestAudioFocus())
        {
            Log.e("!requestAudioFocus", "stopSelf");
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onAudioFocusChange(int focusChange)
    {
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                Log.e(TAG, "AUDIOFOCUS_GAIN");
                resumePlaying();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // pausePlaying does nothing unless the player is ready or buffering, but the
                // delayed stop below is posted in either case.
                Log.e(TAG, "AUDIOFOCUS_LOSS");
                pausePlaying();
                // Stop completely if focus does not come back within two minutes
                mHandler.postDelayed(mDelayedStopRunnable, TimeUnit.MINUTES.toMillis(2));
                break;
            // No delayed stop is posted here. Only AUDIOFOCUS_LOSS schedules one, and
            // AUDIOFOCUS_GAIN cancels it through resumePlaying.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                pausePlaying();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Only isPaused is set, and the player keeps playing at full volume. While
                // playing, isPlaying stays true, so a later AUDIOFOCUS_GAIN fails resumePlaying's
                // !isPlaying check. In that case resumePlaying only cancels the delayed stop.
                Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                isPaused = true;
                break;
        }
    }
    
    /**
     * Kept as one field so that removeCallbacks in resumePlaying can find it. That call removes
     * every pending post of this object, so several losses followed by one gain leave no stop
     * pending.
     */
    private final Runnable mDelayedStopRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            stopPlaying();
        }
    };
    
    /**
     * Teardown runs in order: stop and release the player, abandon focus, detach the phone
     * listener, cancel the notification, then unregister the receivers. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, which is why some calls are
     * wrapped.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // stopPlaying may call setPlayWhenReady on this player, so it must run before release.
        if (mediaPlayer != null)
        {
            // Stop the current music.
            stopPlaying();
            mediaPlayer.release();
        }
        removeAudioFocus();
        if (phoneStateListener != null)
        {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        // stopPlaying above may already have unregistered this receiver, in which case this call
        // throws and the exception is ignored.
        try
        {
            unregisterReceiver(becomingNoisyReceiver);
            Log.e(" myNoisyAudioStream", "unregisterReceiver");
        }
        catch (java.lang.IllegalArgumentException ignored)
        {
        }
        // These receivers are not registered by the register_* methods
        try
        {
            unregisterReceiver(playRadio);
            unregisterReceiver(stopRadio);
            unregisterReceiver(cancelNotification);
        }
        catch (java.lang.IllegalArgumentException ignored)
        {
        }
        unregisterReceiver(mConnectivityReceiver);
        Log.e(TAG, "onDestroy end");
    }
    
    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        Log.e(TAG, "onLowMemory");
    }
    
    /**
     * Receives ACTION_AUDIO_BECOMING_NOISY, which the system sends when output is about to move to
     * the speaker, for example when headphones are unplugged. onCreate, initMediaPlayer and
     * playMedia register it; stopPlaying and onDestroy unregister it.
     */
    private final BroadcastReceiver becomingNoisyReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // pause audio on ACTION_AUDIO_BECOMING_NOISY
            Log.e("becomingNoisyReceiver", "onReceive");
            pausePlaying();
        }
    };
    
    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
    /**
     * Sends an in-process broadcast with action "MyBroadCastReceiver" and the status string in the
     * "STATUS" extra. Only receivers registered with LocalBroadcastManager see it. The broadcasts
     * in displayCustomNotification use sendBroadcast with the status as the action, so they travel
     * a different way.
     */
    public static void sendBroadCastMessages(Context context, String action)
    {
        Intent intent = new Intent("MyBroadCastReceiver");
        // Data you need to pass to activity
        intent.putExtra("STATUS", action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    
    /**
     * Each call releases any previous player, builds a new one for streams, attaches the state and
     * error listener, and starts playback if focus is granted. With no network and isPause false,
     * it calls itself once with true. That second call returns unless the network has come back in
     * between. When a network is present, isPause has no effect.
     */
    private void initMediaPlayer(boolean isPause)
    {
        if (isNetworkAvailable())
        {
            if (mediaPlayer != null)
            {
                // The previous player is released before the field is overwritten, so its
                // resources are freed before the new one is built.
                mediaPlayer.release();
            }
            // Cleared now; the new player's listener sets it again when that player reaches
            // STATE_READY.
            isPlaying = false;
            // One meter is given to both the data source factory, as its transfer listener, and
            // the player.
            DefaultBandwidthMeter bandwidthMeter =
                new DefaultBandwidthMeter.Builder(getApplicationContext()).build();
            AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(getApplicationContext(),
                    trackSelectionFactory);
            dataSourceFactory = new DefaultDataSourceFactory(
                getApplicationContext(),
                Util.getUserAgent(getApplicationContext(), "Hypnoworld"),
                bandwidthMeter
            );
            mediaPlayer = new SimpleExoPlayer.Builder(getApplicationContext())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .build();
            try
            {
                mediaPlayer.stop();
                Log.e("playingStream", streams);
                // A null streams value makes Uri.parse throw, and the catch below reports it. An
                // unreachable address does not throw here; it surfaces later through
                // onPlayerError.
                MediaItem mediaItem =
                    MediaItem.fromUri(Uri.parse(streams));
                mediaPlayer.setMediaItem(mediaItem);
                mediaPlayer.prepare();
                //check state of player
                mediaPlayer.addListener(new Player.EventListener()
                {
                    @Override
                    public void onPlaybackStateChanged(int playbackState)
                    {
                        // The flags are static so NotificationRadioReceiver can read them without
                        // an instance. Each state sets all three. STATE_IDLE (after an error or a
                        // stop) counts as neither prepared nor paused, so resumePlaying leaves an
                        // idle player alone.
                        switch (playbackState)
                        {
                            // Buffering is reported when a stream starts and again whenever it
                            // stalls mid-play. Each time, isPlaying is cleared and the buffering
                            // notification is shown.
                            case Player.STATE_BUFFERING:
                                isPrepared = false;
                                isPlaying = false;
                                isPaused = false;
                                displayCustomNotification("buffering_status");
                                sendBroadCastMessages(
                                    getApplicationContext(),
                                    "ACTION_BROADCAST_BUFFERING_AUDIO"
                                );
                                break;
                            case Player.STATE_READY:
                                isPrepared = true;
                                isPlaying = true;
                                isPaused = false;
                                // Clearing retried on success means a later network error after a
                                // recovery gets one more retry.
                                retried = false;
                                displayCustomNotification("play_status");
                                break;
                            case Player.STATE_ENDED:
                                // Player finished its playback and nothing else will happen.
                                isPrepared = false;
                                isPlaying = false;
                                isPaused = false;
                                displayCustomNotification("stop_status");
                                break;
                            case Player.STATE_IDLE:
                                isPrepared = false;
                                isPlaying = false;
                                isPaused = false;
                                // An idle player gets the notification with the play button. A tap
                                // sends play_status, and because isPlaying is false,
                                // NotificationRadioReceiver rebuilds the player through
                                // initMediaPlayer.
                                displayCustomNotification("pause_status");
                                break;
                            default:
                                break;
                        }
                    }
                    
                    @Override
                    public void onPlayerError(ExoPlaybackException e)
                    {
                        // A null exception message makes requireNonNull throw here. Errors whose
                        // message contains that text are retried once on the same item, until the
                        // player is ready again. Any other error, or a second one, broadcasts the
                        // failure, clears the flags and removes the notification.
                        if (Objects.requireNonNull(e.getMessage()).contains("HttpDataSourceException") && !retried)
                        {
                            // retried is set before retry, so an error raised again during the
                            // retry takes the else branch.
                            retried = true;
                            // retry prepares the same media item again, and the state goes back
                            // through STATE_BUFFERING.
                            mediaPlayer.retry();
                        }
                        else
                        {
                            sendBroadCastMessages(
                                getApplicationContext(),
                                "ACTION_BROADCAST_ERROR_EXOPLAYER"
                            );
                            isPrepared = false;
                            isPlaying = false;
                            isPaused = false;
                            // Only the notification is removed; the service itself keeps running.
                            cancelNotification();
                            Log.e("onError", e.toString());
                        }
                    }
                    
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying)
                    {
                    
                    }
                });
                // Playback starts only if focus is granted; otherwise the player is prepared but
                // never told to play, and no playing broadcast is sent. callStateListener replaces
                // the phone listener that onCreate created.
                if (requestAudioFocus())
                {
                    mediaPlayer.setPlayWhenReady(true);
                    sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PLAYING_AUDIO");
                    callStateListener();
                    // Listen for ACTION_AUDIO_BECOMING_NOISY
                    registerBecomingNoisyReceiver();
                }
            }
            catch (Exception e)
            {
                // Setup exceptions, such as a null URL, are reported with the same action that
                // playback errors use.
                e.printStackTrace();
                sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_ERROR_EXOPLAYER");
            }
        }
        else if (!isPause)
        {
            // Without a network the call is made once more as paused, which ends here.
            initMediaPlayer(true);
        }
    }
    
    /**
     * Acts only when the flag says playing. It then requests focus again, re-arms the phone
     * listener and the noisy receiver, and refreshes the notification as playing.
     */
    private void playMedia()
    {
        if (isPlaying())
        {
            if (requestAudioFocus())
            {
                sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PLAYING_AUDIO");
                callStateListener();
                // Listen for ACTION_AUDIO_BECOMING_NOISY
                registerBecomingNoisyReceiver();
            }
            if (notificationBuilder != null)
            {
                Log.e("onPrepared", "notificationBuilder != null");
                displayCustomNotification("play_status");
            }
        }
    }
    
    /**
     * Halts by setting playWhenReady to false rather than calling ExoPlayer's stop, so the player
     * keeps its media item. If the service was not prepared, for example while buffering,
     * playWhenReady stays true and no stopped broadcast is sent. Focus is abandoned and the noisy
     * receiver unregistered in every case.
     */
    public void stopPlaying()
    {
        // Stop the Media Player
        Log.e(TAG, "in stopPlaying");
        if (isPrepared)
        {
            Log.e("stopPlaying", "isPrepared");
            if (isPlaying())
            {
                mediaPlayer.setPlayWhenReady(false);
                sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_STOPPED_AUDIO");
            }
            isPlaying = false;
            isPrepared = false;
            isPaused = false;
            // stopForeground(true) removes the notification. The stop_status update below posts it
            // again, this time without foreground status.
            stopForeground(true);
            if (notificationBuilder != null)
            {
                Log.e("stopPlaying", "notificationBuilder != null");
                displayCustomNotification("stop_status");
            }
        }
        audioManager.abandonAudioFocus(this);
        try
        {
            // Wrapped because the receiver may already be unregistered, for example by an earlier
            // stopPlaying; unregisterReceiver then throws IllegalArgumentException.
            unregisterReceiver(becomingNoisyReceiver);
            Log.e("myNoisyAudioStream", "unregisterReceiver");
        }
        catch (java.lang.IllegalArgumentException ignored)
        {
        }
        
    }
    
    /**
     * Does nothing before a player exists. Only STATE_READY or STATE_BUFFERING changes anything.
     * From IDLE or ENDED, isPaused stays as it was, so a later resumePlaying may do nothing.
     */
    public void pausePlaying()
    {
        if (mediaPlayer == null)
        {
            return;
        }
        if (mediaPlayer
            .getPlaybackState() == Player.STATE_READY
            || mediaPlayer.getPlaybackState() == Player.STATE_BUFFERING)
        {
            mediaPlayer.setPlayWhenReady(false);
            sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PAUSED_AUDIO");
            // isPaused true together with isPlaying false is exactly the pair that resumePlaying
            // requires.
            isPlaying = false;
            isPaused = true;
            if (notificationBuilder != null)
            {
                displayCustomNotification("pause_status");
            }
        }
        Log.e("pausePlaying", " " + mediaPlayer.getPlaybackState());
    }
    
    /**
     * The pending delayed stop is cancelled even when nothing resumes. Playback restarts only when
     * a player exists, isPaused is set, the player is not playing, and focus is granted.
     */
    public void resumePlaying()
    {
        Log.e(TAG, "on resumePlaying");
        mHandler.removeCallbacks(mDelayedStopRunnable);
        // After a call pauses playback, isPaused is true and isPlaying is false, so the idle call
        // state passes this check. After an error, the listener has cleared isPaused, so nothing
        // resumes.
        if (mediaPlayer != null && isPaused && !isPlaying())
        {
            if (requestAudioFocus())
            {
                //the player instance has previously been initialized
                // so we just start playing again
                mediaPlayer.setPlayWhenReady(true);
                sendBroadCastMessages(getApplicationContext(), "ACTION_BROADCAST_PLAYING_AUDIO");
                if (notificationBuilder != null)
                {
                    displayCustomNotification("play_status");
                }
                // only set these when the player was paused
                isPrepared = true;
                isPlaying = true;
                isPaused = false;
                Log.e("resumePlaying", "resume player " + isPlaying());
                
            }
        }
    }
    
    /**
     * ==== AUDIO FOCUS ====
     */
    private boolean requestAudioFocus()
    {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
    
    /**
     * True when the system accepted the abandon request; onDestroy ignores the result.
     */
    private boolean removeAudioFocus()
    {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
    }
    
    /**
     * Registered on the service's own context; stopPlaying and onDestroy unregister it.
     */
    private void registerBecomingNoisyReceiver()
    {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(becomingNoisyReceiver, intentFilter);
    }
    
    /**
     * ==== PHONE CALL ====
     */
    private void callStateListener()
    {
        // Get the telephony manager
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener of an earlier call is removed, so only the one onDestroy removes is left.
        if (phoneStateListener != null)
        {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        //Starting listening for PhoneState changes
        phoneStateListener = new PhoneStateListener()
        {
            @Override
            public void onCallStateChanged(int state, String incomingNumber)
            {
                switch (state)
                {
                    //if at least one call exists or the phone is ringing
                    //pause the MediaPlayer
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        // ongoingCall is set whenever a player exists, even if pausePlaying
                        // changed nothing because the player was neither ready nor buffering.
                        if (mediaPlayer != null)
                        {
                            pausePlaying();
                            ongoingCall = true;
                        }
                        break;
                    // Right after listen, the telephony service reports the current state, usually
                    // idle. ongoingCall is false then, so nothing resumes.
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Phone idle. Resume playing after a call.
                        if (mediaPlayer != null)
                        {
                            if (ongoingCall)
                            {
                                ongoingCall = false;
                                resumePlaying();
                            }
                        }
                        break;
                }
            }
        };
        // Register the listener with the telephony manager
        // Listen for changes to the device call state.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    
    /**
     * ==== Notification ====
     */
    public boolean checkPlay()
    {
        if (mediaPlayer != null)
        {
            return mediaPlayer.getPlayWhenReady();
        }
        return false;
    }
    
    private void register_playRadio()
    {
    }
    
    private void register_stopRadio()
    {
    }
    
    private void register_cancelNotification()
    {
    }
    
    private void updateNotification()
    {
    }
    
    
    /**
     * Prepares, but does not post, the notification: the tap intent to PlayerActivity, the custom
     * layout, the play and stop broadcast intents, and the builder. It must run before
     * displayCustomNotification, which uses all of these. Each call replaces the layout, so a
     * banner set earlier is gone until the next load.
     */
    private void initCustomNotification()
    {
        // Builds the notification; the Activity opened when the user clicks it is defined here
        
        if (mediaPlayer != null && mediaPlayer.getPlayWhenReady())
        {
            isPlaying = true;
        }
        
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras. The activity therefore gets the latest station and the "true" or "false" string
        // that checkPlay returned at this call.
        playerActivityIntent =
            PendingIntent.getActivity(this, 0, new Intent(this, PlayerActivity.class)
                    .putExtra("currentStation", streams)
                    .putExtra("playingStatus", checkPlay() + ""), PendingIntent.FLAG_UPDATE_CURRENT
            );
        // Create custom remote view for setting notification data
        remoteContentViews =
            new RemoteViews(getPackageName(), R.layout.player_custom_notification);
        // NotificationRadioReceiver is the class extended with BroadcastReceiver, to handle the listener
        Intent intent = new Intent(this, NotificationRadioReceiver.class);
        
        // One Intent object serves both broadcasts. getBroadcast captures its contents at each
        // call, so changing the action afterwards does not alter pendingIntentPlay.
        intent.setAction("play_status");
        pendingIntentPlay = PendingIntent.getBroadcast(
            this,
            12345,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        
        intent.setAction("stop_status");
        // This has the same request code, 12345, as pendingIntentPlay, but a different action.
        // Android therefore keeps two separate PendingIntents instead of updating one.
        pendingIntentStop = PendingIntent.getBroadcast(
            this,
            12345,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        
        // The content is the custom RemoteViews, with an empty title and public visibility, so the
        // controls show on the lock screen. On API 26 and later, the channel's IMPORTANCE_LOW
        // applies instead of this priority.
        notificationBuilder =
            new NotificationCompat.Builder(this, NOTIFICATION_ID_N)
                .setContentTitle("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteContentViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(playerActivityIntent);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    /**
     * Notification
     */
    public static class NotificationRadioReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, Intent intentReceived)
        {
            switch (intentReceived.getAction())
            {
                // When the flag says not playing, it pauses and then fully rebuilds the player,
                // which restarts the stream from its URL. When the service is playing and
                // prepared, it stops playback and removes the notification.
                case "play_status":
                    Log.e(TAG, "Notification Pressed play");
                    if (!isPlaying())
                    {
                        MediaPlayerService.getThis().pausePlaying();
                        MediaPlayerService.getThis().initMediaPlayer(false);
                    }
                    else
                    {
                        if (MediaPlayerService.isPrepared())
                        {
                            MediaPlayerService.getThis().stopPlaying();
                            MediaPlayerService.getThis().cancelNotification();
                        }
                    }
                    break;
                
                // Stops only when both flags are set. During buffering the listener has cleared
                // both, so a press then does nothing.
                case "stop_status":
                    Log.e(TAG, "Notification Pressed stop");
                    if (MediaPlayerService.isPrepared())
                    {
                        if (MediaPlayerService.isPlaying())
                        {
                            Log.e("NotificationReceiver", "isPrepared && isPlaying");
                            MediaPlayerService.getThis().stopPlaying();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Sets the button icon and click intent for one status, broadcasts the matching action
     * app-wide with sendBroadcast, and posts the notification under NOTIFICATION_ID. play_status
     * and buffering_status also call startForeground; stop_status and pause_status only call
     * notify. It needs initCustomNotification to have run. An unknown status only cancels the
     * pending banner and resets the title.
     */
    private void displayCustomNotification(String media_status)
    {
        Log.e(TAG, "displayCustomNotification " + media_status);
        // A banner still on its way was asked for by an earlier status, so it is not applied.
        if (target != null)
        {
            Picasso.get().cancelRequest(target);
        }
        // The title is a fixed literal, lowercased, so it reads "radioapp" whatever stream is
        // playing.
        remoteContentViews.setTextViewText(R.id.audio_name, "RadioApp".toLowerCase()
            .replace("&amp;", "&"));
        Intent intent;
        switch (media_status)
        {
            case "play_status":
                intent = new Intent();
                intent.setAction("ACTION_BROADCAST_PLAYING_AUDIO");
                sendBroadcast(intent);
                // Ongoing while playing, so the user cannot swipe the notification away; the stop
                // and pause states set this back to false.
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                // While playing, the button shows the pause icon but is wired to
                // pendingIntentStop, so a tap goes through stop_status.
                remoteContentViews.setImageViewResource(R.id.play_btn, R.drawable.pause);
                remoteContentViews.setOnClickPendingIntent(R.id.play_btn, pendingIntentStop);
                // Channel creation is repeated in every branch, so the channel exists before
                // notify whichever status is shown first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_ID_N,
                        "RadioApp",
                        NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                // Using the same id as notify keeps a single notification, and the service runs as
                // a foreground service while playing.
                startForeground(NOTIFICATION_ID, notificationBuilder.build());
                
                // A new target replaces the field each time. With an empty or null image, Picasso
                // gets a null path and only calls onPrepareLoad, which does nothing here, so the
                // banner stays unchanged.
                target =
                    new Target()
                    {
                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {}
                        
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                        {
                            Log.e("Picasso", "onBitmapLoaded");
                            remoteContentViews.setImageViewBitmap(R.id.notification_banner, bitmap);
                            // Channels exist from API 26. Calling createNotificationChannel again
                            // with the same id does not create a second channel.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            {
                                NotificationChannel channel = new NotificationChannel(
                                    NOTIFICATION_ID_N,
                                    "RadioApp",
                                    NotificationManager.IMPORTANCE_LOW
                                );
                                notificationManager.createNotificationChannel(channel);
                            }
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                            startForeground(NOTIFICATION_ID, notificationBuilder.build());
                        }
                        
                        // Failure is ignored here, so a failed banner keeps whatever image the
                        // layout had. The buffering target falls back to the launcher icon
                        // instead.
                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {}
                    };
                // The banner is fetched, and the target shows it once it arrives.
                Picasso.get().load(TextUtils.isEmpty(image) ? null : image).into(target);
                break;
            
            case "stop_status":
                intent = new Intent();
                intent.setAction("ACTION_BROADCAST_STOPPED_AUDIO");
                sendBroadcast(intent);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(false);
                // Shows the play icon wired to pendingIntentPlay, so a tap sends play_status and
                // restarts the stream.
                remoteContentViews.setImageViewResource(R.id.play_btn, R.drawable.play);
                remoteContentViews.setOnClickPendingIntent(R.id.play_btn, pendingIntentPlay);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_ID_N,
                        "RadioApp",
                        NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(channel);
                }
                // Posted without startForeground, so a stopped service stays out of the
                // foreground.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                
                break;
            
            case "pause_status":
                intent = new Intent();
                intent.setAction("ACTION_BROADCAST_PAUSED_AUDIO");
                sendBroadcast(intent);
                // Same look as the stop state. Pausing leaves the foreground state untouched, so a
                // paused service keeps whatever foreground status it had.
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(false);
                remoteContentViews.setImageViewResource(R.id.play_btn, R.drawable.play);
                remoteContentViews.setOnClickPendingIntent(R.id.play_btn, pendingIntentPlay);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_ID_N,
                        "RadioApp",
                        NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                break;
            
            case "buffering_status":
                intent = new Intent();
                intent.setAction("ACTION_BROADCAST_BUFFERING_AUDIO");
                sendBroadcast(intent);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                // Shows the play icon but wires the stop intent, so during buffering a tap sends
                // stop_status. NotificationRadioReceiver ignores that unless the service is
                // prepared and playing.
                remoteContentViews.setImageViewResource(R.id.play_btn, R.drawable.play);
                remoteContentViews.setOnClickPendingIntent(R.id.play_btn, pendingIntentStop);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_ID_N,
                        "RadioApp",
                        NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                startForeground(NOTIFICATION_ID, notificationBuilder.build());
                // Unlike the play_status target, this one falls back to the launcher icon when
                // loading fails.
                target =
                    new Target()
                    {
                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {}
                        
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                        {
                            Log.e("Picasso", "onBitmapLoaded");
                            remoteContentViews.setImageViewBitmap(R.id.notification_banner, bitmap);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            {
                                NotificationChannel channel = new NotificationChannel(
                                    NOTIFICATION_ID_N,
                                    "RadioApp",
                                    NotificationManager.IMPORTANCE_LOW
                                );
                                notificationManager.createNotificationChannel(channel);
                            }
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                            startForeground(NOTIFICATION_ID, notificationBuilder.build());
                        }
                        
                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable)
                        {
                            Log.e("Picasso", "onBitmapFailed");
                            remoteContentViews.setImageViewResource(R.id.notification_banner, R.mipmap.ic_launcher);
                            
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            {
                                NotificationChannel channel = new NotificationChannel(
                                    NOTIFICATION_ID_N,
                                    "RadioApp",
                                    NotificationManager.IMPORTANCE_LOW
                                );
                                notificationManager.createNotificationChannel(channel);
                            }
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                            startForeground(NOTIFICATION_ID, notificationBuilder.build());
                        }
                    };
                break;
        }
    }
    
    /**
     * The null check covers calls made before initCustomNotification has run, such as onDestroy
     * before any start.
     */
    private void cancelNotification()
    {
        if (notificationManager != null)
        {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }
    
    /**
     * ==== BroadCastReceiver ====
     */
    private final BroadcastReceiver stopRadio = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e(TAG, "stopRadio onReceive");
            stopPlaying();
        }
    };
    /**
     * The field shares its name with the method. The call inside resolves to the method, because
     * Java keeps field and method names separate.
     */
    private final BroadcastReceiver cancelNotification = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e(TAG, "cancelNotification onReceive");
            cancelNotification();
        }
    };
    
    /**
     * Reads the "streams" extra, a different key from the "url" that onStartCommand reads, then
     * stops playback, builds a new player and shows buffering. With no extras it calls stopSelf,
     * but the steps below still run with the old streams value.
     */
    private final BroadcastReceiver playRadio = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e(TAG, "playRadio onReceive");
            try
            {
                streams = intent.getExtras().getString("streams");
            }
            catch (NullPointerException e)
            {
                stopSelf();
            }
            
            stopPlaying();
            playingStream = 0;
            initMediaPlayer(false);
            // Shown whether or not initMediaPlayer built a player, for example with no network.
            displayCustomNotification("buffering_status");
        }
    };
    private final BroadcastReceiver updateFavNotification = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            updateNotification();
        }
    };
    /**
     * Reacts to the app-defined action string "ACTION_BROADCAST_CONNECTIVITY_CHANGE", not the
     * system connectivity action, so it fires only when some component sends that string. Each
     * time, it checks the live network, broadcasts lost or available, and pauses or resumes.
     */
    private final BroadcastReceiver mConnectivityReceiver =
        new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                Log.e("mConnectivityReceiver", "Action : " + action);
                if (action == null)
                {
                    return;
                }
                switch (action)
                {
                    case "ACTION_BROADCAST_CONNECTIVITY_CHANGE":
                        if (!isNetworkAvailable())
                        {
                            Intent intent1 = new Intent();
                            intent1.setAction("ACTION_BROADCAST_CONNECTIVITY_LOST");
                            sendBroadcast(intent1);
                            pausePlaying();
                        }
                        else
                        {
                            Intent intent1 = new Intent();
                            intent1.setAction("ACTION_BROADCAST_CONNECTIVITY_DISPO");
                            sendBroadcast(intent1);
                            // resumePlaying restarts only a player that pausePlaying left paused,
                            // so a player that fell into idle after an error while offline is not
                            // rebuilt here.
                            resumePlaying();
                        }
                        Log.e("mConnectivityReceiver", "ACTION_BROADCAST_CONNECTIVITY_CHANGE ");
                        break;
                }
                
            }
        };
    
    /**
     * Called from onCreate, which is why onDestroy unregisters this receiver without catching
     * IllegalArgumentException.
     */
    private void register_connectivity()
    {
        IntentFilter filter =
            new IntentFilter("ACTION_BROADCAST_CONNECTIVITY_CHANGE");
        registerReceiver(mConnectivityReceiver, filter);
    }
}
