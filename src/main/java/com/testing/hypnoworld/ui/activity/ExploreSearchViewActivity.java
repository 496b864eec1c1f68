/*
 * Searches products by name as the user types and shows the matches in a two-column grid. The text
 * watcher set up in init cancels the request held in responseBodyCall before it starts a new one.
 * An empty box clears the grid and shows a placeholder instead. searchProductByNameAPI refills
 * arrayList, which the adapter displays. onItemClick reads the same list by position and either
 * opens the item or offers a plan purchase.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityExploreSearchViewBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.adapter.ExploreDetailListAdapter;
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

public class ExploreSearchViewActivity extends BaseActivity implements ItemClickListener {

    private static final String TAG = "ExploreSearchView";
    private AppCompatActivity activity;
    private ActivityExploreSearchViewBinding binding;
    private StoreUserData storeUserData;
    /**
     * This list is created once in setAdapter and never reassigned. Later searches only clear and
     * refill it, so the adapter keeps reading the same list.
     */
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ExploreDetailListAdapter adapter;
    private CustomLoader customLoader;
    private boolean isFirstTime = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explore_search_view);
        activity = this;
        SCREEN = ExploreSearchViewActivity.class.getSimpleName();
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);


        // init runs after binding and storeUserData are set because its listeners use both.
        init();
    }

    private void init() {

        // This must run before the watcher can fire, since the empty-text branch clears arrayList
        // and notifies the adapter.
        setAdapter();
        // Before the first result arrives only the searchData view is shown. The grid and the
        // "searching" row stay hidden.
        binding.searchLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.searchData.setVisibility(View.VISIBLE);

        binding.imgBack.setOnClickListener(view -> onBackPressed());


        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString();
                // isExecuted is true as soon as a call has been enqueued. Every keystroke
                // therefore cancels the previous search, whether or not it has finished. Typing
                // "sle" fires for "s", "sl" and "sle", and each request cancels the one before it.
                if (responseBodyCall != null && responseBodyCall.isExecuted()) {
                    responseBodyCall.cancel();
                }

                // A non-empty query shows the spinner and the "searching for" text until
                // onResponse replaces them.
                if (!searchText.isEmpty()) {
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.searchText.setText(getString(R.string.searching_for) + "  " + searchText);
                    searchProductByNameAPI(searchText);
                } else {
                    // Clearing the box empties the grid and puts the search_data placeholder into
                    // inflateLayout. searchData keeps whatever visibility it already had.
                    arrayList.clear();
                    adapter.notifyDataSetChanged();

                    binding.searchLayout.setVisibility(View.GONE);
                    Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, getString(R.string.search_data));
                }
            }
        });
    }

    private void setAdapter() {
        arrayList = new ArrayList<>();
        // The grid uses two columns, so each row holds two products.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ExploreDetailListAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the latest search request so the next edit can cancel it. It is assigned only in
     * searchProductByNameAPI.
     */
    Call<ResponseBody> responseBodyCall;

    /**
     * Sends the stored token and the query text, parses the body with Gson into HomeProductModel,
     * and copies its items into arrayList.
     */
    private void searchProductByNameAPI(String searchText) {
        try {

            // The call is stored before it is enqueued so that the next text change can cancel it.
            responseBodyCall = RetrofitUtils.callAPI().searchProductByName(storeUserData.getString("token"), searchText);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseBody model = response.body();
                            try {
                                // string() reads the whole body. An IOException here is only
                                // printed and leaves the screen as it was.
                                String jsonResponse = model.string();
                                Log.d(TAG, "onResponse: " + jsonResponse);

                                HomeProductModel homeProductModel = new Gson().fromJson(jsonResponse, HomeProductModel.class);
                                // Only status "1" changes the screen. Any other status leaves the
                                // list and views unchanged, with the spinner still showing.
                                if (homeProductModel.getStatus().equals("1")) {
                                    // The previous results go in any case; null data leaves the
                                    // list empty for the size check below.
                                    arrayList.clear();
                                    if (homeProductModel.getData() != null) {
                                        arrayList.addAll(homeProductModel.getData());
                                    }
                                    adapter.notifyDataSetChanged();

                                    // With zero results, the "searching" row stays visible but the
                                    // spinner is hidden, and the row reads "no result found for"
                                    // followed by the query.
                                    if (arrayList.size() == 0) {
                                        binding.searchLayout.setVisibility(View.VISIBLE);
                                        binding.progressBar.setVisibility(View.GONE);
                                        binding.searchText.setText(getString(R.string.no_result_found_for) + "  " + searchText);
                                    } else {
                                        binding.recyclerView.setVisibility(View.VISIBLE);
                                        binding.searchLayout.setVisibility(View.GONE);


                                        // inflateLayout may still hold the placeholder from an
                                        // earlier empty query. It is cleared, and the recycler
                                        // view is added back as its only child.
                                        binding.inflateLayout.removeAllViews();
                                        binding.inflateLayout.addView(binding.recyclerView);
                                    }

                                    // The initial hint view is hidden after any status-1 response,
                                    // with or without results.
                                    binding.searchData.setVisibility(View.GONE);


                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures are only logged; the views stay as they were.
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Only exceptions from RetrofitUtils.callAPI land here. If one does, no request is
            // sent.
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, String action) {
        // Items whose membership is "Free" open for anyone. Other items open only when
        // MEMBERSHIP_STATUS is "1"; otherwise the purchase dialog is shown.
        if (arrayList.get(position).getMembership().equals("Free")) {
            openActivity(arrayList.get(position));
        } else if (storeUserData.getString("MEMBERSHIP_STATUS").equals("1")) {
            openActivity(arrayList.get(position));
        } else {
            Constant.openPlanPurchaseDialog(activity);
        }
    }

    private void openActivity(HomeProductModel.DataBean dataBean) {
        // SHOW_INTRO_SCREEN decides between IntroActivity and IntroDetailActivity. Both receive
        // the item under the HOME_PRODUCT_MODEL extra.
        if (storeUserData.getBoolean("SHOW_INTRO_SCREEN")) {
            startActivity(new Intent(activity, IntroActivity.class).putExtra("HOME_PRODUCT_MODEL", dataBean));
        } else {
            startActivity(new Intent(activity, IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", dataBean));
        }


    }
}
