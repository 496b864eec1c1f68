/*
 * Lets the user submit a referral code and then moves on to the main screen. The code field starts
 * with the stored REFERRAL_CODE value. Submit posts a non-empty code with the stored token, while
 * an empty code or the skip button goes straight to MainActivity. Only a response with status "1"
 * moves on; otherwise the server's msg is shown and the user stays here.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityReferBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferActivity extends BaseActivity {
    private static final String TAG = ReferActivity.class.getSimpleName();
    private Context context;
    private ActivityReferBinding binding;
    private StoreUserData storeUserData;
    private String refer;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer);
        View view = binding.getRoot();
        setContentView(view);
        context = ReferActivity.this;
        SCREEN = TAG;
        storeUserData = new StoreUserData(context);
        // The cast holds because context was just set to this activity.
        customLoader = new CustomLoader((Activity) context, false);
        init();
    }

    private void init() {

        binding.referCode.setText(storeUserData.getString("REFERRAL_CODE"));
        binding.submit.setOnClickListener(view -> {
            // Submitting an empty field sends no request, so it behaves like the skip button.
            if (!binding.referCode.getText().toString().isEmpty())
                callReferCodeApi();
            else
                openMainActivity();
        });
        binding.skip.setOnClickListener(view -> openMainActivity());

    }


    private void callReferCodeApi() {
        try {
            customLoader.show();
            // The code is read from the field at submit time, so any edits to the prefilled value
            // are what the server receives.
            Call<ResponseBody> call = RetrofitUtils.callAPI().postReferCode(storeUserData.getString("token"), binding.referCode.getText().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null)
                        customLoader.dismiss();

                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {

                            String responseData = responseBody.string();
                            Log.d(TAG, "onResponse: " + responseData);

                            JSONObject jsonObject = new JSONObject(responseData);
                            // Both keys must be present; a missing status or msg throws
                            // JSONException, which is only printed and leaves the user on this
                            // screen.
                            String status = jsonObject.getString("status"), message = jsonObject.getString("msg");

                            if (status.equals("1")) {
                                openMainActivity();
                            } else {
                                try {
                                    // The toast is wrapped so that a failure while showing it is
                                    // printed instead of escaping the callback.
                                    Constant.showToast(context, message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException | JSONException ex) {
                            ex.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the user stays here with the loader closed and can
                    // submit again.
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

    /**
     * finish removes this screen, so pressing back from MainActivity does not return to it.
     */
    private void openMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

}
