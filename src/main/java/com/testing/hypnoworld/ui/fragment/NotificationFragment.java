/*
 * Fetches the user's notifications on every resume and lists them in a vertical RecyclerView.
 * onCreateView builds the loader, stored-preference helper and SQLite helper, then init creates
 * the list and adapter that getNotification clears and refills. When the pager changes this page's
 * visibility and the list has items, the count is saved as NOTIFICATION_COUNTER and MainActivity's
 * counter4 badge is hidden. The class extends Fragment directly, so no screen name is reported
 * through BaseFragment.
 */
package com.testing.hypnoworld.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.FragmentNotificationBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.MainActivity;
import com.testing.hypnoworld.ui.adapter.NotificationAdapter;
import com.testing.hypnoworld.ui.model.NotificationModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.SQLiteHelper;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    private static final String TAG = "NotificationFragment";

    private FragmentNotificationBinding binding;
    private CustomLoader customLoader;
    private Activity activity;
    private NotificationAdapter adapter;
    /**
     * Passed to the adapter by reference and only cleared and refilled, so the adapter always
     * shows its current contents.
     */
    private List<Object> notificationList;
    SQLiteHelper sqLiteHelper;
    private StoreUserData storeUserData;
    private boolean HINT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        sqLiteHelper = new SQLiteHelper(activity);
        init();
        HINT = true;
        return binding.getRoot();
    }

    /**
     * The pager can call this before onCreateView, while notificationList is still null, which is
     * why the list is checked first. It runs for both true and false, and isVisibleToUser is not
     * checked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (notificationList != null && notificationList.size() > 0) {
            // Stores the number of items now held. With 7 notifications loaded,
            // NOTIFICATION_COUNTER becomes 7.
            storeUserData.setInt("NOTIFICATION_COUNTER", notificationList.size());
            // counter4 is a static field on MainActivity, reached without holding a reference to
            // the activity.
            MainActivity.counter4.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from onCreateView, which runs before onResume, so the list and adapter exist before
     * the first getNotification.
     */
    private void init() {
        notificationList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NotificationAdapter(activity, notificationList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a fresh request, including the first one after onCreateView.
        getNotification();
    }

    private void getNotification() {
        try {
            // The list is emptied before each request, so repeated resumes never duplicate items,
            // and the rows follow it at once.
            notificationList.clear();
            // Tells the adapter the list is now empty before the request starts.
            adapter.notifyDataSetChanged();
            customLoader.show();
            // The stored token is the only argument, and the callbacks run on the main thread.
            RetrofitUtils.callAPI().getNotification(storeUserData.getString("token"))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (customLoader != null) customLoader.dismiss();
                            // An unsuccessful status or empty body leaves the list as cleared, so
                            // nothing is shown.
                            if (response.isSuccessful() && response.body() != null) {
                                ResponseBody responseBody = response.body();
                                try {
                                    String defaultResponse = responseBody.string();
                                    Log.d(TAG, "onResponse: " + defaultResponse);
                                    NotificationModel model = new Gson().fromJson(defaultResponse, NotificationModel.class);
                                    // Items are added only when the status is "1" and data is
                                    // non-empty. An empty list, null data or another status shows
                                    // the server's msg as a toast instead.
                                    if (model.getData() != null && !model.getData().isEmpty() && model.getStatus().equals("1")) {
                                        notificationList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // Any exception from showing the toast is caught and
                                        // printed, so the callback itself does not throw.
                                        try {
                                            Constant.showToast(activity, model.getMsg());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (IOException e) {
                                    // A read failure leaves the list empty after the earlier
                                    // clear.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The list stays empty on failure, since it was cleared before the
                            // request.
                            Log.d(TAG, "onResponse: " + t.getMessage());
                            if (customLoader != null) customLoader.dismiss();
                        }
                    });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // The loader was already shown before callAPI threw, so it is dismissed here as well.
            if (customLoader != null) customLoader.dismiss();
            e.printStackTrace();
        }
    }
}
