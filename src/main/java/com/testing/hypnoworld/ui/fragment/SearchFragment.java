/*
 * Fetches the category list each time the view is created and shows it in a two-column grid, with
 * a no-data layout when the list ends up empty. getAllCategoryApi maps the reply with Gson into
 * AllCategoryPojo, refills arrayList in place and notifies the adapter. onItemClick reads the same
 * list by position and hands the picked DataBean to the details screen. No search runs here; the
 * field only opens another screen.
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
import com.testing.hypnoworld.databinding.FragmentSearchBinding;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.ExploreDetailsActivity;
import com.testing.hypnoworld.ui.activity.ExploreSearchViewActivity;
import com.testing.hypnoworld.ui.adapter.ExploreListAdapter;
import com.testing.hypnoworld.ui.model.AllCategoryPojo;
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
 * Search tab: a grid of categories, each opening ExploreDetailsActivity, and a search field that
 * opens ExploreSearchViewActivity.
 */
public class SearchFragment extends BaseFragment implements ItemClickListener {

    private static final String TAG = "SearchFragment";

    private FragmentSearchBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    /**
     * Filled only by getAllCategoryApi. onItemClick uses adapter positions as indexes into it, so
     * both must refer to this list.
     */
    private ArrayList<AllCategoryPojo.DataBean> arrayList;
    private ExploreListAdapter adapter;
    private StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SCREEN = TAG;
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        activity = getActivity();
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        init();
        return binding.getRoot();
    }

    private void init() {
        arrayList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The same list instance goes to the adapter and is later changed in place, followed by
        // notifyDataSetChanged. This fragment receives the clicks as the ItemClickListener.
        adapter = new ExploreListAdapter(activity, arrayList, this);
        binding.recyclerView.setAdapter(adapter);

        binding.search.setOnClickListener(v -> startActivity(new Intent(activity, ExploreSearchViewActivity.class)));
        // init runs from onCreateView, so the list is fetched again whenever the view is
        // recreated.
        getAllCategoryApi();
    }

    private void getAllCategoryApi() {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().getAllCategory(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) customLoader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            String defaultResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + defaultResponse);
                            AllCategoryPojo model = new Gson().fromJson(defaultResponse, AllCategoryPojo.class);
                            // Only status "1" replaces the contents, and a null data list leaves
                            // the list empty. Any other status keeps the previous items.
                            if (model.getStatus().equals("1")) {
                                arrayList.clear();
                                if (model.getData() != null)
                                    arrayList.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            }

                            // Checked for every parsed reply. For example, a first load with
                            // status "0" leaves the list empty, so the no-data layout is shown.
                            if (arrayList.size() == 0) {
                                Constant.inflateNoDataFoundLayout(activity, binding.inflateLayout, activity.getString(R.string.no_data_found));
                            } else {
                                // Clears any no-data view from inflateLayout and puts the grid
                                // back as its only child.
                                binding.inflateLayout.removeAllViews();
                                binding.inflateLayout.addView(binding.recyclerView);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            if (customLoader != null) customLoader.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position, String className) {
        // className is not used. The chosen DataBean travels as a Parcelable extra under
        // EXPLORE_MODEL.
        startActivity(new Intent(activity, ExploreDetailsActivity.class).putExtra("EXPLORE_MODEL", arrayList.get(position)));
    }
}
