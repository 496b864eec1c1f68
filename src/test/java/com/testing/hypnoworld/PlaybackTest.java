/*
 * Exercises audio playback, the two player services and downloads under Robolectric, against the
 * test server's API and media files. Screens built through screen() are kept in a list and
 * destroyed after each test; then the shared PlayerManager player is stopped and the main looper
 * drained, so no player or status carries into the next test. Robolectric only records service
 * starts and binds, so playerService() does the rest. It creates PlayerService, hands its binder
 * to the application, registers a receiver that collects each "MyBroadCastReceiver" STATUS extra
 * into statuses, runs the caller's starter, then replays the recorded start intent. Tests wait on
 * those statuses, button icons, seek bar progress and posted notifications.
 */
package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.testing.hypnoworld.listener.PlayerListener;
import com.testing.hypnoworld.service.MediaPlayerService;
import com.testing.hypnoworld.service.MyPhoneStateListener;
import com.testing.hypnoworld.service.PlayerManager;
import com.testing.hypnoworld.service.PlayerService;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.AudioListActivity;
import com.testing.hypnoworld.ui.activity.IntroDetailActivity;
import com.testing.hypnoworld.ui.activity.MemberShipPlanActivity;
import com.testing.hypnoworld.ui.activity.PlayerActivity;
import com.testing.hypnoworld.ui.activity.VerifyMobileOtpActivity;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.NotificationUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaybackTest extends ServerTestBase {

    /**
     * STATUS extras in arrival order. Tests clear the list before an action so waitFor sees only
     * the status that action causes.
     */
    private final List<String> statuses = new ArrayList<>();
    /**
     * Controllers of screens built by screen(), destroyed in stopPlayback.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Registered in playerService and unregistered after each test.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            statuses.add(i.getStringExtra("STATUS"));
        }
    };

    @After
    public void stopPlayback() {
        // Screens go first so their receivers and service bindings are gone before the player
        // stops.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The player is shared through PlayerManager, so it has to be stopped here or it would
        // keep playing into the next test.
        PlayerManager.getInstance().stopExoPlayerCore();
        // delivers what the player still sent, so no status reaches the next test's screens
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is unregistered last, after the idle above has delivered the final
        // statuses.
        LocalBroadcastManager.getInstance(context()).unregisterReceiver(statusReceiver);
    }

    private static HomeProductModel.DataBean product(String token, String id) throws Exception {
        // Searches the featured list and then the recommended list, returning the first product
        // with the id. It throws AssertionError when neither holds it. The calls run synchronously
        // with execute().
        for (retrofit2.Call<okhttp3.ResponseBody> call : List.of(RetrofitUtils.callAPI().getFeatureProduct(token),
                RetrofitUtils.callAPI().getRecommendedProduct(token))) {
            for (HomeProductModel.DataBean b : new Gson().fromJson(call.execute().body().string(), HomeProductModel.class).getData()) {
                if (b.getId().equals(id)) {
                    return b;
                }
            }
        }
        throw new AssertionError("no product " + id);
    }

    private IntroDetailActivity detail(HomeProductModel.DataBean p) {
        // The detail screen receives the product under the same extra key the app uses.
        return screen(IntroDetailActivity.class, new Intent(context(), IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", p));
    }

    /** Builds a screen that the test's end destroys, so its receivers and players don't outlive the test. */
    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Recorded before setup so stopPlayback destroys it along with the rest.
        screens.add(controller);
        return controller.setup().get();
    }

    /** Pays the Monthly plan through the server as Razorpay would, then runs the app's membership check. */
    private static void becomeMember(Activity activity, String token) throws Exception {
        // Asks the server for a 199 order and reads the orderId it created.
        String order = call(RetrofitUtils.callAPI().razorPay(token, "199", "1")).getJSONObject("data").getString("orderId");
        // Signs "order|pay_1" with the same secret that pays successfully in MembershipTest, so
        // verify must answer status 1.
        String sig = hmac("stub_razorpay_secret_0001", order + "|pay_1");
        assertEquals("1", call(RetrofitUtils.callAPI().razorPayVerify(token, "pay_1", order, sig)).getString("status"));
        boolean[] done = {false};
        // The app's own check writes the new status into its store; the callback's flag ends the
        // wait.
        Constant.checkUserMembership(activity, () -> done[0] = true, true);
        waitFor(() -> done[0]);
    }

    /** Runs the PlayerService that the screen starts and binds (Robolectric only records both). */
    private ServiceController<PlayerService> playerService(Activity from, Runnable starter) {
        // Created but not started: the start intent is known only once the starter has run.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        // Any bind to PlayerService from this application now receives this instance's binder.
        shadowOf(from.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayerService.class), service.get().onBind(null));
        // Registered before the starter so no early status broadcast is missed.
        LocalBroadcastManager.getInstance(context()).registerReceiver(statusReceiver, new IntentFilter("MyBroadCastReceiver"));
        starter.run();
        // Takes the intent the starter recorded and replays it as the start command. Clearing the
        // list keeps a later playerService call from picking up this one.
        Intent started = shadowOf(from.getApplication()).getNextStartedService();
        shadowOf(from.getApplication()).clearStartedServices();
        return service.withIntent(started).startCommand(0, 1);
    }

    private static int icon(Activity a, int id) {
        // The resource id the button's drawable was created from, e.g. R.drawable.pause while
        // playing.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void sendNotificationAction(String title) throws Exception {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the first action with a matching title across all posted notifications. If none
        // matches it throws AssertionError, which the retry loop in playFromDetailFollowsThePlayer
        // catches until the Play action exists.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                if (title.contentEquals(a.title)) {
                    a.actionIntent.send();
                    return;
                }
            }
        }
        throw new AssertionError("no notification action " + title);
    }

    /** The phone-state listeners registered with the telephony manager the context hands out. */
    private static int phoneListeners(Context c) {
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the shadow's private registration map by field name; its size is the number of
        // listeners currently registered.
        return ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(tm), "phoneStateRegistrations")).size();
    }

    private static String media(String name) {
        // Swaps the API path for the media path, e.g. ".../app/api/" becomes
        // ".../media/calm_tone.mp3".
        return server.baseUrl().replace("app/api/", "media/" + name);
    }

    /** The player screen for a ten-second file the server serves, as the detail screen opens it. */
    private static Intent player(String name, String file) {
        // The extras carry a ten-second length both as the label "00:10" and as 10000 ms.
        return new Intent(context(), PlayerActivity.class).putExtra("name", name).putExtra("end_time", "00:10")
                .putExtra("duration", 10000L).putExtra("url", media(file));
    }

    private static void drag(SeekBar bar, float fraction) {
        // Turns a fraction of the track into an x coordinate inside the padding. For a 1000-pixel
        // bar with 20 pixels of padding on each side, 0.8 gives 20 + 0.8 × 960 = 788. The down and
        // up events 10 ms apart act as a tap there.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void playFromDetailFollowsThePlayer() throws Exception {
        // Product 1 is the one the player screen below shows as "Deep Sleep".
        IntroDetailActivity detail = detail(product(signIn(newPhone()), "1"));
        detail.findViewById(R.id.play).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        PlayerActivity[] player = new PlayerActivity[1];
        Dialog[] loader = new Dialog[1];
        // The player screen is built inside the starter so its startService call is recorded for
        // playerService to replay.
        playerService(detail, () -> {
            player[0] = screen(PlayerActivity.class, open);
            loader[0] = ShadowDialog.getLatestDialog();
            assertTrue(loader[0].isShowing()); // checked before the service starts: a quick player may report playing at once
        });
        PlayerActivity screen = player[0];
        // The name and both times come from the intent before any playback.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("Deep Sleep", "00:00", "00:10")));

        // Once playing, the loader is gone, the button shows pause and the bar's maximum equals
        // the 10000 ms duration. Progress past 1000 shows position updates are reaching the bar.
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        assertFalse(loader[0].isShowing());
        assertEquals(R.drawable.pause, icon(screen, R.id.play_btn));
        SeekBar bar = screen.findViewById(R.id.seekBar);
        assertEquals(10000, bar.getMax());
        waitFor(() -> bar.getProgress() > 1000);

        screen.findViewById(R.id.play_btn).performClick();
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PAUSED_AUDIO"));
        assertEquals(R.drawable.play, icon(screen, R.id.play_btn));
        assertFalse(PlayerService.isPlayerPlaying());
        // Cleared before resuming so the earlier PLAYING status cannot satisfy the wait.
        statuses.clear();
        screen.findViewById(R.id.play_btn).performClick();
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        assertEquals(R.drawable.pause, icon(screen, R.id.play_btn));

        statuses.clear();
        // Pausing from the posted notification must reach the player and the screen alike.
        sendNotificationAction("Pause");
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PAUSED_AUDIO"));
        assertEquals(R.drawable.play, icon(screen, R.id.play_btn));
        // The Play action is present only once the notification has been reposted for the paused
        // state, so sending it is retried until it exists.
        waitFor(() -> {
            try {
                sendNotificationAction("Play");
                return true;
            } catch (Throwable notYet) {
                return false;
            }
        });
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        assertEquals(R.drawable.pause, icon(screen, R.id.play_btn));
        // A notification built directly through NotificationUtils carries actions that also
        // control the player, first Pause then Play.
        Notification controls = NotificationUtils.generateNotification(context());
        for (String action : List.of("Pause", "Play")) {
            statuses.clear();
            // Every action whose title matches is sent.
            for (Notification.Action a : controls.actions) {
                if (action.contentEquals(a.title)) {
                    a.actionIntent.send();
                }
            }
            waitFor(() -> statuses.contains(action.equals("Pause") ? "ACTION_BROADCAST_PAUSED_AUDIO" : "ACTION_BROADCAST_PLAYING_AUDIO"));
        }

        // Dragging to 80% of a 10-second file seeks to about 8000 ms, so the position must be at
        // least 7500.
        drag(bar, 0.8f);
        assertTrue(PlayerManager.mExoPlayer.getCurrentPosition() >= 7500);
        // The start-time label may read 00:08 or 00:09, depending on whether a second passed while
        // playing.
        waitFor(() -> List.of("00:08", "00:09").containsAll(texts(screen.findViewById(R.id.startTime))));

        // The ACTION_STOP broadcast, named after the package, stops playback. The shared player is
        // then null and the button back to play.
        context().sendBroadcast(new Intent(context().getPackageName() + ".ACTION_STOP"));
        waitFor(() -> statuses.contains("ACTION_BROADCAST_STOPPED_AUDIO"));
        assertNull(PlayerManager.mExoPlayer);
        assertEquals(R.drawable.play, icon(screen, R.id.play_btn));
    }

    @Test
    public void missingAudioReportsErrorAndDropsTheLoader() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // missing.mp3 is not served, so the player must report an error status, never a playing
        // one, and still take down its loader.
        playerService(host, () -> screen(PlayerActivity.class, player("Lost", "missing.mp3")));
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> statuses.contains("ACTION_BROADCAST_ERROR_EXOPLAYER"));
        assertFalse(statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        assertFalse(loader.isShowing());
    }

    @Test
    public void mediaPlayerServicePlaysTheUrlItIsStartedWith() {
        // Started with a url, a name and a banner image, all from the server's media path.
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class,
                new Intent(context(), MediaPlayerService.class).putExtra("url", media("calm_tone.mp3")).putExtra("name", "Calm")
                        .putExtra("img", media("banner.png"))).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            waitFor(MediaPlayerService::isPlaying);
            // the playing notification is posted in the foreground, and its banner arrives
            waitFor(() -> {
                // 101 is the notification id the assertions below check for the foreground
                // notification.
                Notification n = shadowOf(nm).getNotification(101);
                ImageView banner = n == null ? null
                        : n.contentView.apply(context(), new FrameLayout(context())).findViewById(R.id.notification_banner);
                // The banner counts as arrived once its drawable no longer comes from the launcher
                // icon resource.
                return banner != null && shadowOf(banner.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher;
            });
            assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());
            assertFalse(shadowOf(service.get()).isForegroundStopped());
            // One phone-state listener is registered while the service plays.
            assertEquals(1, phoneListeners(service.get()));
            // Stopping leaves the foreground state but keeps notification 101 posted.
            service.get().stopPlaying();
            assertFalse(MediaPlayerService.isPlaying());
            assertTrue(shadowOf(service.get()).isForegroundStopped());
            assertNotNull(shadowOf(nm).getNotification(101));
        } finally {
            // Destroyed in finally so a failed assertion does not leave the service playing into
            // later tests.
            service.destroy();
        }
        // Destroying the service removes its phone-state listener.
        assertEquals(0, phoneListeners(service.get()));
    }

    @Test
    public void mediaPlayerServiceWithoutNetworkOrUrlKeepsRunning() {
        ServiceController<MediaPlayerService> offline = Robolectric.buildService(MediaPlayerService.class,
                new Intent(context(), MediaPlayerService.class).putExtra("url", media("calm_tone.mp3"))).create();
        // With no active network at start, the service must not begin playing.
        shadowOf((ConnectivityManager) offline.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.startCommand(0, 1);
        assertFalse(MediaPlayerService.isPlaying());
        offline.destroy();

        // started without a url: headphones out and focus changes come before any player
        ServiceController<MediaPlayerService> noUrl = Robolectric.buildService(MediaPlayerService.class,
                new Intent(context(), MediaPlayerService.class).putExtra("name", "Calm")).create().startCommand(0, 1);
        // A headphones-unplugged broadcast with no player must not start one.
        noUrl.get().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        // Loss, ducking and gain arrive in that order, and none of them may start playback.
        for (int change : new int[]{AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_GAIN}) {
            noUrl.get().onAudioFocusChange(change);
        }
        assertFalse(MediaPlayerService.isPlaying());
        noUrl.destroy();
    }

    @Test
    public void focusLossPausesThePlayerAndLateFocusChangesAreHarmless() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceController<PlayerService> service = playerService(host, () -> screen(PlayerActivity.class, player("Calm", "calm_tone.mp3")));
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        statuses.clear();
        // The focus request the service itself made. Calling its listener with a loss is how the
        // test takes audio focus away.
        AudioManager serviceAudio = (AudioManager) service.get().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(serviceAudio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PAUSED_AUDIO"));
        assertFalse(PlayerService.isPlayerPlaying());

        // the player's own focus listener, given up as the player stops, may still hear of a change
        PlayerManager.getInstance().stopExoPlayerCore();
        // The listener the player gave back to the system most recently when it stopped. Later
        // changes reaching it must not rebuild the player, so mExoPlayer stays null.
        AudioManager.OnAudioFocusChangeListener playerFocus =
                shadowOf((AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusListener();
        playerFocus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        playerFocus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertNull(PlayerManager.mExoPlayer);
    }

    @Test
    public void callStateListenerIsRegisteredOnceHoweverOftenItIsSent() {
        // Three deliveries of the same broadcast must still leave exactly one phone-state listener
        // on the context's telephony manager.
        for (int i = 0; i < 3; i++) {
            new MyPhoneStateListener().onReceive(context(), new Intent(context(), MyPhoneStateListener.class));
        }
        assertEquals(1, phoneListeners(context()));
    }

    @Test
    public void aReleasedPlayerIsBuiltAnewForTheNextStart() {
        // A one-element array lets the anonymous listener count starts.
        int[] started = {0};
        PlayerListener listener = new PlayerListener() {
            @Override
            public void onStartPlaying() {
                started[0]++;
            }

            @Override
            public void onPlayerPause() {
            }

            @Override
            public void onPlayerError() {
            }

            @Override
            public void onPlayerStop() {
            }
        };
        PlayerManager.getInstance().startExoPlayer(media("calm_tone.mp3"), context(), listener);
        waitFor(() -> started[0] == 1);
        // After a release, the next start must build a new player and report a start a second
        // time.
        PlayerManager.getInstance().releaseExoPlayer();
        PlayerManager.getInstance().startExoPlayer(media("calm_tone.mp3"), context(), listener);
        waitFor(() -> started[0] == 2);
    }

    @Test
    public void seekBarBeforeThePlayerAndAfterTheScreenCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Created, never started and bound, so the screen can connect while nothing plays.
        ServiceController<PlayerService> unstarted = Robolectric.buildService(PlayerService.class).create();
        shadowOf(host.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayerService.class), unstarted.get().onBind(null));
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                player("Calm", "calm_tone.mp3")).setup();
        ShadowDialog.getLatestDialog().dismiss(); // nothing plays here, so no status takes the loader down
        SeekBar bar = controller.get().findViewById(R.id.seekBar);
        // Dragging before any player exists must not create one.
        drag(bar, 0.5f);
        assertNull(PlayerManager.mExoPlayer);

        // After the screen is destroyed, a new player seeking to 7000 ms over 3 seconds of looper
        // time must leave the old bar's progress unchanged.
        controller.pause().stop().destroy();
        int shown = bar.getProgress();
        PlayerManager.getInstance().getExoPlayer(media("calm_tone.mp3"), context()).seekTo(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, bar.getProgress());
    }

    @Test
    public void memberDownloadsIsNotifiedAndPlaysItFromTheList() throws Exception {
        String token = signIn(newPhone());
        HomeProductModel.DataBean p = product(token, "2");
        // Both storage permissions are granted up front so the download is not stopped at a
        // permission request.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntroDetailActivity detail = detail(p);
        // Membership comes first; without it the download tap opens the plan screen, as the next
        // test shows.
        becomeMember(detail, token);
        detail.findViewById(R.id.download).performClick();
        assertEquals("Audio download started.", toast());
        DownloadManager dm = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued, for the product's audio URL.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(p.getAudio_url(), String.valueOf(shadowOf(request).getUri()));
        File file = new File(shadowOf(request).getDestination().getPath());
        // Saved as name_id.obb in a HypnoWorld folder under the public Music directory: product 2,
        // "Night Calm", gives "Night Calm_2.obb".
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "HypnoWorld/Night Calm_2.obb"), file);

        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // A completion broadcast while the file is still absent posts no notification.
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
        file.getParentFile().mkdirs();
        // Copies the audio from the server into the destination, so the next completion broadcast
        // finds the file.
        try (InputStream in = new URL(p.getAudio_url()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The completion notification names the track, and tapping it opens the downloads list.
        waitFor(() -> shadowOf(nm).size() == 1);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Night Calm Download Completed", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AudioListActivity.class.getName(),
                shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
        // Once the file exists, a second tap reports it instead of queueing another download.
        detail.findViewById(R.id.download).performClick();
        assertEquals("Already Download", toast());

        ActivityController<AudioListActivity> listScreen = Robolectric.buildActivity(AudioListActivity.class).setup();
        AudioListActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list shows one row, named after the file without its extension.
        assertEquals(1, rows.getChildCount());
        assertEquals(List.of("Night Calm_2"), texts(rows));
        // Tapping the row starts playback through PlayerService; the row's button then shows
        // pause.
        playerService(list, () -> rows.getChildAt(0).performClick());
        waitFor(() -> statuses.contains("ACTION_BROADCAST_PLAYING_AUDIO"));
        assertEquals(R.drawable.pause, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        // A position past 500 ms shows the local file is actually playing.
        waitFor(() -> PlayerManager.mExoPlayer.getCurrentPosition() > 500);
        // Closing the list must leave no service bound.
        listScreen.pause().stop().destroy();
        assertTrue(shadowOf((Application) context()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void downloadGatingEmptyListAndMonthOldCleanupAfterSignIn() throws Exception {
        String phone = newPhone();
        IntroDetailActivity detail = detail(product(signIn(phone), "2"));
        // Without storage permission, the first tap only requests the two permissions.
        detail.findViewById(R.id.download).performClick();
        assertEquals(2, shadowOf(detail).getLastRequestedPermission().requestedPermissions.length);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission but no membership, the tap opens the plan screen and queues no download.
        detail.findViewById(R.id.download).performClick();
        startedActivity(detail, MemberShipPlanActivity.class);
        assertEquals(0, shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        AudioListActivity empty = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // With no files downloaded, the list shows its empty message.
        assertTrue(texts(empty.getWindow().getDecorView()).contains("No Download Data Found"));

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "HypnoWorld");
        dir.mkdirs();
        File old = new File(dir, "Deep Sleep_1.obb"), fresh = new File(dir, "Night Calm_2.obb");
        Files.write(old.toPath(), new byte[]{1});
        Files.write(fresh.toPath(), new byte[]{1});
        // One file is dated 40 days back and one 20 days back. 40L × 24 × 3600 × 1000 =
        // 3,456,000,000 ms, which exceeds the int range, hence the long literal.
        old.setLastModified(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        fresh.setLastModified(System.currentTimeMillis() - 20L * 24 * 3600 * 1000);
        // Asks the server for a login OTP for this phone; the code is then read back from the
        // server log.
        assertEquals("1", call(RetrofitUtils.callAPI().mobill_login(phone, "phone", null, "test")).getString("status"));
        // The verify screen is opened as a login, not a signup, for the same phone.
        VerifyMobileOtpActivity verify = Robolectric.buildActivity(VerifyMobileOtpActivity.class,
                new Intent(context(), VerifyMobileOtpActivity.class).putExtra("PHONE_NUMBER", phone)
                        .putExtra("From", "Login").putExtra("IsSignup", "0")).setup().get();
        ((android.widget.EditText) verify.findViewById(R.id.edtOtp)).setText(lastLog("OTP login " + phone));
        verify.findViewById(R.id.submit).performClick();
        // Signing in removes the 40-day-old file and keeps the 20-day-old one.
        waitFor(() -> !old.exists());
        assertTrue(fresh.exists());
    }
}
