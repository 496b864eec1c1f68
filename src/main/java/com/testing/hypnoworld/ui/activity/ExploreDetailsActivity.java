/*
 * Shows the products of one category, passed as the EXPLORE_MODEL parcelable, in a two-column
 * grid. init sets the title, binds the adapter to an empty list, then requests
 * getProductByCategory with the token and category id. The Gson-parsed items are appended to that
 * list, or a no-data layout is shown. Taps are gated by membership: free items, an active trial or
 * a membership open the item, and anything else opens the purchase dialog. openActivity then picks
 * the intro or intro-detail screen from the SHOW_INTRO_SCREEN flag.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityExploreDetailsBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.ExploreDetailListAdapter;
import com.testing.hypnoworld.ui.model.AllCategoryPojo;
import com.testing.hypnoworld.ui.model.HomeProductModel;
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

public class ExploreDetailsActivity extends BaseActivity implements ItemClickListener {

    private ActivityExploreDetailsBinding binding;
    private AppCompatActivity activity;
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ExploreDetailListAdapter adapter;
    private StoreUserData storeUserData;
    private CustomLoader customLoader;
    private static final String TAG = "ExploreCategoryMood";
    /**
     * init dereferences this for the title and id, so the extra must be present.
     */
    private AllCategoryPojo.DataBean model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explore_details);
        activity = this;
        SCREEN = "ExploreDetailsActivity";
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        model = getIntent().getParcelableExtra("EXPLORE_MODEL");

        init();
    }

    private void init() {
        binding.title.setText(model.getCategory_name());
        // The adapter and its list must exist before the API callback appends to them.
        setProductByCategoryAdapter();
        getProductByCategoryApi();

        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.startFreeTrial.setOnClickListener(v -> startActivity(new Intent(activity, FreeTrialActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the trial button reflects changes made in FreeTrialActivity.
        Constant.changeButtonAsPerData(activity, binding.startFreeTrialLayout, binding.startFreeTrial);
    }

    private void setProductByCategoryAdapter() {
        arrayList = new ArrayList<>();
        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ExploreDetailListAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void getProductByCategoryApi() {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().getProductByCategory(storeUserData.getString("token"), model.getId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                ResponseBody responseBody = response.body();
                                try {
                                    String jsonResponse = responseBody.string();
                                    Log.d(TAG, "onResponse: " + jsonResponse);
                                    HomeProductModel homeProductModel = new Gson().fromJson(jsonResponse, HomeProductModel.class);
                                    // Items are kept only when status is "1" and data is present.
                                    // They are appended, not replaced.
                                    if (homeProductModel.getStatus().equals("1") && homeProductModel.getData() != null) {
                                        arrayList.addAll(homeProductModel.getData());
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Also reached when status is not "1", which leaves the list
                                    // empty and shows the no-data layout.
                                    if (arrayList.size() == 0) {
                                        Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, getString(R.string.no_data_found));
                                    } else {
                                        // Clears the container and puts the grid back as its only
                                        // child, removing a no-data view if one was there.
                                        binding.inflateLayout.removeAllViews();
                                        binding.inflateLayout.addView(binding.recyclerView);
                                    }

                                } catch (IOException e) {
                                    // Raised when reading the body fails. Nothing is added to the
                                    // list.
                                    e.printStackTrace();
                                    if (customLoader != null) {
                                        customLoader.dismiss();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On failure the grid stays empty and no no-data layout is inflated.
                            Log.d(TAG, "onResponse: " + t.getMessage());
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
    public void onItemClick(int position, String type) {
        // A non-free item with no active trial opens the purchase dialog unless MEMBERSHIP_STATUS
        // is "1", when it opens like the others.
        if (arrayList.get(position).getMembership().equals("Free")
                || storeUserData.getString("FREE_TRIAL_STATUS").equals("1")) {
            // Example: membership "Premium" with FREE_TRIAL_STATUS "0" and MEMBERSHIP_STATUS "0"
            // skips this branch and the next one opens the purchase dialog.
            openActivity(arrayList.get(position));
        } else if (!storeUserData.getString("MEMBERSHIP_STATUS").equals("1")) {
            Constant.openPlanPurchaseDialog(activity);
        } else {
            openActivity(arrayList.get(position));
        }

    }

    /*Open Intro Activity or Intro Detail Activity according to our need*/
    private void openActivity(HomeProductModel.DataBean model) {
        // Both targets receive the same tapped item under HOME_PRODUCT_MODEL. Only the screen
        // differs.
        if (storeUserData.getBoolean("SHOW_INTRO_SCREEN")) {
            startActivity(new Intent(activity, IntroActivity.class)
                    .putExtra("HOME_PRODUCT_MODEL", model));
        } else {
            startActivity(new Intent(activity, IntroDetailActivity.class)
                    .putExtra("HOME_PRODUCT_MODEL", model));
        }
    }
}
