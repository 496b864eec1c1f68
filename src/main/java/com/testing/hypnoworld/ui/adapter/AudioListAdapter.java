/*
 * Shows a list of audio items and drives their playback through PlayerService rather than playing
 * anything itself. A tap on a new row redraws the row that was playing, starts and binds the
 * service with the item's file and title, shows the pause icon and records the row in
 * playPosition. A tap on that same row instead pauses or resumes the bound service. playPosition
 * is the one piece of state shared between click handling and onBindViewHolder, which reads it to
 * pick each row's icon. mService arrives asynchronously through mConnection after bindService.
 */
package com.testing.hypnoworld.ui.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.AdapterAudioListBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.PlayerManager;
import com.testing.hypnoworld.service.PlayerService;
import com.testing.hypnoworld.ui.model.AudioModel;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Player.EventListener {
    private SimpleExoPlayer simpleExoPlayer;
    private Activity context;
    private ArrayList<AudioModel> arrayList;
    private ItemClickListener listener;
    /**
     * -1 means no row has been tapped yet; after that it holds the last tapped row and nothing in
     * this class sets it back to -1.
     */
    private int playPosition = -1;
    public static String PLAY = "PLAY", PAUSE = "PAUSE";

    public AudioListAdapter(Activity context, ArrayList<AudioModel> arrayList, ItemClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_audio_list, parent, false);
        return new AudioHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, so the recycled row keeps whatever
        // title and icon it showed before.
        try {
            if (holder instanceof AudioHolder) {
                AudioHolder audioHolder = (AudioHolder) holder;
                AudioModel model = arrayList.get(position);
                audioHolder.binding.title.setText(model.getTitle());
                // Only the recorded row gets the pause icon. For example, after row 3 is tapped,
                // rows 0–2 and 4 onward bind with the play icon.
                if (playPosition == position) {
                    audioHolder.binding.play.setImageResource(R.drawable.pause);
                } else {
                    audioHolder.binding.play.setImageResource(R.drawable.play);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class AudioHolder extends RecyclerView.ViewHolder {
        AdapterAudioListBinding binding;

        AudioHolder(View itemView) {
            super(itemView);
            binding = AdapterAudioListBinding.bind(itemView);

            binding.getRoot().setOnClickListener(v -> {
                // The comparison uses the row's position at tap time, so the very first tap
                // compares against -1 and always takes this branch.
                if (playPosition != getAdapterPosition()) {
                    // Marks the old row for a redraw. The rebind runs on a later layout pass,
                    // after playPosition has been updated below, so the old row then binds with
                    // the play icon.
                    notifyItemChanged(playPosition);
                    Intent intent = new Intent(context, PlayerService.class);
                    intent.putExtra("url", arrayList.get(getAdapterPosition()).getFile());
                    intent.putExtra("name", arrayList.get(getAdapterPosition()).getTitle());
                    intent.putExtra("img", "");
                    // startService keeps the service running on its own, so unbinding later does
                    // not end playback. bindService then delivers the service object to
                    // mConnection. Each tap on a new row binds again with the same connection.
                    context.startService(intent);
                    context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                    // This row is already visible, so its icon is set directly instead of waiting
                    // for a rebind.
                    binding.play.setImageResource(R.drawable.pause);
                    playPosition = getAdapterPosition();
                } else {
                    // mService stays null until onServiceConnected has run, so a second tap made
                    // before the connection arrives does nothing.
                    if (mService != null) {
                        if (PlayerManager.mExoPlayer != null) {
                            // isPlaying reads a static flag on PlayerService, not state held by
                            // this adapter.
                            if (isPlaying()) {
                                mService.pausePlayer();
                                binding.play.setImageResource(R.drawable.play);
                            } else {
                                mService.resumePlayer();
                                binding.play.setImageResource(R.drawable.pause);
                            }
                        }
                    }
                }
            });
        }
    }

    private PlayerService mService;
    private boolean mBound = false;

    /**
     * The cast to PlayerService.LocalBinder assumes the service returns that binder type. A
     * disconnect clears mService, which turns later same-row taps into no-ops.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
            mService = null;
        }
    };


    /**
     * Ends the binding a tap made (playPosition is set only then), for the screen holding the list
     * to call as it closes. The started service plays on.
     */
    public void unbindService() {
        if (playPosition != -1) {
            context.unbindService(mConnection);
        }
    }

    private boolean isPlaying() {
        // Both the bound service and the static playing flag are required, so this returns false
        // before the connection arrives.
        return mService != null && PlayerService.isPlayerPlaying();
    }


    /**
     * Builds a standalone SimpleExoPlayer for the item at position, with extension renderers off,
     * and streams its file URL through an extractor source. The app name is used as the HTTP user
     * agent.
     */
    private void initExoPlayer(int position) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector);
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        // This is the MediaSource representing the media to be played.
        ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(arrayList.get(position).getFile()),
                new DefaultDataSourceFactory(context, userAgent), new DefaultExtractorsFactory(), null, null);

        // Prepare the player with the source.
        simpleExoPlayer.prepare(audioSource);
        // Registering the adapter as listener routes Player.EventListener callbacks here, and
        // setPlayWhenReady starts playback as soon as the source has buffered.
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.setPlayWhenReady(true);
    }
}
