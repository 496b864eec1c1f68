/*
 * Shows the user's notifications in a RecyclerView and refetches them from the server each time
 * the screen resumes. setAdapter creates one list and hands it to the adapter. getNotification
 * sends the stored login token, then on success replaces that list's contents in place and
 * notifies the adapter. A non-"1" status or an empty result shows the server message and keeps
 * whatever was shown before.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityNotificationBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.NotificationAdapter;
import com.testing.hypnoworld.ui.model.NotificationModel;
import com.testing.hypnoworld.utils.Constant;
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

public class NotificationActivity extends BaseActivity {
    private ActivityNotificationBinding binding;

    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;
    /**
     * Shared with NotificationAdapter and only mutated in place after setAdapter, so the adapter
     * always sees the current items.
     */
    private List<Object> notificationList;
    private NotificationAdapter adapter;
    /**
     * Log tag for both the response body and failure messages.
     */
    private static final String TAG = "NotificationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        SCREEN = "NotificationActivity";
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_notification);
        setContentView(binding.getRoot());
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        //init method
        init();
    }

    private void init() {
        setAdapter();
        // The back icon behaves the same as the system back button.
        binding.imgBack.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    /**
     * Must run before getNotification, which clears and fills notificationList.
     */
    private void setAdapter() {
        notificationList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NotificationAdapter(activity,notificationList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNotification();
    }

    private void getNotification() {
        try {
            customLoader.show();
            // Uses the "token" saved at login. No request is made here without going through this
            // stored value.
            Call<ResponseBody> call = RetrofitUtils.callAPI().getNotification(storeUserData.getString("token"));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody res = response.body();
                        try {
                            String responseData = res.string();
                            Log.d(TAG, "onResponse: " + responseData);
                            NotificationModel data = new Gson().fromJson(responseData, NotificationModel.class);
                            // Any of the three conditions shows the server's msg and returns
                            // early. For example, status "1" with an empty list keeps the previous
                            // items on screen.
                            if (data.getData() == null || data.getData().isEmpty() || !data.getStatus().equals("1")) {
                                try {
                                    Constant.showToast(activity, data.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            // Clears, refills and then notifies, in that order, so the adapter
                            // redraws from the new contents of the same list object.
                            notificationList.clear();
                            notificationList.addAll(data.getData());
                            adapter.notifyDataSetChanged();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures are logged under an "onResponse" label and only hide the loader.
                    // The user sees no message.
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            if (customLoader != null) {
                customLoader.dismiss();
            }

            e.printStackTrace();
        }
    }
}
