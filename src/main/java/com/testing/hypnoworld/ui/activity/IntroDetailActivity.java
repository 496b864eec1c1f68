/*
 * Shows one audio product taken from the launching intent (image, title, duration text and
 * description) and sends the user on from there. Play opens PlayerActivity, but a Premium item
 * only opens it when the stored membership or free-trial status is "1". Share and download both go
 * through permission(), which either runs the action at once or requests storage access. In the
 * request case, onRequestPermissionsResult resumes with request code 0 for sharing the background
 * image and 1 for downloading the audio through the system DownloadManager. A separate ExoPlayer
 * streams background music fetched from the server, is toggled by a checkbox and is released in
 * onDestroy, while the favourite button calls one of two endpoints depending on the current
 * isFavourite state.
 */
package com.testing.hypnoworld.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityIntroDetailBinding;
import com.testing.hypnoworld.databinding.LayoutDownloadProgressBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroDetailActivity extends BaseActivity implements Player.EventListener {
    private AppCompatActivity activity;
    private ActivityIntroDetailBinding binding;
    private HomeProductModel.DataBean model;
    /**
     * simpleExoPlayerMusic is created in init before the background-music request is sent, so the
     * response callback always has a player to load the track into.
     */
    private SimpleExoPlayer simpleExoPlayer, simpleExoPlayerMusic;
    private final String MUSIC = "MUSIC";
    private File audioDirectory;
    /**
     * audioPath is built in init from the standard Music directory name, the app name and "Audio";
     * audioDirectory wraps the same path and download_audio creates it on demand.
     */
    private String audioPath, TAG = "IntroDetailActivity";
    private CustomLoader customLoader;
    /**
     * isFavourite mirrors the server state loaded from the model; it decides which endpoint
     * postProductFavouriteAPI calls and is flipped only when the server answers with status "1".
     */
    private boolean isApiAlreadyCall, isFavourite;
    private StoreUserData storeUserData;
    private AlertDialog dialog;
    /**
     * dialog and progressBinding are set only by downloadProgressDialog; download_audio's
     * callbacks test dialog for null, so a download without the dialog shown just skips the
     * progress updates.
     */
    private LayoutDownloadProgressBinding progressBinding;
    private int downloadProgress;
    private boolean downloadStatus;
    private NotificationCompat.Builder notification;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Both statuses are read in onCreate after init has attached the play listener, but the
     * listener reads these fields when tapped, so the stored values are in place by the first
     * click.
     */
    private String membershipStatus = "", freeTrailStatus = "";

    /**
     * Read-modify-write of the window flags that leaves other flags alone: with flags 0b0101 and
     * bits 0b0100, on gives 0b0101 and off gives 0b0001. setAttributes is needed because changing
     * the copied params alone does not update the window.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        SCREEN = "IntroDetailActivity";
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // storeUserData and customLoader must exist before init, because init sends the
        // background-music request with the stored token.
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);
        init();
        membershipStatus = storeUserData.getString("MEMBERSHIP_STATUS");
        freeTrailStatus = storeUserData.getString("FREE_TRIAL_STATUS");
        // An active membership ("1") hides both the free-trial message and the start-free-trial
        // button.
        if (membershipStatus.equals("1")) {
            binding.freeTrialMsg.setVisibility(View.GONE);
            binding.startFreeTrialLayout.setVisibility(View.GONE);
        }
    }

    private void init() {
        audioPath = Environment.DIRECTORY_MUSIC + File.separator +
                activity.getResources().getString(R.string.app_name) + File.separator + "Audio";
        audioDirectory = new File(audioPath);
        // The launching intent must carry the model under this key, because every following step
        // dereferences it.
        model = getIntent().getParcelableExtra("HOME_PRODUCT_MODEL");
        // Duration text starts as "mm:ss": minutes from the first two characters, seconds from the last two of the first five
        String durationFinal = model.getDuration();
        String durationFinal1 = durationFinal.substring(0, Math.min(durationFinal.length(), 5));
        String durationFinal2 = durationFinal.substring(0, Math.min(durationFinal.length(), 2));
        String sec = durationFinal1.substring(Math.max(durationFinal1.length() - 2, 0));
        // Worked example: "12:34 min" gives durationFinal1 "12:34", durationFinal2 "12" and sec
        // "34", so min is 720000 ms, secc is 34000 ms and duration is 754000 ms. The minutes must
        // be two digits, because text like "5:30" makes durationFinal2 "5:", parseLong throws and
        // init stops there.
        Long min = TimeUnit.MINUTES.toMillis(Long.parseLong(durationFinal2));
        Long secc = TimeUnit.SECONDS.toMillis(Long.parseLong(sec));
        Long duration = min + secc;

        binding.play.setOnClickListener(v -> {
            // Non-premium items open the player directly. Premium ones need either an active
            // membership or an active free trial, otherwise only a toast is shown. Both branches
            // pass end_time as the "mm:ss" text and duration in milliseconds.
            if (model.getMembership().equals("Premium")) {
                if (membershipStatus.equals("1") || freeTrailStatus.equals("1")) {
                    try {
                        startActivity(new Intent(IntroDetailActivity.this, PlayerActivity.class)
                                .putExtra("name", model.getName())
                                .putExtra("url", model.getAudio_url())
                                .putExtra("img", model.getBackground_images())
                                .putExtra("end_time", durationFinal1)
                                .putExtra("duration", duration));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "This audio is premium. please purchase...", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    startActivity(new Intent(IntroDetailActivity.this, PlayerActivity.class)
                            .putExtra("name", model.getName())
                            .putExtra("url", model.getAudio_url())
                            .putExtra("img", model.getBackground_images())
                            .putExtra("end_time", durationFinal1)
                            .putExtra("duration", duration));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        simpleExoPlayerMusic = new SimpleExoPlayer.Builder(activity).build();
        getBackgroundMusicAPI();
        // Only playWhenReady is toggled, so ticking the box before the music response has prepared
        // the player is kept and playback begins once the player becomes ready.
        binding.checkbox.setOnClickListener(view -> {
            if (binding.checkbox.isChecked()) {
                simpleExoPlayerMusic.setPlayWhenReady(true);
                binding.checkbox.setChecked(true);
            } else {
                simpleExoPlayerMusic.setPlayWhenReady(false);
                binding.checkbox.setChecked(false);
            }
        });
        binding.startFreeTrial.setOnClickListener(v -> {
            startActivity(new Intent(activity, FreeTrialActivity.class));
        });
        binding.share.setOnClickListener(v -> {
            // Request code 0 marks the share path, and permission() and onRequestPermissionsResult
            // both use it to pick DownloadImage.
            permission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
        });
        binding.download.setOnClickListener(v -> {
            // Request code 1 marks the audio-download path, which still needs an active membership
            // before anything is fetched.
            permission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
        });
        // The server sends the favourite flag as the string "1". Only the filled icon is set here,
        // so a non-favourite keeps the layout's default icon.
        isFavourite = model.getIs_favourite().equals("1");
        if (isFavourite) {
            binding.favourite.setImageResource(R.drawable.img_tab_like_s2);
        }
        binding.favourite.setOnClickListener(view -> postProductFavouriteAPI(model.getId()));

        Glide.with(activity).load(model.getBackground_images()).into(binding.image);
        binding.title.setText(model.getName());
        binding.duration.setText(getString(R.string.course) + " " + model.getDuration());
        binding.description.setText(model.getDescription());

        binding.imgClose.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void getBackgroundMusicAPI() {
        try {
            // The call is enqueued asynchronously with the stored token. The two checked security
            // exceptions come from RetrofitUtils.callAPI building its client, and if that fails no
            // request is sent.
            RetrofitUtils.callAPI().getBackgroundMusic(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // the screen may have been closed, and its player released, before the reply
                    if (response.isSuccessful() && response.body() != null && !isDestroyed()) {
                        try {
                            // Only the first entry of the "data" array is used. An empty array or
                            // a missing music_url throws JSONException, which is logged, and the
                            // player stays unprepared.
                            JSONObject music = new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0);
                            simpleExoPlayerMusic.setMediaItem(MediaItem.fromUri(music.getString("music_url")));
                            simpleExoPlayerMusic.prepare();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is created in init, so it exists whenever onCreate finished. Releasing it
        // here is what the isDestroyed() check in the music callback guards against.
        simpleExoPlayerMusic.release();
    }

    private void postProductFavouriteAPI(String id) {
        try {
            customLoader.show();
            // The endpoint is chosen from the state before the tap, so a favourite item calls the
            // unfavourite endpoint and the reverse.
            Call<ResponseBody> call = isFavourite ?
                    RetrofitUtils.callAPI().postProductUnFavourite(storeUserData.getString("token"), id) :
                    RetrofitUtils.callAPI().postProductFavourite(storeUserData.getString("token"), id);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The loader is dismissed first on every response, including unsuccessful
                    // ones, so it never stays on screen after the server answers.
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Only status "1" flips the icon and isFavourite. Any other status
                            // leaves both unchanged, but its msg is still shown as a toast.
                            if (status.equals("1")) {
                                if (isFavourite) {
                                    binding.favourite.setImageResource(R.drawable.img_tab_like_white);
                                    isFavourite = false;
                                } else {
                                    binding.favourite.setImageResource(R.drawable.img_tab_like_s2);
                                    isFavourite = true;
                                }
                                // Records in storage that a favourite change succeeded, and it is
                                // written only after a successful flip.
                                storeUserData.setBoolean("IS_FAVOURITE_API_CALL", true);

                            }
                            Constant.showToast(activity, msg);

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    Log.d(TAG, "onResponse: " + throwable.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Both grants are required. grantResults follows the order of the permissions array passed
        // to requestPermissions, so index 0 is read storage and index 1 is write storage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            try {
                if (requestCode == 0) {
                    new DownloadImage().execute(model.getBackground_images());
                } else {
                    // The membership status is read fresh from storage rather than from the field,
                    // so a purchase stored since onCreate is honoured here.
                    String membershipStatus = storeUserData.getString("MEMBERSHIP_STATUS");
                    if (membershipStatus.equals("1")) {
                        audioDownload();
                    } else {
                        startActivity(new Intent(activity, MemberShipPlanActivity.class));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // After a denial, a rationale still being allowed means the user can be asked again.
            // False means further requests will not show a prompt, which is reported as a
            // permanent denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permanent Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void permission(final Activity activity, final String firstAndroidPermisionName, final String secondAndroidPermisionName, final int permisionRequest) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted. Granted plus denied gives -1, which leads to asking for them.
        if ((ContextCompat.checkSelfPermission(activity, firstAndroidPermisionName))
                + (ContextCompat.checkSelfPermission(activity, secondAndroidPermisionName)) != PackageManager.PERMISSION_GRANTED) {
            // When the system advises a rationale, an explanatory dialog is shown first, and only
            // its Yes button issues the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, firstAndroidPermisionName) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, secondAndroidPermisionName)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(getString(R.string.please_allow_permission));
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{firstAndroidPermisionName, secondAndroidPermisionName}, permisionRequest);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                final android.app.AlertDialog alertDialog = builder.create();
                // The dialog buttons exist only once the dialog is shown, so their text colour is
                // set in onShow.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorBlack));
                        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorBlack));

                    }
                });
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{firstAndroidPermisionName, secondAndroidPermisionName}, permisionRequest);
            }
        } else {
            // The same dispatch as in onRequestPermissionsResult, run straight away because both
            // permissions are already held.
            if (permisionRequest == 0) {
                new DownloadImage().execute(model.getBackground_images());
            } else {
                String membershipStatus = storeUserData.getString("MEMBERSHIP_STATUS");
                if (membershipStatus.equals("1")) {
                    audioDownload();
                } else {
                    startActivity(new Intent(activity, MemberShipPlanActivity.class));
                }
            }
        }
    }

    private void audioDownload() {
        String audioPath_ = getAudioFilePath(model.getName(), model.getId());
        // getAudioFilePath returns an empty string when no file is saved under this product's name
        // and id, so only then is a new download started.
        if (audioPath_.isEmpty()) {
            download_mp3();
        } else {
            Constant.showToast(activity, "Already Download");
        }
    }

    /**
     * On each broadcast, the notification is posted only if the file now exists at the expected
     * path and the action is download-complete. Its text uses the title field set by download_mp3.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String audioPath_ = getAudioFilePath(model.getName(), model.getId());
            if (!audioPath_.isEmpty()) {

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    // The builder's channel id matches the channel created below, so on Android 8
                    // and later the notification lands in that channel.
                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(activity, "12345")
                                    .setSmallIcon(R.drawable.icon)
                                    .setContentTitle(title + " Download Completed")
                                    .setContentText("you can check download list in hypnoworld")
                                    .setAutoCancel(true)
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    Intent resultIntent = new Intent(activity, AudioListActivity.class);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent resultPendingIntent =
                            PendingIntent.getActivity(
                                    activity,
                                    0,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );
                    notificationBuilder.setContentIntent(resultPendingIntent);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // From API 26 a notification needs an existing channel. Creating one with an
                    // id already in use does not add a second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("12345", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(12345, notificationBuilder.build());
                }
            }
        }
    };
    String audio;
    BroadcastReceiver onNotificationClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    Uri downloadUri;

    private void download_mp3() {
        try {
            DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The receiver is registered for both completion and notification-click broadcasts,
            // but onReceive acts only on the completion action.
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
            downloadUri = Uri.parse(model.getAudio_url());
            audio = Environment.DIRECTORY_MUSIC + File.separator +
                    activity.getResources().getString(R.string.app_name) + File.separator + model.getName() + "_" + model.getId() + ".obb";
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // The destination matches the path that getAudioFilePath checks, so audioDownload and
            // onComplete both find the file once it is saved. The system notification is hidden,
            // and onComplete posts its own notification instead.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(model.getName() + "_" + model.getId() + ".mp3")
                    .setMimeType("mp3/*")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, activity.getResources().getString(R.string.app_name) + File.separator + model.getName() + "_" + model.getId() + ".obb");
            mgr.enqueue(request);
            Toast.makeText(this, "Audio download started.", Toast.LENGTH_SHORT).show();
            // title is set after enqueue succeeds, and onComplete reads it when the completion
            // broadcast arrives.
            title = model.getName();
        } catch (Exception e) {
            Toast.makeText(this, "Audio download failed.", Toast.LENGTH_SHORT).show();
        }
    }

    String title;

    /**
     * The bitmap is inserted into the shared image collection under the title "Title", and the
     * returned content address is parsed into the Uri used as the share stream.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Builds the absolute path under the public Music directory and uses the empty string as the
     * marker for "not downloaded".
     */
    private String getAudioFilePath(String name, String id) {

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator +
                activity.getResources().getString(R.string.app_name) + File.separator + name + "_" + id + ".obb";
        File file = new File(path);
        if (file.exists()) {
            return path;
        } else
            return "";
    }


    /**
     * Downloads the audio with PRDownloader into audioPath under the same name_id.obb file name
     * that download_mp3 uses, creating the folder first if needed.
     */
    public void download_audio() {
        if (!audioDirectory.exists()) {
            audioDirectory.mkdirs();
        }
        PRDownloader.download(model.getAudio_url(), audioPath, model.getName() + "_" + model.getId() + ".obb")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        try {
                            Log.e(TAG, "onCancel->PRDownloader");
                            // The partial download is kept next to the target file with an extra
                            // ".temp" suffix, and deleting it on cancel means a later download
                            // starts from scratch.
                            File file = new File(audioDirectory + File.separator + model.getName() + "_" + model.getId() + ".obb.temp");
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        if (dialog != null) {
                            long total = progress.totalBytes;
                            long downloaded = progress.currentBytes;
                            // The multiplication is done in long before dividing, so large files
                            // don't overflow. For example, 512 of 2048 bytes gives 51200 / 2048 =
                            // 25 percent.
                            int progressInPercentage = (int) ((downloaded * 100) / total);
                            progressBinding.progressBar.setProgress(progressInPercentage);
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        Log.e(TAG, "onError->PRDownloader");
                    }
                });
    }

    /**
     * Builds and shows the progress dialog and stores the dialog and its binding in the fields
     * that download_audio's callbacks update. Touching outside does not close it, and the
     * transparent window background lets the layout draw its own frame.
     */
    private void downloadProgressDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_download_progress, null);
        progressBinding = LayoutDownloadProgressBinding.bind(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * onPreExecute shows the loader on the main thread, doInBackground fetches and decodes the
     * image off it, and onPostExecute hides the loader and opens the share chooser.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        private String TAG = "DownloadImage";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customLoader.show();
        }

        @Override
        protected Bitmap doInBackground(String... URL) {

            String imageURL = URL[0];

            Bitmap bitmap = null;
            try {
                // Download Image from URL
                InputStream input = new java.net.URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (Exception e) {
                Log.d(TAG, "Exception 1, Something went wrong!");
                e.printStackTrace();
            }
            // Null when fetching or decoding fails. getImageUri then throws, the catch in
            // onPostExecute absorbs it, and no share sheet opens.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            customLoader.dismiss();
            // The shared text combines a store listing address built from this app's package name,
            // the product name and its background music link.
            String sub = "Install this app from below link :-\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + model.getName() + "\n" + model.getBackground_music_link();
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                Uri uri = getImageUri(activity, result);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, sub);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
