/*
 * Shows a product's intro screens, then moves on to its detail screen. It first reports the
 * product as recently opened, then reads the "data" array of the JSON stored under
 * Constant.INTRO_LIST into introList. introList is shared state: the pager adapter takes its page
 * count and contents from it, and the Next button and label use its length to find the last page.
 * If that array is missing, empty or unparseable, the activity opens IntroDetailActivity at once
 * and finishes.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityIntroBinding;
import com.testing.hypnoworld.databinding.IntroScreen8Binding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.HomeProductModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the intro screens cached under INTRO_LIST before a product, records the product as
 * recent, and then opens IntroDetailActivity with the same HOME_PRODUCT_MODEL.
 */
public class IntroActivity extends BaseActivity {
    private static final String TAG = "IntroActivity";

    private ActivityIntroBinding binding;
    private AppCompatActivity activity;
    private StoreUserData storeUserData;
    private HomeProductModel.DataBean model;
    /**
     * Starts empty, so a missing or bad cache leaves a length of 0 rather than null.
     */
    private JSONArray introList = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        activity = this;
        SCREEN = TAG;
        storeUserData = new StoreUserData(activity);
        // This same parcelable is passed on unchanged to IntroDetailActivity by openIntroDetail.
        model = getIntent().getParcelableExtra("HOME_PRODUCT_MODEL");

        // Sent before the intro list is read, so the product is reported even when the activity
        // forwards at once.
        postProductRecentApi();

        try {
            // Only the "data" array is used; optJSONArray gives null when the key is absent or not
            // an array, which keeps the empty default.
            JSONArray data = new JSONObject(storeUserData.getString(Constant.INTRO_LIST)).optJSONArray("data");
            if (data != null) {
                introList = data;
            }
        } catch (JSONException e) {
            // A malformed cache is logged and treated as having no intro screens.
            e.printStackTrace();
        }
        // nothing cached yet: go straight on to the product
        if (introList.length() == 0) {
            openIntroDetail();
            return;
        }

        // The adapter reads introList directly, so it must be filled before this point and not
        // replaced afterwards.
        binding.viewPager.setAdapter(new IntroPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNextText(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the label for page 0 is set here.
        setNextText(0);
        binding.skip.setOnClickListener(v -> openIntroDetail());
        binding.next.setOnClickListener(v -> {
            // Advances one page, or leaves on the last one. With 3 screens, taps at positions 0
            // and 1 advance, and a tap at position 2 opens the detail screen.
            int position = binding.viewPager.getCurrentItem();
            if (position < introList.length() - 1) {
                binding.viewPager.setCurrentItem(position + 1);
            } else {
                openIntroDetail();
            }
        });
    }

    private void setNextText(int position) {
        // With 3 screens, positions 0 and 1 show the next label and position 2 shows the continue
        // label.
        binding.next.setText(position < introList.length() - 1 ? R.string.intro_screen_next : R.string.intro_screen_continue);
    }

    private void openIntroDetail() {
        startActivity(new Intent(activity, IntroDetailActivity.class).putExtra("HOME_PRODUCT_MODEL", model));
        // Finishing removes this screen from the back stack, so Back from the detail screen does
        // not return to the intros.
        finish();
    }

    private void postProductRecentApi() {
        try {
            // The token is read from StoreUserData under "token", and the request runs in the
            // background while the intro screens show.
            RetrofitUtils.callAPI().postProductRecentTbl(storeUserData.getString("token"), model.getId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The body is read once, and only on success; string() consumes the
                            // stream.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    Log.d(TAG, "onResponse: " + response.body().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Failures are only logged, and the intro flow never waits on this
                            // call.
                            Log.d(TAG, "onResponse: " + t.getMessage());
                        }
                    });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // If the client cannot be built, the product is simply not reported and the screen
            // carries on.
            e.printStackTrace();
        }
    }

    private class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return introList.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page root itself, so the key and the view are the same
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container two steps below.
            IntroScreen8Binding pageBinding = IntroScreen8Binding.inflate(getLayoutInflater(), container, false);
            JSONObject page = introList.optJSONObject(position);
            // A non-object entry leaves the page with empty text and no image rather than failing.
            if (page != null) {
                pageBinding.title.setText(page.optString("title"));
                pageBinding.description.setText(page.optString("description"));
                // Glide.with(activity) ties the image request to this activity's lifecycle.
                Glide.with(activity).load(page.optString("image")).into(pageBinding.image);
            }
            container.addView(pageBinding.getRoot());
            return pageBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the root view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
