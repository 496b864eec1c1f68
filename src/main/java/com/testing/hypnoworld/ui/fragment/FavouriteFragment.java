/*
 * Loads the user's favourite products from the server and shows them in a two-column grid,
 * switching to a no-data layout when there are none. onCreateView sets the screen name, reports it
 * through BaseFragment, and builds the loader and stored-preference helper. It then runs init,
 * which creates the empty list and adapter before the first request. The list is shared with the
 * adapter and only cleared and refilled in place. onResume reloads only when the
 * IS_FAVOURITE_API_CALL flag is set. A tap opens the product or, for non-free items without
 * membership, the purchase dialog.
 */
package com.testing.hypnoworld.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.FragmentFavrouriteBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.IntroActivity;
import com.testing.hypnoworld.ui.activity.IntroDetailActivity;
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

/**
 * Registered as the adapter's click listener, so grid taps arrive in onItemClick with an index
 * into arrayList.
 */
public class FavouriteFragment extends BaseFragment implements ItemClickListener {

    private static final String TAG = "FavouriteFragment";

    private FragmentFavrouriteBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    /**
     * Created once in setFavouriteAdapter and passed to the adapter. Later updates clear and
     * refill it rather than replace it, so the adapter keeps seeing the same list.
     */
    private ArrayList<HomeProductModel.DataBean> arrayList;
    private ExploreDetailListAdapter adapter;
    private String titleName, productId;
    private StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favrourite, container, false);
        activity = getActivity();
        // Must come before super.onCreateView, which is where BaseFragment reads SCREEN and
        // reports it.
        SCREEN = TAG;
        // The returned view is ignored; the layout comes from the data binding above.
        super.onCreateView(inflater, container, savedInstanceState);
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        // Runs after the loader and storeUserData exist, because the request shows the loader and
        // reads the token.
        init();
        return binding.getRoot();
    }

    private void init() {
        // The adapter is set up first so that the callback has a list and adapter to fill.
        setFavouriteAdapter();
        getFavouriteProductApi();
    }

    private void setFavouriteAdapter() {
        arrayList = new ArrayList<>();
        // Two spans, so 5 favourites fill 3 rows, with the last row holding one item.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ExploreDetailListAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from init. The flag is cleared before reloading, so each time it is
        // set elsewhere causes one extra request.
        if (storeUserData.getBoolean("IS_FAVOURITE_API_CALL")) {
            storeUserData.setBoolean("IS_FAVOURITE_API_CALL", false);
            getFavouriteProductApi();
        }
    }

    private void getFavouriteProductApi() {
        try {
            // Shown before the request. It is dismissed in onResponse and in onFailure.
            customLoader.show();
            // Sends the stored token with the request. enqueue runs it in the background, and
            // Retrofit on Android delivers the callbacks on the main thread.
            RetrofitUtils.callAPI().getFavouriteProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) customLoader.dismiss();
                    // On an unsuccessful status or an empty body, only the loader is dismissed;
                    // the list and layout stay as they were.
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            // ResponseBody.string reads and closes the body, so it can be read
                            // only once.
                            String defaultResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + defaultResponse);
                            HomeProductModel model = new Gson().fromJson(defaultResponse, HomeProductModel.class);
                            // Only status "1" replaces the list contents. With any other status
                            // the old items stay, and the size check below decides which layout
                            // shows.
                            if (model.getStatus().equals("1")) {
                                arrayList.clear();
                                // Null data leaves the list empty after the clear, which leads to
                                // the no-data layout.
                                if (model.getData() != null)
                                    arrayList.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            }

                            // This runs whatever the status is, so an empty list always shows the
                            // no-data layout. A non-empty list swaps the RecyclerView back in. The
                            // text comes from the activity, as the fragment may be detached by now.
                            if (arrayList.size() == 0) {
                                Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, activity.getString(R.string.no_favourite_data_found));
                            } else {
                                // removeAllViews detaches the RecyclerView if it is still a child,
                                // so it can be added again without already having a parent.
                                binding.inflateLayout.removeAllViews();
                                binding.inflateLayout.addView(binding.recyclerView);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (customLoader != null) customLoader.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The list and layout are left as they were after a network failure.
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes arrayList, the same list the adapter shows. For example, a "Premium" item
     * with MEMBERSHIP_STATUS "0" opens the purchase dialog.
     */
    @Override
    public void onItemClick(int position, String className) {
        // Items marked "Free" open for everyone. For any other item, the purchase dialog appears
        // unless MEMBERSHIP_STATUS is "1", when it opens too.
        if (arrayList.get(position).getMembership().equals("Free")) {
            openActivity(arrayList.get(position));
        } else if (!storeUserData.getString("MEMBERSHIP_STATUS").equals("1")) {
            Constant.openPlanPurchaseDialog(activity);
        } else {
            openActivity(arrayList.get(position));
        }
    }

    /**
     * SHOW_INTRO_SCREEN chooses between the intro screen and the detail screen. Both receive the
     * product under "HOME_PRODUCT_MODEL", which putExtra accepts only because DataBean is
     * Serializable or Parcelable.
     */
    private void openActivity(HomeProductModel.DataBean model) {
        if (storeUserData.getBoolean("SHOW_INTRO_SCREEN")) {
            startActivity(new Intent(activity, IntroActivity.class).putExtra("HOME_PRODUCT_MODEL", model));
        } else {
            startActivity(new Intent(activity, IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", model));
        }
    }
}
