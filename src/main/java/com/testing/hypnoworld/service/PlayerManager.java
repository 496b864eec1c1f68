/*
 * Keeps one app-wide ExoPlayer that streams a URL, shows a media notification, holds audio focus
 * and turns player and focus events into PlayerListener calls. getExoPlayer builds the player only
 * while the static mExoPlayer is null, and the stop and release methods null it so the next call
 * builds afresh. startExoPlayer stores the PlayerListener, and the event and focus listeners read
 * that field when they fire, so it must be set before they run. The isPlayerPlaying and retried
 * flags are shared by the event listener and the focus listener and pace which start, pause and
 * error reports go out.
 */
package com.testing.hypnoworld.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.listener.PlayerListener;
import com.testing.hypnoworld.utils.Constant;

import java.util.Objects;

/**
 * Singleton that owns one static SimpleExoPlayer for the whole app. The player is built once and
 * reused until one of the stop methods or releaseExoPlayer clears mExoPlayer.
 */
public class PlayerManager {
    private PlayerNotificationManager playerNotificationManager;
    private PlayerListener playerListener;
    DefaultDataSourceFactory dataSourceFactory;
    DefaultExtractorsFactory extractorsFactory;
    private static final int DEFAULT_MIN_BUFFER_MS = 5000,
            DEFAULT_MAX_BUFFER_MS = 10000,
            DEFAULT_BUFFER_FOR_PLAYBACK_MS = 3500;
    /* Media Controllers and Instance States */
    public static SimpleExoPlayer mExoPlayer;

    private static PlayerManager mPlayerManager;
    private static MediaRecorder mRecorder;

    /**
     * True once a start has been reported and not yet followed by a reported pause; the event
     * listener reports a pause only while it is true.
     */
    private boolean isPlayerPlaying = false;
    // Set by the one retry of a failed stream, cleared once the player is ready
    private boolean retried = false;
    private boolean isMediaRecorderOn = false;
    private Player.EventListener eventListener = null;
    private AudioManager mAudioManager;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    /**
     * Notification id handed to PlayerNotificationManager for the playback notification.
     */
    private int notificationId = 1234;


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PlayerManager getInstance() {

        if (mPlayerManager == null)
            mPlayerManager = new PlayerManager();
        return mPlayerManager;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private PlayerManager() {

    }

    //    Setup Player

    public static String getDefaultUserAgent() {
        // Builds "Dalvik/<vm version> (Linux; U; Android <release>[; <model>][ Build/<id>])"; for
        // example release "9", model M and id B on a release build give "Dalvik/<vm version>
        // (Linux; U; Android 9; M Build/B)".
        StringBuilder result = new StringBuilder(64);
        result.append("Dalvik/");
        result.append(System.getProperty("java.vm.version")); // such as 1.1.0
        result.append(" (Linux; U; Android ");

        String version = Build.VERSION.RELEASE; // "1.0" or "3.4b5"
        // An empty release string falls back to "1.0" so the Android token is never blank.
        result.append(version.length() > 0 ? version : "1.0");

        {

            // add the model for the release build
            if ("REL".equals(Build.VERSION.CODENAME)) {
                // The model is added only when the codename is "REL" and the model string is not
                // empty.
                String model = Build.MODEL;
                if (model.length() > 0) {
                    result.append("; ");
                    result.append(model);
                }

            }
        }
        String id = Build.ID; // "MASTER" or "M4-rc20"
        // An empty build id leaves out the " Build/" part entirely, and the closing parenthesis is
        // still added.
        if (id.length() > 0) {
            result.append(" Build/");
            result.append(id);

        }
        result.append(")");
        return result.toString();
    }

    /**
     * One meter per PlayerManager, passed to each data source factory built in getExoPlayer.
     */
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * If a player already exists, url and context are ignored and that player is returned as is,
     * so moving to another stream needs a stop or release first.
     */
    public ExoPlayer getExoPlayer(String url, Context context) {
        if (mExoPlayer == null) {
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

            //  Create a player instance.
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(FacebookSdk.getApplicationContext(), trackSelector);
            // Must run before addListener below, because it creates eventListener; it also
            // requests audio focus each time a new player is built.
            initExoPlayerListeners();

            mExoPlayer.addListener(eventListener);

            // Creates a data source factory with the default user agent.
            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                    context,
                    getDefaultUserAgent(), bandwidthMeter);

            ExtractorMediaSource videoSource =
                    new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url));


            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url));

            // Both sources are built but only one is prepared: any URL containing ".m3u8", e.g.
            // one ending in /live.m3u8?x=1, goes to HLS, and everything else to the extractor
            // source.
            if (url.contains(".m3u8")) {
                mExoPlayer.prepare(hlsMediaSource);
            } else {

                mExoPlayer.prepare(videoSource);
            }



            //Pass true if whenReady player start runs automatically when all result are ready
            mExoPlayer.setPlayWhenReady(true);


            // NotificationManager: Control notifications for media playback

            playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
                    context,
                    "My_channel_id",
                    R.string.app_name,
                    notificationId,
                    mediaDescriptionAdapter,
                    new PlayerNotificationManager.NotificationListener() {
                        @Override
                        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {

                        }

                        @Override
                        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {

                        }
                    }
            );

            // Binding the player makes the notification follow it; stopNotification and
            // stopExoPlayerCore undo this with setPlayer(null).
            playerNotificationManager.setPlayer(mExoPlayer);
        }
        return mExoPlayer;
    }

    /**
     * Builds the player if needed, then stores the listener that every later event and focus
     * callback will report to.
     */
    public void startExoPlayer(String url, Context context,
                               PlayerListener playerListener) {

        getExoPlayer(url, context);
        this.playerListener = playerListener;

        if (mExoPlayer!=null) {

            mExoPlayer.setPlayWhenReady(true);

            // Since playWhenReady was just set to true, this check passes whenever a player
            // exists, so the flag is switched off and on; the event listener then sees a
            // false-then-true change, which can report a pause and then a start to the newly
            // stored listener.
            if (isExoPlayerPlaying()) {

                mExoPlayer.setPlayWhenReady(false);
                mExoPlayer.setPlayWhenReady(true);

            }
            else {
                mExoPlayer.setPlayWhenReady(true);

            }
        }
    }

    /**
     * Does nothing when no player exists; any exception is printed and swallowed.
     */
    public void resumeExoPlayer() {

        try {
            if (mExoPlayer != null) {
                mExoPlayer.setPlayWhenReady(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void pauseExoPlayer() {
        // Only acts while playWhenReady is true, so pausing an already paused player sends no
        // state change.
        if (mExoPlayer != null && mExoPlayer.getPlayWhenReady()) {
            mExoPlayer.setPlayWhenReady(false);

        }
    }

    /**
     * Clears mExoPlayer too, so the next getExoPlayer builds a new player.
     */
    public void releaseExoPlayer() {
        // Unlike the stop methods, this leaves the event listener, audio focus and notification
        // binding untouched and calls no PlayerListener method.
        if (mExoPlayer!=null)
            mExoPlayer.release();
        mExoPlayer = null;

    }


    /**
     * Detaches the player from the notification manager so the notification goes away, while
     * playback itself carries on.
     */
    public void stopNotification()
    {
        if(playerNotificationManager!=null)
        {
            playerNotificationManager.setPlayer(null);
        }
    }
    public void stopExoPlayer() {
        if (mExoPlayer!=null)
        {
            // The listener is removed first so that stopping is not reported as a pause. Nulling
            // the player makes the next getExoPlayer build a new one, which asks for focus again.
            mExoPlayer.removeListener(eventListener);
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer=null;
            // mAudioManager and afChangeListener were set by initExoPlayerListeners when this
            // player was built, so they are in place whenever mExoPlayer is not null.
            mAudioManager.abandonAudioFocus(afChangeListener);
            // Uses the listener stored by startExoPlayer, so a player built only through
            // getExoPlayer has to have had one stored earlier.
            playerListener.onPlayerStop();

        }
    }

    /**
     * Same teardown as stopExoPlayer, but it also detaches the notification and sends no
     * onPlayerStop report.
     */
    public void stopExoPlayerCore() {
        if (mExoPlayer!=null)
        {
            mExoPlayer.removeListener(eventListener);
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer=null;
            mAudioManager.abandonAudioFocus(afChangeListener);

            if(playerNotificationManager!=null)
            {
                playerNotificationManager.setPlayer(null);
            }

        }
    }

    /**
     * Reflects playWhenReady, not audible output: a buffering player whose playWhenReady is true
     * counts as playing.
     */
    public static boolean isExoPlayerPlaying() {

        if (mExoPlayer != null) {
            return mExoPlayer.getPlayWhenReady();
        }
        //No player instance exists
        else return false;
    }


    /* Custom eventListeners on ExoPlayer */
    private void initExoPlayerListeners() {
        // Maps ExoPlayer events onto the stored PlayerListener; only onPlayerError and
        // onPlayerStateChanged do any work.
        eventListener = new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // An error whose message is null throws NullPointerException here, so neither a
                // retry nor onPlayerError follows for it.
                Objects.requireNonNull(error.getMessage());
                // Errors whose message names HttpDataSourceException are retried once on the
                // existing player, until it is ready again. All other errors, and a second one, go
                // to the listener.
                if (error.getMessage().contains("HttpDataSourceException") && !retried) {
                    retried = true;
                    // retry re-prepares the same media source on the same player instead of
                    // building a new one.
                    if (mExoPlayer != null) mExoPlayer.retry();
                    else playerListener.onPlayerError();
                } else {
                    playerListener.onPlayerError();
                }

            }

            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // With playWhenReady true, only READY matters: it clears retried, so a later HTTP
                // failure gets its own retry, and it reports a start.
                if (playWhenReady) {

                    switch (playbackState) {
                        case Player.STATE_ENDED:
                            break;
                        case Player.STATE_IDLE:
                            break;
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_READY:
                            retried = false;

                            try {
                                playerListener.onStartPlaying();
                                // Set after the callback, so if onStartPlaying throws, the flag
                                // stays false and no pause will be reported later.
                                isPlayerPlaying = true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            break;
                        default:
                            break;
                    }

                } else {
                    try {
                        if (!playWhenReady) {

                            switch (playbackState) {
                                case Player.STATE_ENDED:
                                    break;
                                case Player.STATE_BUFFERING:
                                case Player.STATE_IDLE:
                                case ExoPlayer.STATE_READY:
                                    // A pause is reported once per reported start; e.g.
                                    // playWhenReady going false while buffering, before READY was
                                    // ever reached, reports nothing, and ENDED never reports.
                                    if (isPlayerPlaying) {
                                        isPlayerPlaying = false;
                                        playerListener.onPlayerPause();

                                    }
                                    break;
                                default:
                                    break;
                            }

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

        };


        // On a focus gain the player resumes and reports a start. Transient losses, including
        // duck-able ones, pause it and report a pause. Nothing happens once the player is gone.
        // The listener is kept so the stop methods can give focus up.
        mAudioManager = (AudioManager) FacebookSdk.getApplicationContext().
                getSystemService(Context.AUDIO_SERVICE);
        // The listener object is stored in afChangeListener by the assignment inside this call, so
        // the stop methods can pass it to abandonAudioFocus.
        mAudioManager.requestAudioFocus(afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        if (mExoPlayer == null) {
                            return;
                        }


                        /* If our audio focus gain was successful */
                        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                            //Resume playing the audio stream

                            playerListener.onStartPlaying();
                            // setPlayWhenReady below can lead the event listener to report a start
                            // again once READY, so the listener may see two start reports for one
                            // focus gain.
                            isPlayerPlaying = true;

                            mExoPlayer.setPlayWhenReady(true);
                        }

                        // GAIN_TRANSIENT is grouped with the losses and pauses too, while a
                        // permanent AUDIOFOCUS_LOSS matches neither branch and leaves playback
                        // alone.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                                focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {


                            //Pause playing the audio stream
                            mExoPlayer.setPlayWhenReady(false);
                            // The event listener may already have reported a pause for the
                            // setPlayWhenReady(false) call above, so this can be a second pause
                            // report.
                            isPlayerPlaying = false;
                            playerListener.onPlayerPause();
                        }


                    }
                }
                // Request audio focus
                , AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }


    /**
     * Supplies the notification's content: the title is always Constant.CONSTANT_CHANNEL_NAME, and
     * there is no tap intent, text, large icon or subtext.
     */
    private PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
        @Override
        public String getCurrentContentTitle(Player player) {
            return Constant.CONSTANT_CHANNEL_NAME;
        }

        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            return null;
        }

        @Override
        public String getCurrentContentText(Player player) {
            return null;
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            return null;
        }

        @Override
        public String getCurrentSubText(Player player) {
            return null;
        }
    };


}
