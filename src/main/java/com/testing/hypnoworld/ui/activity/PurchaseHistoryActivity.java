/*
 * Loads the user's membership transactions and lists them. onCreate builds the loader and the
 * stored-user access. init then attaches an adapter to an empty list and requests the history with
 * the stored token. The response callback fills that same list and notifies the adapter, or shows
 * a no-data layout when nothing arrives.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityPurchaseHistoryBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.PurchaseHistoryAdapter;
import com.testing.hypnoworld.ui.model.MemberShipTransactionHistory;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseHistoryActivity extends BaseActivity {
    private static final String TAG = PurchaseHistoryActivity.class.getSimpleName();
    private Activity activity;
    private ActivityPurchaseHistoryBinding binding;
    private StoreUserData storeUserData;
    private CustomLoader customLoader;
    private ArrayList<MemberShipTransactionHistory.DataBean> arrayList;
    private PurchaseHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_history);
        activity = PurchaseHistoryActivity.this;
        // Records this screen's tag in the SCREEN field inherited from BaseActivity.
        SCREEN = TAG;

        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        init();

    }

    private void init() {
        setAdapter();
        binding.imgBack.setOnClickListener(view -> onBackPressed());
        getMembershipTransactionHistory();
    }

    private void setAdapter() {
        // The adapter keeps this same list, so later addAll calls followed by notifyDataSetChanged
        // are what make rows appear.
        arrayList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PurchaseHistoryAdapter(activity, arrayList);
        binding.recyclerView.setAdapter(adapter);
    }

    private void getMembershipTransactionHistory() {
        try {
            customLoader.show();
            // callAPI can throw the security exceptions caught below; in that case no request is
            // sent and the loader is dismissed.
            Call<ResponseBody> call = RetrofitUtils.callAPI().getMembershipTransactionHistory(storeUserData.getString("token"));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Both callbacks dismiss the loader first, so it closes on failure, on
                    // unsuccessful responses and on unreadable bodies alike.
                    if (customLoader != null)
                        customLoader.dismiss();

                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            // An OkHttp body can be read only once, so the text is kept in a local
                            // and parsed from there.
                            String response1 = responseBody.string();
                            Log.d(TAG, "onResponse: " + response1);

                            Gson gson = new Gson();
                            MemberShipTransactionHistory jsonResponse = gson.fromJson(response1, MemberShipTransactionHistory.class);
                            // Only status "1" updates the screen; any other status leaves the list
                            // and the container as they were.
                            if (jsonResponse.getStatus().equals("1")) {
                                if (jsonResponse.getData() != null) {
                                    arrayList.addAll(jsonResponse.getData());
                                    adapter.notifyDataSetChanged();
                                }

                                // Example: status "1" with null or empty data leaves the list at
                                // size 0, so the no-data layout is inflated into the container.
                                // Otherwise the container is cleared and the list is put back as
                                // its content.
                                if (arrayList.size() == 0) {
                                    Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, getString(R.string.no_data_found));
                                } else {
                                    binding.inflateLayout.removeAllViews();
                                    binding.inflateLayout.addView(binding.recyclerView);
                                }

                            }


                        } catch (IOException ex) {
                            // A read failure is only printed; the loader is already gone and the
                            // list stays empty.
                            ex.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null)
                        customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            if (customLoader != null)
                customLoader.dismiss();

            e.printStackTrace();
        }

    }


}
