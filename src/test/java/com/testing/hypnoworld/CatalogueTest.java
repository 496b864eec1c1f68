/*
 * Drives the real screens under Robolectric against the server from ServerTestBase. It checks that
 * tabs, home rows, search, intro pages, product detail and notifications show what that server
 * serves and start the right Intents. Each test begins with main() and then reads views, stored
 * values through store(), and started activities through shadowOf. The helpers find a fragment's
 * list, lay it out and click an item, and name the drawable behind an ImageView. The hard-coded
 * names and counts must track the server's catalogue.
 */
package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.ExploreDetailsActivity;
import com.testing.hypnoworld.ui.activity.ExploreSearchViewActivity;
import com.testing.hypnoworld.ui.activity.FreeTrialActivity;
import com.testing.hypnoworld.ui.activity.IntroActivity;
import com.testing.hypnoworld.ui.activity.IntroDetailActivity;
import com.testing.hypnoworld.ui.activity.MainActivity;
import com.testing.hypnoworld.ui.activity.NotificationActivity;
import com.testing.hypnoworld.ui.fragment.FavouriteFragment;
import com.testing.hypnoworld.ui.fragment.HomeFragment;
import com.testing.hypnoworld.ui.fragment.NotificationFragment;
import com.testing.hypnoworld.ui.fragment.SearchFragment;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.utils.Constant;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Registers ShadowImages for every test here, so the share flow receives a content uri.
 */
@Config(shadows = CatalogueTest.ShadowImages.class)
public class CatalogueTest extends ServerTestBase {

    /** The device's shared image store (absent under Robolectric's JVM): keeps nothing, answers a content uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImages {
        @Implementation
        protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
            // This fixed uri is the value the share test expects as EXTRA_STREAM.
            return "content://media/external/images/media/1";
        }
    }

    /** A signed-in new user on the main screen, its first fetches answered. */
    private static ActivityController<MainActivity> main() throws Exception {
        // A fresh user per call keeps tests independent; for example, favourites start empty and
        // the notification badge starts at 2.
        signIn(newPhone());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() returns before the screen's fetches reply, so this waits until membership status
        // and common data are stored and the feature row has items. Without the wait, tests would
        // race the replies.
        waitFor(() -> !store().getString("MEMBERSHIP_STATUS").isEmpty() && !store().getString("COMMONMODELDATA").isEmpty()
                && count(main.get(), HomeFragment.class, R.id.recFeature) > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> type, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // findViewById returns null when the id is absent from the fragment's view;
                // count() relies on that null.
                return f.getView().findViewById(id);
            }
        }
        // No attached fragment of that type fails the test, with the class as the message.
        throw new AssertionError(type);
    }

    /** Items in a fragment's list; 0 while the no-data layout stands in for it. */
    private static int count(MainActivity main, Class<? extends Fragment> type, int id) {
        RecyclerView list = list(main, type, id);
        // Returning 0 instead of throwing lets waitFor poll before the list exists.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void tap(RecyclerView list, int position) {
        // Measuring and laying out at 1080x1920 creates view holders. Only then can
        // findViewHolderForAdapterPosition return one for a position that fits on screen.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String icon(ImageView view) {
        // Maps the current drawable back to its resource entry name, such as img_tab_home_s, using
        // the id the shadow recorded.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static View tab(MainActivity main, int position) {
        // Each tab has a custom view, so tab_icon and errorCircle are looked up inside it.
        return ((TabLayout) main.findViewById(R.id.mainTabLayout)).getTabAt(position).getCustomView();
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static String url(String path) {
        // Builds a non-API address on the same server. For a base ending in app/api/, passing
        // pages/4.html swaps that suffix for pages/4.html.
        return server.baseUrl().replace("app/api/", path);
    }

    private static HomeProductModel.DataBean product(String name) throws Exception {
        // Returns the first search hit for the name, so at least one product must match.
        return new Gson().fromJson(call(RetrofitUtils.callAPI().searchProductByName(store().getString("token"), name)).toString(),
                HomeProductModel.class).getData().get(0);
    }

    private static ActivityController<IntroDetailActivity> detail(String name) throws Exception {
        // Opens the detail screen directly with the same HOME_PRODUCT_MODEL extra the home and
        // search screens send.
        return Robolectric.buildActivity(IntroDetailActivity.class,
                new Intent(context(), IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", product(name))).setup();
    }

    @Test
    public void mainScreenTabsBadgeProfileDotAndPages() throws Exception {
        MainActivity main = main().get();
        // Only the home icon carries the selected _s suffix at start.
        String[] icons = {"img_tab_home_s", "img_tab_search", "img_tab_like", "img_tab_noti", "img_tab_profile"};
        for (int i = 0; i < 5; i++) {
            assertEquals(icons[i], icon(tab(main, i).findViewById(R.id.tab_icon)));
        }
        assertEquals(url("pages/4.html"), store().getString("ABOUT_US"));
        assertEquals(url("pages/1.html"), store().getString("PRIVACY_POLICY"));
        // A new user starts with a badge of 2, and the profile tab shows errorCircle.
        assertEquals("2", MainActivity.counter4.getText().toString());
        assertEquals(View.VISIBLE, tab(main, 4).findViewById(R.id.errorCircle).getVisibility());

        ((TabLayout) main.findViewById(R.id.mainTabLayout)).getTabAt(3).select();
        // Selecting the notifications tab hides the badge, moves the _s icon from home to
        // notifications, and stores 2 as NOTIFICATION_COUNTER.
        waitFor(() -> MainActivity.counter4.getVisibility() == View.GONE);
        assertEquals("img_home_tab", icon(tab(main, 0).findViewById(R.id.tab_icon)));
        assertEquals("img_tab_noti_s", icon(tab(main, 3).findViewById(R.id.tab_icon)));
        assertEquals(2, store().getInt("NOTIFICATION_COUNTER"));

        // After a free trial starts and the names and email are stored, a new MainActivity shows a
        // badge of 1 and no errorCircle.
        call(RetrofitUtils.callAPI().userStartFreeTrialDays(store().getString("token")));
        for (String key : new String[]{"first_name", "last_name", "email"}) {
            store().setString(key, "Asha");
        }
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MainActivity.counter4.getText().toString().equals("1"));
        assertEquals(View.VISIBLE, MainActivity.counter4.getVisibility());
        assertEquals(View.GONE, tab(again, 4).findViewById(R.id.errorCircle).getVisibility());
    }

    @Test
    public void homeShowsBannerAndRowsAndATapOpensTheProduct() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        waitFor(() -> screen(main).contains("Welcome to HypnoWorld"));
        assertTrue(screen(main).containsAll(List.of("Relax, focus and sleep better", "New sessions every week")));
        int[] rows = {R.id.topFreeAudio, R.id.recRecentlyUpdate, R.id.topDisplayUpdate, R.id.recRecommended, R.id.recFeature};
        // Expected item counts, in the same order as rows.
        int[] sizes = {4, 8, 3, 4, 3};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(sizes[i], count(main, HomeFragment.class, rows[i]));
        }
        // The recent row and its title stay hidden while the user has no recent products.
        assertEquals(View.GONE, main.findViewById(R.id.inflaterTextview3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.inflateLayout3).getVisibility());

        assertTrue(store().getBoolean("SHOW_INTRO_SCREEN"));
        // With SHOW_INTRO_SCREEN true, a tap opens IntroActivity; position 1 of the free row is
        // Clear Mind.
        tap(list(main, HomeFragment.class, R.id.topFreeAudio), 1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("Clear Mind", ((HomeProductModel.DataBean) intro.getParcelableExtra("HOME_PRODUCT_MODEL")).getName());

        store().setBoolean("SHOW_INTRO_SCREEN", false);
        // With SHOW_INTRO_SCREEN false, a tap goes straight to IntroDetailActivity.
        tap(list(main, HomeFragment.class, R.id.recFeature), 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(IntroDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        controller.pause().resume(); // both taps were recorded: the recent row shows them
        waitFor(() -> count(main, HomeFragment.class, R.id.recProductRecent) == 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.inflaterTextview3).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.inflateLayout3).getVisibility());
    }

    @Test
    public void introPagesThenTheProductWhichBecomesRecent() throws Exception {
        MainActivity main = main().get();
        waitFor(() -> !store().getString(Constant.INTRO_LIST).isEmpty());
        main.findViewById(R.id.search).performClick();
        ExploreSearchViewActivity search = startedActivity(main, ExploreSearchViewActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((TextView) search.findViewById(R.id.search)).setText("clear");
        // Results update as the text changes; "clear" matches exactly one product.
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getVisibility() == View.VISIBLE);
        // Only log entries after this index are checked, so earlier recent-posts cannot satisfy
        // the wait.
        int logged = server.log().size();
        tap(results, 0);
        IntroActivity intro = startedActivity(search, IntroActivity.class);
        JSONArray pages = call(RetrofitUtils.callAPI().getIntroScreen(store().getString("token"))).getJSONArray("data");
        // The pager index must equal the loop index, so each Next click advances exactly one page;
        // the last page shows Continue instead of Next.
        for (int i = 0; i < pages.length(); i++) {
            assertEquals(i, ((ViewPager) intro.findViewById(R.id.viewPager)).getCurrentItem());
            assertTrue(screen(intro).containsAll(List.of(pages.getJSONObject(i).getString("title"),
                    pages.getJSONObject(i).getString("description"), i < pages.length() - 1 ? "Next" : "Continue")));
            intro.findViewById(R.id.next).performClick();
        }
        // Continue opens the detail for the same product and finishes the intro.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(IntroDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Clear Mind", ((HomeProductModel.DataBean) next.getParcelableExtra("HOME_PRODUCT_MODEL")).getName());
        assertTrue(intro.isFinishing());
        // The server logs the recent-post, after which getProductRecent lists Clear Mind first.
        waitFor(() -> server.log().subList(logged, server.log().size()).contains("API post_product_recent_tbl 1 Added to recent"));
        assertEquals("Clear Mind", new Gson().fromJson(call(RetrofitUtils.callAPI().getProductRecent(store().getString("token")))
                .toString(), HomeProductModel.class).getData().get(0).getName());
    }

    @Test
    public void searchTabCategoriesGridGatingAndSearch() throws Exception {
        MainActivity main = main().get();
        RecyclerView categories = list(main, SearchFragment.class, R.id.recyclerView);
        assertTrue(screen(main).containsAll(List.of("Sleep", "Stress Relief", "Focus", "Confidence")));
        store().setBoolean("SHOW_INTRO_SCREEN", false);
        // Category 1 is Stress Relief, whose grid holds two products.
        tap(categories, 1);
        ExploreDetailsActivity explore = startedActivity(main, ExploreDetailsActivity.class);
        RecyclerView grid = explore.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(screen(explore).containsAll(List.of("Stress Relief", "Start your free 7 days trial")));
        // Item 0 opens its product. Item 1 opens nothing and shows a dialog whose ok button leads
        // to FreeTrialActivity.
        tap(grid, 0);
        Intent free = shadowOf(explore).getNextStartedActivity();
        assertEquals("Ocean Breathing", ((HomeProductModel.DataBean) free.getParcelableExtra("HOME_PRODUCT_MODEL")).getName());
        tap(grid, 1);
        assertNull(shadowOf(explore).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        startedActivity(explore, FreeTrialActivity.class);

        main.findViewById(R.id.search).performClick();
        ExploreSearchViewActivity search = startedActivity(main, ExploreSearchViewActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((TextView) search.findViewById(R.id.search)).setText("CALM");
        waitFor(() -> results.getAdapter().getItemCount() == 1 && results.getVisibility() == View.VISIBLE);
        // This single "CALM" result opens nothing when tapped.
        tap(results, 0);
        assertNull(shadowOf(search).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.search)).setText("sle");
        waitFor(() -> screen(search).size() == 1);
        tap(results, 0);
        assertEquals("Deep Sleep", ((HomeProductModel.DataBean) shadowOf(search).getNextStartedActivity()
                .getParcelableExtra("HOME_PRODUCT_MODEL")).getName());
        ((TextView) search.findViewById(R.id.search)).setText("zzz");
        // No matches leave an empty adapter and a message quoting the query after two spaces.
        waitFor(() -> screen(search).contains("No result found for  zzz"));
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void detailFavouriteMusicShareAndPlay() throws Exception {
        ActivityController<MainActivity> mainController = main();
        MainActivity main = mainController.get();
        assertTrue(screen(main).contains("No favourites yet"));
        // The main screen is stopped here so that restarting it later refetches favourites.
        mainController.pause().stop();
        ActivityController<IntroDetailActivity> controller = detail("Clear Mind");
        IntroDetailActivity detail = controller.get();
        assertTrue(screen(detail).containsAll(List.of("Clear Mind", "Course: 00:10")));
        ImageView favourite = detail.findViewById(R.id.favourite);
        favourite.performClick();
        // The icon turns to img_tab_like_s2 and a toast confirms; a second click restores
        // img_tab_like_white.
        waitFor(() -> icon(favourite).equals("img_tab_like_s2"));
        assertEquals("Added to favourites", toast());
        mainController.restart().resume();
        // The restarted main screen's favourites list now holds the one product.
        waitFor(() -> count(main, FavouriteFragment.class, R.id.recyclerView) == 1);
        mainController.pause().stop();
        favourite.performClick();
        waitFor(() -> icon(favourite).equals("img_tab_like_white"));
        assertEquals("Removed from favourites", toast());

        // The background-music player is private, so reflection reads it. Its media item is the
        // product's music file on the test server.
        java.lang.reflect.Field field = IntroDetailActivity.class.getDeclaredField("simpleExoPlayerMusic");
        field.setAccessible(true);
        SimpleExoPlayer music = (SimpleExoPlayer) field.get(detail);
        waitFor(() -> music.getCurrentMediaItem() != null);
        assertEquals(url("media/calm_tone.mp3"), music.getCurrentMediaItem().playbackProperties.uri.toString());
        // Each checkbox click toggles playWhenReady.
        detail.findViewById(R.id.checkbox).performClick();
        assertTrue(music.getPlayWhenReady());
        detail.findViewById(R.id.checkbox).performClick();
        assertFalse(music.getPlayWhenReady());

        // Share needs storage permissions. Its image passes through ShadowImages.insertImage, so
        // EXTRA_STREAM is that fixed uri.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Clear Mind"));
        assertEquals(Uri.parse("content://media/external/images/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingTheMainScreenBeforeItsRepliesIsHarmless() throws Exception {
        ActivityController<MainActivity> main = main();
        // The test passes when both waits finish without a crash, the second after the screen is
        // already destroyed.
        repliesArrived();
        // back on the screen, the recent row and the favourites are fetched again; it is left at once
        store().setBoolean("IS_FAVOURITE_API_CALL", true);
        main.pause().resume().pause().stop().destroy();
        repliesArrived();
    }

    @Test
    public void notificationsListedAndCountedOnce() throws Exception {
        ActivityController<MainActivity> mainScreen = main();
        MainActivity main = mainScreen.get();
        assertEquals(2, count(main, NotificationFragment.class, R.id.recyclerView));
        assertTrue(screen(main).containsAll(List.of("New in Focus", "Clear Mind is now free for everyone.")));
        // a refresh that fails leaves no stale rows behind
        RecyclerView rows = list(main, NotificationFragment.class, R.id.recyclerView);
        // getChildCount counts laid-out rows, not adapter items, so it reflects what is on screen.
        assertEquals(2, rows.getChildCount());
        // Nothing listens on port 1, so requests built from this base fail. The finally block
        // restores the server's url for the rest of the test.
        System.setProperty("hypnoworld.baseUrl", "http://127.0.0.1:1/app/api/");
        try {
            mainScreen.pause().resume();
            waitFor(() -> !loaderShowing());
        } finally {
            System.setProperty("hypnoworld.baseUrl", server.baseUrl());
        }
        assertEquals(0, rows.getChildCount());

        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Resuming refetches, and the count stays 2, so rows are replaced rather than appended.
        controller.pause().resume();
        waitFor(() -> !loaderShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
