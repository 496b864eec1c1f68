/*
 * Builds the home screen: it inflates a data-bound layout, shows a top banner and six product
 * rows, and fetches each row's items from the server with the stored token. Every row follows the
 * same pattern. A set method creates an empty list and an adapter that holds it, and the matching
 * request callback parses the JSON with Gson, appends items when the status is "1", and then
 * either hides the section or swaps in a no-data view. Before any of that, a chain of membership
 * calls deletes downloaded audio files older than a month. A click routes through its adapter's
 * tag to the right list. Premium items open at once, while other items are first posted as
 * recommended and opened only after the server answers with status "1".
 */
package com.testing.hypnoworld.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.FragmentHomeBinding;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.listener.ItemClickListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.IntroActivity;
import com.testing.hypnoworld.ui.activity.IntroDetailActivity;
import com.testing.hypnoworld.ui.adapter.FeatureListAdapter;
import com.testing.hypnoworld.ui.adapter.ProductRecentListAdapter;
import com.testing.hypnoworld.ui.adapter.RecentlyUpdateListAdapter;
import com.testing.hypnoworld.ui.adapter.RecommendedListAdapter;
import com.testing.hypnoworld.ui.adapter.TopDisplayAdapter;
import com.testing.hypnoworld.ui.adapter.TopFreeAudioAdapter;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.ui.model.HomeTopBannerData;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements ItemClickListener {

    /**
     * Used as the log tag for every request and also assigned to the inherited SCREEN field in
     * onCreateView.
     */
    private static final String TAG = "HomeFragment";

    /**
     * Captured once in onCreateView; the request callbacks use it for Glide, string resources and
     * intents, so they never call getActivity() after the fragment may have detached.
     */
    private Activity activity;
    private FragmentHomeBinding binding;
    /**
     * Supplies the "token" sent with every request, "CURRENT_TIME" for the download expiry check
     * and the "SHOW_INTRO_SCREEN" flag that picks which activity opens.
     */
    private StoreUserData storeUserData;
    /**
     * Shown only when a click posts a recommendation; that callback and the feature-row callback
     * both dismiss it on every outcome they handle.
     */
    private CustomLoader customLoader;

    /// List
    private ArrayList<HomeProductModel.DataBean> topDisplayArrayList, topFreeAudioArrayList, recentlyUpdateArrayList, recommendedProductArrayList, productRecentArrayList, featureProductArrayList;

    /**
     * Each adapter keeps the list it was built with, so the callbacks mutate that same list in
     * place and call notifyDataSetChanged rather than handing the adapter a new list.
     */
    private TopDisplayAdapter topDisplayAdapter;
    private TopFreeAudioAdapter topFreeAudioAdapter;
    private RecentlyUpdateListAdapter recentlyUpdateListAdapter;
    private RecommendedListAdapter recommendedListAdapter;
    private ProductRecentListAdapter productRecentListAdapter;
    private FeatureListAdapter featureListAdapter;
    private ArrayList<HomeTopBannerData.DataBean> topBannerDataArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        // Sets the inherited SCREEN field to this fragment's tag.
        SCREEN = TAG;
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);
        // Runs last because init and every callback it starts read binding, activity and
        // storeUserData.
        init();


        return binding.getRoot();

    }


    private void init() {

        // Runs three steps in order: the membership setting call, then the membership check inside
        // its onDone, then the download cleanup inside that onDone. The cleanup runs only if both
        // calls report done.
        Constant.getMemberShipSetting(activity, new CheckApiCallListener() {
            @Override
            public void onDone() {
                Constant.checkUserMembership(activity, new CheckApiCallListener() {
                    @Override
                    public void onDone() {

                        // Iterates a separate copy of the stored download list rather than the
                        // list as returned.
                        ArrayList<AudioModel> arrayList = Constant.getAudioDownloadList(activity);
                        ArrayList<AudioModel> deletedArrayList = new ArrayList<>(arrayList);

                        for (AudioModel audioModel : deletedArrayList) {

                            // Compares the stored "CURRENT_TIME" with each entry's create date.
                            // Only entries that Constant.isOneMonthComplete reports as a month old
                            // have their file deleted.
                            if (Constant.isOneMonthComplete(storeUserData.getString("CURRENT_TIME"), audioModel.getCreateDate())) {
                                try {
                                    // Only the file on disk is removed. A path that no longer
                                    // exists is skipped, and any exception is printed so that one
                                    // bad entry does not end the loop.
                                    File file = new File(audioModel.getFile());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }, false);
            }
        });

        // The banner has no adapter or list, so its request starts without any setup.
        getTopBannerDataAPI();

        // Each set method creates the list and adapter that the next get method's callback fills,
        // so keep every pair in this order.
        setTopFreeAudio();
        getTopFreeAudio();


        setRecentlyUpdateAdapter();
        getRecentlyUpdatedProductAPI();


        setTopDisplayAdapter();
        getTopDisplayProductAPI();


        setRecommendedProductAdapter();
        getRecommendedProductAPI();


        // The recent row only gets its adapter here. Its request runs from onResume, which comes
        // after onCreateView, so the list already exists and reloads each time the screen returns.
        setProductRecentAdapter();

        setFeatureProductAdapter();
        getFeatureProductAPI();


    }


    private void setTopDisplayAdapter() {
        topDisplayArrayList = new ArrayList<>();
        // This row is the only vertical one; every other row scrolls horizontally.
        binding.topDisplayUpdate.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        topDisplayAdapter = new TopDisplayAdapter(activity, topDisplayArrayList, this);
        binding.topDisplayUpdate.setAdapter(topDisplayAdapter);

    }

    private void setTopFreeAudio() {

        topFreeAudioArrayList = new ArrayList<>();
        binding.topFreeAudio.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topFreeAudioAdapter = new TopFreeAudioAdapter(activity, topFreeAudioArrayList, this);
        binding.topFreeAudio.setAdapter(topFreeAudioAdapter);
    }

    private void setRecentlyUpdateAdapter() {
        recentlyUpdateArrayList = new ArrayList<>();
        binding.recRecentlyUpdate.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recentlyUpdateListAdapter = new RecentlyUpdateListAdapter(activity, recentlyUpdateArrayList, this);
        binding.recRecentlyUpdate.setAdapter(recentlyUpdateListAdapter);

    }

    private void setRecommendedProductAdapter() {
        recommendedProductArrayList = new ArrayList<>();
        binding.recRecommended.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recommendedListAdapter = new RecommendedListAdapter(activity, recommendedProductArrayList, this);
        binding.recRecommended.setAdapter(recommendedListAdapter);
    }


    private void setProductRecentAdapter() {
        productRecentArrayList = new ArrayList<>();
        binding.recProductRecent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        productRecentListAdapter = new ProductRecentListAdapter(activity, productRecentArrayList, this);
        binding.recProductRecent.setAdapter(productRecentListAdapter);
    }

    private void setFeatureProductAdapter() {
        featureProductArrayList = new ArrayList<>();
        binding.recFeature.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        featureListAdapter = new FeatureListAdapter(activity, featureProductArrayList, this);
        binding.recFeature.setAdapter(featureListAdapter);
    }


    /// API Calling
    private void getTopBannerDataAPI() {

        try {
            // The token is passed per call. Retrofit on Android delivers these callbacks on the
            // main thread, which lets them touch the views directly.
            RetrofitUtils.callAPI().getTopBannerData(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx reply or an empty body is ignored, and the banner keeps whatever
                    // the layout shows.
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            // string() reads and consumes the body, so it is read once and then
                            // parsed from this String.
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeTopBannerData homeTopBannerDataResponse = gson.fromJson(strResponse, HomeTopBannerData.class);

                            // The status arrives as the string "1" on success; any other value
                            // leaves the banner unchanged.
                            if (homeTopBannerDataResponse.getStatus().equals("1")) {

                                // Glide refuses a destroyed activity, as when home was left first.
                                if (homeTopBannerDataResponse.getData() != null && !activity.isDestroyed()) {
                                    binding.txtName.setText(homeTopBannerDataResponse.getData().getTitle1());
                                    binding.txtLabel.setText(homeTopBannerDataResponse.getData().getTitle2());
                                    binding.txtLabel2.setText(homeTopBannerDataResponse.getData().getTitle3());
                                    Glide
                                            .with(activity)
                                            .load(homeTopBannerDataResponse.getData().getImg_path())
                                            .into(binding.bannerImg);
                                }

                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request is only logged, and the banner stays as it was inflated.
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }


    private void getTopFreeAudio() {

        try {
            // Same request pattern as the banner, but the parsed data is a list that fills the
            // horizontal free-audio row.
            RetrofitUtils.callAPI().getTopFreeAudioProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    // Appends rather than replaces. This runs once per created
                                    // view, and setTopFreeAudio has just made a new, empty list.
                                    topFreeAudioArrayList.addAll(homeProductModel.getData());
                                    topFreeAudioAdapter.notifyDataSetChanged();
                                }

                            }

                            // Checked after the status test, so a status other than "1" or a null
                            // data list also hides the header text and the frame.
                            if (topFreeAudioArrayList.isEmpty()) {
                                binding.inflaterTextview5.setVisibility(View.GONE);
                                binding.inflateLayout5.setVisibility(View.GONE);
                            }

                            // Runs even after hiding, so the frame holds either the no-data layout
                            // or the row's RecyclerView.
                            inflateNoDataFound(topFreeAudioArrayList, binding.inflateLayout5, binding.topFreeAudio);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // callAPI declares these checked exceptions. If building the client fails, no request
            // is made and the row stays empty.
            e.printStackTrace();
        }

    }


    private void getTopDisplayProductAPI() {

        try {
            // Fills the vertical top-display row; its reply is handled the same way as the
            // free-audio row.
            RetrofitUtils.callAPI().getTopDisplayProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    topDisplayArrayList.addAll(homeProductModel.getData());
                                    topDisplayAdapter.notifyDataSetChanged();
                                }

                            }


                            // This section has a single container, so only topdisplayLayout is
                            // hidden, and that same frame goes to inflateNoDataFound.
                            if (topDisplayArrayList.isEmpty()) {
                                binding.topdisplayLayout.setVisibility(View.GONE);
                            }

                            inflateNoDataFound(topDisplayArrayList, binding.topdisplayLayout, binding.topDisplayUpdate);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }


    private void getRecentlyUpdatedProductAPI() {
        try {
            // Fills the recently-updated row, using the inflateLayout1 frame and the
            // inflaterTextview1 header.
            RetrofitUtils.callAPI().getRecentlyUpdatedProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    recentlyUpdateArrayList.addAll(homeProductModel.getData());
                                    recentlyUpdateListAdapter.notifyDataSetChanged();
                                }

                            }


                            if (recentlyUpdateArrayList.isEmpty()) {
                                binding.inflaterTextview1.setVisibility(View.GONE);
                                binding.inflateLayout1.setVisibility(View.GONE);
                            }

                            inflateNoDataFound(recentlyUpdateArrayList, binding.inflateLayout1, binding.recRecentlyUpdate);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    private void getRecommendedProductAPI() {
        try {
            // Fills the recommended row, using the inflateLayout2 frame and the inflaterTextview2
            // header.
            RetrofitUtils.callAPI().getRecommendedProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    recommendedProductArrayList.addAll(homeProductModel.getData());
                                    recommendedListAdapter.notifyDataSetChanged();
                                }

                            }


                            if (recommendedProductArrayList.isEmpty()) {
                                binding.inflaterTextview2.setVisibility(View.GONE);
                                binding.inflateLayout2.setVisibility(View.GONE);
                            }
                            inflateNoDataFound(recommendedProductArrayList, binding.inflateLayout2, binding.recRecommended);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }


    /**
     * Called from onResume rather than init, so this row reloads each time the fragment returns to
     * the foreground.
     */
    private void getProductRecentAPI() {
        try {
            RetrofitUtils.callAPI().getProductRecent(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    // Clearing first makes a reload replace the row instead of
                                    // stacking duplicates: three items followed by a reload that
                                    // returns three items still shows three, not six.
                                    productRecentArrayList.clear();
                                    productRecentArrayList.addAll(homeProductModel.getData());
                                    productRecentListAdapter.notifyDataSetChanged();
                                }

                            }


                            // shown again once the user has opened something (the row reloads on resume)
                            binding.inflaterTextview3.setVisibility(productRecentArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                            binding.inflateLayout3.setVisibility(productRecentArrayList.isEmpty() ? View.GONE : View.VISIBLE);

                            // Visibility is set both ways, so a row hidden on an empty reply comes
                            // back on a later non-empty reload.
                            inflateNoDataFound(productRecentArrayList, binding.inflateLayout3, binding.recProductRecent);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }


    private void getFeatureProductAPI() {
        try {
            // Fills the feature row and also dismisses the loader, which is harmless when the
            // loader was not showing.
            RetrofitUtils.callAPI().getFeatureProduct(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Dismissed before the status check, so the loader closes even for non-2xx
                    // replies.
                    if (customLoader != null) {

                        customLoader.dismiss();
                    }
                    
                    if (response.isSuccessful() && response.body() != null) {

                        ResponseBody responseBody = response.body();

                        try {
                            String strResponse = responseBody.string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            Gson gson = new Gson();
                            HomeProductModel homeProductModel = gson.fromJson(strResponse, HomeProductModel.class);

                            if (homeProductModel.getStatus().equals("1")) {

                                if (homeProductModel.getData() != null) {
                                    featureProductArrayList.addAll(homeProductModel.getData());
                                    featureListAdapter.notifyDataSetChanged();
                                }

                            }

                            if (featureProductArrayList.isEmpty()) {
                                binding.inflaterTextview4.setVisibility(View.GONE);
                                binding.inflateLayout4.setVisibility(View.GONE);
                            }

                            inflateNoDataFound(featureProductArrayList, binding.inflateLayout4, binding.recFeature);

                        } catch (IOException e) {
                            e.printStackTrace();


                            // Dismissed again after a failed body read; the call at the top of
                            // onResponse has already run.
                            if (customLoader != null) {

                                customLoader.dismiss();
                            }
                            
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    Log.d(TAG, "onResponse: " + t.getMessage());
                    
                    // A network failure also closes the loader before returning.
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
    public void onItemClick(int position, String tag) {

        // Each case assigns this or returns, and an unknown tag throws, so the post below never
        // receives the empty initial value.
        String productId = "";

        // The tags are strings that each adapter passes when it calls back, and each one selects
        // the list the position indexes into.
        switch (tag) {

            case "TopDisplayListAdapter":
                productId = topDisplayArrayList.get(position).getId();
                // Premium items open right away, show a "Premium" toast and return without posting
                // a recommendation.
                if (topDisplayArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(topDisplayArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;


            case "TopFreeAudioAdapter":
                productId = topFreeAudioArrayList.get(position).getId();
                if (topFreeAudioArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(topFreeAudioArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;

                }
                break;


            case "RecentlyUpdateListAdapter":
                productId = recentlyUpdateArrayList.get(position).getId();
                if (recentlyUpdateArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(recentlyUpdateArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;


            case "RecommendedListAdapter":
                productId = recommendedProductArrayList.get(position).getId();
                if (recommendedProductArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(recommendedProductArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;


            case "ProductRecentListAdapter":
                productId = productRecentArrayList.get(position).getId();
                if (productRecentArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(productRecentArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;


            case "FeatureListAdapter":
                productId = featureProductArrayList.get(position).getId();
                if (featureProductArrayList.get(position).getMembership().equals("Premium")) {
                    openActivity(featureProductArrayList.get(position));
                    Toast.makeText(activity, "Premium", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            default:
                // A tag that matches no row is treated as a programming error rather than ignored.
                throw new IllegalStateException("Unexpected value: " + tag);

        }


        // Example: tag "RecommendedListAdapter" at position 2 with a non-Premium membership gives
        // item 2's id. It is posted here, and item 2 opens only if the reply's status is "1".
        postProductRecommendedAPI(position, tag, productId);


    }


    /**
     * Receives position and tag unchanged from onItemClick so the reply can reopen the same item
     * from the same list.
     */
    private void postProductRecommendedAPI(int position, String tag, String productId) {

        // Shown before enqueueing; the response, a parse failure and a network failure each
        // dismiss it.
        customLoader.show();

        try {
            RetrofitUtils.callAPI().postProductRecommended(storeUserData.getString("token"), productId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (customLoader != null) {

                        customLoader.dismiss();
                    }

                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();

                        try {
                            // Parsed with JSONObject instead of Gson because only two fields are
                            // read. getString throws JSONException if either key is missing, and
                            // that lands in the catch below.
                            JSONObject mainObj = new JSONObject(responseBody.string());
                            String status = mainObj.getString("status");
                            String msg = mainObj.getString("msg");
                            // A status other than "1" leaves the user on the home screen with
                            // nothing opened.
                            if (status.equals("1")) {


                                // Has no default branch because onItemClick has already rejected
                                // unknown tags before posting.
                                switch (tag) {

                                    case "TopDisplayListAdapter":

                                        openActivity(topDisplayArrayList.get(position));
                                        break;


                                    case "TopFreeAudioAdapter":

                                        openActivity(topFreeAudioArrayList.get(position));
                                        break;


                                    case "RecentlyUpdateListAdapter":

                                        openActivity(recentlyUpdateArrayList.get(position));
                                        break;


                                    case "RecommendedListAdapter":

                                        openActivity(recommendedProductArrayList.get(position));
                                        break;


                                    case "ProductRecentListAdapter":

                                        openActivity(productRecentArrayList.get(position));
                                        break;


                                    case "FeatureListAdapter":

                                        openActivity(featureProductArrayList.get(position));
                                        break;

                                }

                            }


                        } catch (JSONException | IOException e) {
                            e.printStackTrace();

                            // Closes the loader once more after a parse or read failure.
                            if (customLoader != null) {

                                customLoader.dismiss();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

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


    private void openActivity(HomeProductModel.DataBean dataBean) {
        // A true flag sends the user through the intro screen first; otherwise the detail screen
        // opens directly.
        if (storeUserData.getBoolean("SHOW_INTRO_SCREEN")) {

            // The bean travels as an intent extra under "HOME_PRODUCT_MODEL", which requires
            // DataBean to be Serializable or Parcelable.
            Intent intentHomeProductModel = new Intent(activity, IntroActivity.class).putExtra("HOME_PRODUCT_MODEL", dataBean);
            startActivity(intentHomeProductModel);


        } else {
            Intent intentHomeProductModel = new Intent(activity, IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", dataBean);
            startActivity(intentHomeProductModel);

        }
    }

    /**
     * For an empty list, the no-data layout is put into inflateLayout. Otherwise inflateLayout is
     * emptied and the row's RecyclerView is placed back inside it. The text comes from the
     * activity, as a reply may arrive after the fragment is detached.
     */
    private void inflateNoDataFound(ArrayList<HomeProductModel.DataBean> list, FrameLayout inflateLayout,
                                    RecyclerView recyclerView) {

        // Example: a reply with no items leaves size 0, so the frame gets the no-data view with
        // the no_data_found string. A reply with four items removes the frame's children and puts
        // the RecyclerView back in.
        if (list.size() == 0) {
            Constant.inflateNoDataFoundLayout(activity, inflateLayout, (activity.getString(R.string.no_data_found)));
        } else {
            inflateLayout.removeAllViews();
            inflateLayout.addView(recyclerView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first display and on every return, refreshing the recent row while the other
        // rows keep what init loaded.
        getProductRecentAPI();


    }

}
