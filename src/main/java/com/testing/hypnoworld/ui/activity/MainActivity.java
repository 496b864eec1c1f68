/*
 * Hosts the app's five-tab home screen: a ViewPager filled by ViewPagerAdapter, and a TabLayout
 * whose tabs get custom icon views that switch between selected and plain images. onCreate first
 * enqueues a notification request and then builds the tabs, so the response callback finds the
 * static counter4 badge already created by customTab and writes the unread count into it. Setup
 * also uses stored dates to decide whether the intro screen should show. The profile tab carries
 * an error dot while any of four stored profile fields is empty, and this is rechecked on
 * selection and on every resume.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityMainBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.ViewPagerAdapter;
import com.testing.hypnoworld.ui.model.NotificationModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    private ViewPagerAdapter adapter;
    private Activity activity;
    /**
     * Public and static, so it points at the badge of whichever instance last ran customTab; the
     * notification callback writes to it.
     */
    public static TextView counter4;
    /**
     * Holds the count stored under NOTIFICATION_COUNTER, which the badge subtracts from the
     * fetched total; it is not the number of unread items itself.
     */
    private int unreadNotiCount = 0;
    StoreUserData storeUserData;
    /**
     * Cleared before each fetch so repeated calls do not add the same items twice.
     */
    private List<Object> notificationList = new ArrayList<>();

    private String Tag;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeUserData = new StoreUserData(this);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        SCREEN="MainActivity";
        // Only the exact extra value "JAYDEEP" makes setTabLayout open on the fourth tab; a
        // missing extra leaves this null and the first tab shows.
        Tag = getIntent().getStringExtra("JAYDEEP");

        // enqueue returns at once, so the tabs below are built before the response is handled.
        getNotification();

        setTabLayout();


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // These values come from the same stored user data that getProfileData checks.
        mFirebaseAnalytics.setUserProperty("USER_ID", storeUserData.getString("user_id"));
        mFirebaseAnalytics.setUserProperty("USER_NAME", storeUserData.getString("first_name"));
        mFirebaseAnalytics.setUserProperty("EMAIL", storeUserData.getString("email"));


    }

    /**
     * Formats the current day as yyyy/MM/dd, so two calls on the same calendar day give equal
     * strings that runOnceADay can compare.
     */
    private static String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        return dateFormat.format(date);
    }

    private void setTabLayout() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        binding.mainPager.setAdapter(adapter);
        binding.mainTabLayout.setupWithViewPager(binding.mainPager);
        // With five pages, a limit of 4 on each side keeps every page's fragment alive while
        // switching tabs.
        binding.mainPager.setOffscreenPageLimit(4);

        // Must follow setupWithViewPager, because the tabs it customises are created from the
        // adapter there; before that, getTabAt returns null.
        customTab();

        // Runs after customTab so the tab listener is already attached and swaps the first tab's
        // icon to its plain image and the fourth tab's to its selected one.
        if (Tag!=null&&Tag.equals("JAYDEEP")){

            binding.mainPager.setCurrentItem(3);

        }
        Constant.getCommon(activity);
        Constant.getMemberShipPlanList(activity);
        Constant.storeIntroList(activity);
        // The intro screen is shown again once a week has passed since it was last opened
        if (Constant.getDaysOfShowIntroScreen(storeUserData.getLong("INTRO_OPEN_DATE")) == 0 || Constant.getDaysOfShowIntroScreen(storeUserData.getLong("INTRO_OPEN_DATE")) >= 7) {
            // Since INTRO_OPEN_DATE is rewritten whenever this branch runs, the day count restarts
            // from now.
            runOnceADay();
            storeUserData.setLong("INTRO_OPEN_DATE", System.currentTimeMillis());
        } else {
            // Outside that window the flag is cleared even if runOnceADay set it earlier.
            storeUserData.setBoolean("SHOW_INTRO_SCREEN", false);
        }
    }

    /**
     * Sets SHOW_INTRO_SCREEN to true only on the first call of a calendar day. For example, if
     * lastdate holds the previous day's string, it differs from today's, so it is replaced and the
     * flag set; a second call the same day finds them equal and leaves both unchanged.
     */
    public void runOnceADay() {
        String s = storeUserData.getString("lastdate");
        if (!getTodayDateString().equals(s)) {
            storeUserData.setString("lastdate", getTodayDateString());
            storeUserData.setBoolean("SHOW_INTRO_SCREEN", true);
        }
    }

    /**
     * Inflates one layout_tab view per tab and attaches a listener that swaps each tab's icon
     * between its selected ("_s") and plain drawable by position 0 to 4. Any exception, such as a
     * missing tab, is printed, and the tabs not yet reached keep their default views.
     */
    private void customTab() {
        try {
            binding.mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View root = tab.getCustomView();
                    ImageView icon = root.findViewById(R.id.tab_icon);
                    View errorCircle = root.findViewById(R.id.errorCircle);
                    if (tab.getPosition() == 0) {
                        icon.setImageResource(R.drawable.img_tab_home_s);
                    } else if (tab.getPosition() == 1) {
                        icon.setImageResource(R.drawable.img_tab_search_s);
                    } else if (tab.getPosition() == 2) {
                        icon.setImageResource(R.drawable.img_tab_like_s);
                    } else if (tab.getPosition() == 3) {
                        icon.setImageResource(R.drawable.img_tab_noti_s);
                    } else if (tab.getPosition() == 4) {
                        icon.setImageResource(R.drawable.img_tab_profile_s);
                        // Re-reads the stored profile each time the Profile tab is selected; the
                        // dot is left alone when the tab is unselected.
                        if (getProfileData()) {
                            errorCircle.setVisibility(View.VISIBLE);
                        } else {
                            errorCircle.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View root = tab.getCustomView();
                    ImageView icon = root.findViewById(R.id.tab_icon);
                    if (tab.getPosition() == 0) {
                        icon.setImageResource(R.drawable.img_home_tab);
                    } else if (tab.getPosition() == 1) {
                        icon.setImageResource(R.drawable.img_tab_search);
                    } else if (tab.getPosition() == 2) {
                        icon.setImageResource(R.drawable.img_tab_like);
                    } else if (tab.getPosition() == 3) {
                        icon.setImageResource(R.drawable.img_tab_noti);
                    } else if (tab.getPosition() == 4) {
                        icon.setImageResource(R.drawable.img_tab_profile);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            //tab 1
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab, null);
            ImageView imageView = relativeLayout.findViewById(R.id.tab_icon);
            TextView counter = relativeLayout.findViewById(R.id.counter);
            counter.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.img_tab_home_s);
            TabLayout.Tab tab1 = binding.mainTabLayout.getTabAt(0);
            Objects.requireNonNull(tab1).setCustomView(relativeLayout);

            //tab 2
            RelativeLayout relativeLayout1 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab, null);
            ImageView imageView1 = relativeLayout1.findViewById(R.id.tab_icon);
            imageView1.setImageResource(R.drawable.img_tab_search);
            TextView counter1 = relativeLayout1.findViewById(R.id.counter);
            counter1.setVisibility(View.GONE);
            TabLayout.Tab tab2 = binding.mainTabLayout.getTabAt(1);
            Objects.requireNonNull(tab2).setCustomView(relativeLayout1);

            //tab 3
            RelativeLayout relativeLayout2 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab, null);
            ImageView imageView2 = relativeLayout2.findViewById(R.id.tab_icon);
            imageView2.setImageResource(R.drawable.img_tab_like);
            TextView counter2 = relativeLayout2.findViewById(R.id.counter);
            counter2.setVisibility(View.GONE);
            TabLayout.Tab tab3 = binding.mainTabLayout.getTabAt(2);
            Objects.requireNonNull(tab3).setCustomView(relativeLayout2);

            //tab 4
            RelativeLayout relativeLayout3 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab, null);
            ImageView imageView3 = relativeLayout3.findViewById(R.id.tab_icon);
            imageView3.setImageResource(R.drawable.img_tab_noti);
            counter4 = relativeLayout3.findViewById(R.id.counter);
            // Only this tab's badge starts visible; getNotification fills in its text.
            counter4.setVisibility(View.VISIBLE);
            TabLayout.Tab tab4 = binding.mainTabLayout.getTabAt(3);
            Objects.requireNonNull(tab4).setCustomView(relativeLayout3);

            //tab 5
            RelativeLayout relativeLayout4 = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab, null);
            ImageView imageView4 = relativeLayout4.findViewById(R.id.tab_icon);
            imageView4.setImageResource(R.drawable.img_tab_profile);
            TextView counter5 = relativeLayout4.findViewById(R.id.counter);
            View errorCircle = relativeLayout4.findViewById(R.id.errorCircle);
            // Same check as in the listener, so the dot is correct before the tab is ever
            // selected.
            if (getProfileData()) {
                errorCircle.setVisibility(View.VISIBLE);
            } else {
                errorCircle.setVisibility(View.GONE);
            }
            counter5.setVisibility(View.GONE);
            TabLayout.Tab tab5 = binding.mainTabLayout.getTabAt(4);
            Objects.requireNonNull(tab5).setCustomView(relativeLayout4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the profile is incomplete, that is, when any of first name, last name,
     * phone number or email is stored as an empty string; true shows the error dot.
     */
    private boolean getProfileData() {
        return storeUserData.getString("first_name").equals("") || storeUserData.getString("last_name").equals("")
                || storeUserData.getString("PHONE_NUMBER").equals("")
                || storeUserData.getString("email").equals("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the profile may have been filled in on another screen while the Profile tab stayed selected
        View errorCircle = Objects.requireNonNull(binding.mainTabLayout.getTabAt(4)).getCustomView().findViewById(R.id.errorCircle);
        errorCircle.setVisibility(getProfileData() ? View.VISIBLE : View.GONE);
    }

    private void getNotification() {
        try {
            notificationList.clear();
            // callAPI can throw the two security exceptions caught below; in that case no request
            // is sent and the badge keeps its layout text.
            RetrofitUtils.callAPI().getNotification(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();
                        try {
                            // string() reads the whole body once; an IOException here is printed
                            // and the badge is not updated.
                            String res = responseBody.string();

                            NotificationModel notificationModel = new Gson().fromJson(res, NotificationModel.class);
                            if (notificationModel != null && notificationList != null) {
                                // Only a status of "1" with a non-null data list changes the
                                // badge; any other reply, a failed call or onFailure leaves it as
                                // it was.
                                if (notificationModel.getData() != null && notificationModel.getStatus().equals("1")) {
                                    notificationList.addAll(notificationModel.getData());
                                    if (storeUserData.getInt("NOTIFICATION_COUNTER") != 0) {

                                        // The badge shows fetched items minus the stored count.
                                        // For example, 12 fetched with 9 stored shows "3", and a
                                        // difference of 0 or less hides it.
                                        unreadNotiCount = storeUserData.getInt("NOTIFICATION_COUNTER");
                                        int totalCount =  notificationList.size() - unreadNotiCount;
                                        if (totalCount <= 0) {
                                            counter4.setVisibility(View.GONE);
                                        } else {
                                            counter4.setVisibility(View.VISIBLE);
                                            counter4.setText(totalCount + "");
                                        }
                                    } else {
                                        // With no stored count, every fetched item is shown as
                                        // unread, and visibility is left as customTab set it, so
                                        // even an empty list shows "0".
                                        counter4.setText(notificationList.size() + "");
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
