/*
 * Shows the downloaded audio items in a vertical list. onCreate inflates the view binding and
 * calls init, which builds the adapter over an empty list, fills that same list from
 * Constant.getAudioDownloadList, and shows a no-data layout when nothing comes back. loadmp3 is a
 * separate recursive scan that adds matching files under a directory to listmp3. onDestroy unbinds
 * the adapter's service before the base teardown.
 */
package com.testing.hypnoworld.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.Player;
import com.testing.hypnoworld.databinding.ActivityAudioListBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.ui.adapter.AudioListAdapter;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.utils.Constant;

import java.io.File;
import java.util.ArrayList;

public class AudioListActivity extends BaseActivity implements ItemClickListener, Player.EventListener {

    private ActivityAudioListBinding binding;
    private AppCompatActivity activity;
    private AudioListAdapter adapter;
    private ArrayList<AudioModel> arrayList;

    String extensions[] = { "mp3" };
    private String TAG = "AudioListActivity";
    /**
     * Filled only by loadmp3 and never cleared, so repeated scans append duplicates.
     */
    private ArrayList<AudioModel> listmp3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SCREEN is the name BaseActivity reports from onCreateView, so it is set before inflating.
        SCREEN = "AudioList";
        binding = ActivityAudioListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        // init needs both binding and activity, so it runs last.
        init();
    }

    private void init() {
        // setAdapter creates arrayList, so it must run before the addAll below or that call throws
        // NullPointerException.
        setAdapter();
        arrayList.addAll(Constant.getAudioDownloadList(activity));
        if (arrayList.size() == 0)
            Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, "No Download Data Found");
        // The adapter was given this same list while it was empty, so it has to be told the
        // contents changed.
        adapter.notifyDataSetChanged();
        binding.imgBack.setOnClickListener(v -> onBackPressed());
    }

    private void setAdapter() {
        arrayList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AudioListAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Depth-first walk: listFiles returns null for a path that is not a readable directory, and
     * the method then returns quietly.
     */
    public void loadmp3(String path) {
        try {
            File f = new File(path);
            File[] files = f.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    loadmp3(file.getAbsolutePath());
                } else {
                    // The match is a case-sensitive suffix test on the full path, so "a.MP3" is
                    // skipped. With one extension, each file is added at most once.
                    for (int i = 0; i < extensions.length; i++) {
                        if (file.getAbsolutePath().endsWith(extensions[i])) {
                            String name;
                            name = file.getName();
                            listmp3.add(new AudioModel(name, file.getAbsolutePath(), file.lastModified()));
                        }
                    }

                }
            }
        } catch (Exception e) {
            // An exception ends the walk at this level, but entries already added stay in listmp3.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, String type) {

    }

    @Override
    protected void onDestroy() {
        adapter.unbindService();
        super.onDestroy();
    }

}
