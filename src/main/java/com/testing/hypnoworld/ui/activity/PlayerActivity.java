/*
 * Plays one audio item through PlayerService and mirrors its state on screen. onCreate reads the
 * name, url, image, duration and end time from the launching intent. It then starts and binds the
 * service with the url, name and image, registers two receivers, and starts a once-per-second loop
 * that copies the shared PlayerManager.mExoPlayer position into the seek bar and start-time label.
 * Playback state reaches the button through local broadcasts, whose STATUS extra is routed to the
 * PlayerStatusListeners methods, while the play button calls the bound service directly. onDestroy
 * unbinds, unregisters both receivers and stops the loop.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.github.jokar.multilanguages.library.MultiLanguage;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityPlayerBinding;
import com.testing.hypnoworld.listener.PlayerStatusListeners;
import com.testing.hypnoworld.service.PlayerManager;
import com.testing.hypnoworld.service.PlayerService;
import com.testing.hypnoworld.utils.NetworkUtil;
import com.wang.avi.CustomLoader;

import java.util.concurrent.TimeUnit;

public class PlayerActivity extends AppCompatActivity implements PlayerStatusListeners {
    private ActivityPlayerBinding binding;
    private Activity activity;
    /**
     * Track length in milliseconds from the intent's duration extra, or 0 when the extra is
     * absent; it sets the seek bar maximum, so bar progress and player positions share one unit.
     */
    private Long duration;
    private CustomLoader customLoader;
    /**
     * Replaced by the bound instance in onServiceConnected and cleared on stop or disconnect;
     * pause and resume act only while it is non-null.
     */
    private PlayerService mService;
    /**
     * True between onServiceConnected and unbinding; it gates the status receiver and decides
     * whether onDestroy unbinds.
     */
    private boolean mBound = false;
    private Intent serviceIntent;
    private boolean isPlayFromNextPrevious = false;
    private boolean isPlayerPlaying = false;
    private BroadcastReceiver mInternetConnectivityChangeReceiver, myBroadCastReceiver;
    // Runs the seek bar refresh; onDestroy drops what it still holds.
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        // Binds up front when the service is already running, so the bound instance can restore
        // the button state.
        if (isPlayerServiceRunning()) {
            bindService(new Intent(PlayerActivity.this, PlayerService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
        setContentView(binding.getRoot());
        // Gives mService a non-null value before any connection arrives, so
        // initialPlayerControllerView below takes its service branch; onServiceConnected later
        // swaps in the bound instance.
        mService = new PlayerService();
        activity = this;
        customLoader = new CustomLoader(PlayerActivity.this, false);
        // The loader stays up until a playing, stop or error status dismisses it, or until a
        // controller-view method runs with no service held.
        customLoader.show();


        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        String img = getIntent().getStringExtra("img");
        duration = getIntent().getLongExtra("duration", 0L);
        String endTime = getIntent().getStringExtra("end_time");
        binding.endTime.setText(endTime);
        binding.imgClose.setOnClickListener(v -> onBackPressed());

        Glide.with(PlayerActivity.this).load(img).into(binding.musicBanner);
        binding.audioName.setText(name);
        binding.playBtn.setOnClickListener(view -> playButtonHandler());


        // startService keeps the service running beyond this binding, and bindService then
        // delivers the instance to mConnection.
        serviceIntent = new Intent(PlayerActivity.this, PlayerService.class);
        serviceIntent.putExtra("url", url);
        serviceIntent.putExtra("name", name);
        serviceIntent.putExtra("img", img);
        startService(serviceIntent);
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

        // The receivers must be built before registerReceivers, which registers whatever objects
        // those fields hold.
        initializeBroadCastReceiver();
        netConnectionAvailability();
        registerReceivers();
        initialPlayerControllerView();
        seekBarHandler();

    }

    public void seekBarHandler() {
        // Math.toIntExact throws ArithmeticException if duration is beyond int range; with no
        // duration extra the maximum is 0.
        binding.seekBar.setMax(Math.toIntExact(duration));

        // mHandler takes the looper of the thread that built this activity, so its reposts run on
        // the main thread.
        //Make sure you update Seekbar on UI thread
        PlayerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mService != null && PlayerManager.mExoPlayer != null) {
                    int mCurrentPosition = (int) PlayerManager.mExoPlayer.getCurrentPosition();
                    // Example: a position of 125000 ms gives 2 minutes and 125 - 120 = 5 seconds,
                    // shown as 02:05. Minutes are not capped at 59, so a 75-minute position shows
                    // as 75:00.
                    String text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition),
                            TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition)));
                    binding.seekBar.setProgress(mCurrentPosition);
                    binding.startTime.setText(text);
                }
                // The runnable reposts itself, so the label and bar refresh once per second until
                // onDestroy removes it.
                mHandler.postDelayed(this, 1000);
            }
        });


        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not on every progress change, and only once the
                // player exists.
                if (PlayerManager.mExoPlayer != null) {
                    PlayerManager.mExoPlayer.seekTo(seekBar.getProgress());
                }

            }
        });
    }


    /**
     * Only builds the connectivity receiver; registerReceivers attaches it to CONNECTIVITY_CHANGE
     * broadcasts.
     */
    protected void netConnectionAvailability() {
        mInternetConnectivityChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int networkCheckStatus = NetworkUtil.getConnectivityStatusInt(context);

                // A status of 0 from NetworkUtil is handled as no connection: the button switches
                // to play and a toast is shown. onMyPlayerPause does not call the service, so the
                // player itself is not paused here.
                if (networkCheckStatus == 0) {
                    onMyPlayerPause();
                    Toast.makeText(context, "Network Not Available", Toast.LENGTH_SHORT).show();
                } else {
                    // Any other status leads to no action, whether or not this is the sticky
                    // broadcast replayed at registration.
                    if (isInitialStickyBroadcast()) {
                        return;
                    }
                }
            }
        };
    }


    /**
     * Scans the running services for the class name formed from this package name plus
     * .service.PlayerService; any exception from the lookup is printed and counts as not running.
     */
    protected boolean isPlayerServiceRunning() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if ((getPackageName() + ".service.PlayerService").equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Chooses the icon from PlayerService's static playing flag; the loader is dismissed only in
     * the branch where no service is held.
     */
    public void initialPlayerControllerView() {
        if (mService == null) {
            binding.playBtn.setImageResource(R.drawable.play);
            customLoader.dismiss();
        } else {
            if (PlayerService.isPlayerPlaying()) {
                binding.playBtn.setImageResource(R.drawable.pause);
            } else {
                binding.playBtn.setImageResource(R.drawable.play);
            }
        }

    }

    /**
     * Run from onServiceConnected with the same icon choice as initialPlayerControllerView, so the
     * button matches the service's state after a bind.
     */
    private void restorePlayerControllerView() {
        if (mService == null) {
            customLoader.dismiss();

            binding.playBtn.setImageResource(R.drawable.play);
        } else {
            if (PlayerService.isPlayerPlaying()) {
                binding.playBtn.setImageResource(R.drawable.pause);
            } else {
                binding.playBtn.setImageResource(R.drawable.play);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when still bound, since onMyPlayerStop or a disconnect may already have
        // cleared the binding.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        unRegisterReceivers();
        // A null token removes every pending callback, ending the seek bar loop so it no longer
        // touches the views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initializeBroadCastReceiver() {
        myBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored while unbound, so statuses arriving after a stop do not
                // change the screen.
                if (mBound) {
                    String status = intent.getStringExtra("STATUS");
                    switch (status) {
                        case "ACTION_BROADCAST_PLAYING_AUDIO":
                            onMyPlayerStartPlaying();
                            break;
                        case "ACTION_BROADCAST_PAUSED_AUDIO":
                            onMyPlayerPause();
                            break;
                        case "ACTION_BROADCAST_STOPPED_AUDIO":
                            onMyPlayerStop();
                            break;
                        case "ACTION_BROADCAST_ERROR_EXOPLAYER":
                            onMyPlayerError();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }


    private void registerReceivers() {

        // The status receiver listens on the in-process LocalBroadcastManager under the action
        // MyBroadCastReceiver, while the connectivity receiver is registered with the system.
        LocalBroadcastManager.getInstance(PlayerActivity.this).registerReceiver(myBroadCastReceiver,
                new IntentFilter("MyBroadCastReceiver"));
        registerReceiver(mInternetConnectivityChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unRegisterReceivers() {
        LocalBroadcastManager.getInstance(PlayerActivity.this).unregisterReceiver(myBroadCastReceiver);
        unregisterReceiver(mInternetConnectivityChangeReceiver);
    }

    @Override
    public void onMyPlayerStartPlaying() {
        isPlayerPlaying = true;
        binding.playBtn.setImageResource(R.drawable.pause);
        customLoader.dismiss();
        binding.playBtn.setEnabled(true);
    }

    @Override
    public void onMyPlayerPause() {
        isPlayerPlaying = false;
        binding.playBtn.setImageResource(R.drawable.play);
        binding.playBtn.setEnabled(true);
    }

    @Override
    public void onMyPlayerStop() {
        isPlayerPlaying = false;
        customLoader.dismiss();
        binding.playBtn.setImageResource(R.drawable.play);
        binding.playBtn.setEnabled(true);
        // Reached only while bound, because the status receiver checks mBound first; clearing
        // mBound below stops onDestroy from unbinding a second time.
        unbindService(mConnection);
        // Stops the service both by class and through the intent that started it; afterwards
        // mService is null, so the play button no longer resumes anything.
        stopService(new Intent(this, PlayerService.class));

        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        mService = null;
        mBound = false;

    }

    @Override
    public void onMyPlayerError() {
        // On a player error only the loader is dismissed; the button keeps its last icon.
        customLoader.dismiss();
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            restorePlayerControllerView();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Called when the service connection is lost, not on unbindService; clearing both
            // fields disables the play controls and the status receiver.
            mBound = false;
            mService = null;
        }
    };


    private boolean isPlaying() {
        return mService != null && PlayerService.isPlayerPlaying();
    }

    public void pausePlayer() {
        if (mService != null) {
            mService.pausePlayer();
        }
    }

    public void resumePlayer() {
        if (mService != null) {
            mService.resumePlayer();
        }

    }


    /**
     * The icon is switched right away, before the service reports back through the status
     * broadcast, which sets it again.
     */
    public void playButtonHandler() {

        if (isPlaying()) {
            pausePlayer();
            binding.playBtn.setImageResource(R.drawable.play);
        } else {
            resumePlayer();
            binding.playBtn.setImageResource(R.drawable.pause);
        }
    }


    //MultiLang code
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, including the locale set in attachBaseContext,
        // over the override before it is applied.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through MultiLanguage.setLocal so that resources load in the
        // chosen language.
        super.attachBaseContext(MultiLanguage.setLocal(newBase));

    }
}
