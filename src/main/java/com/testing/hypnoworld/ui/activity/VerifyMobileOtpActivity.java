/*
 * Checks a one-time code typed for the number passed in the launching Intent and lets the user ask
 * for a new code. The code goes to a sign-in endpoint or a number-change endpoint, chosen by the
 * "From" extra. Each of the three API methods shows the loader, enqueues a Retrofit call, and
 * closes the loader on response, on failure, and when RetrofitUtils.callAPI throws. After a
 * successful sign-in, the name, email, token, id, picture and number are stored in StoreUserData
 * before checkMembership starts. The next screen then opens straight away, without waiting for
 * those membership calls to finish.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityVerifyMobileOtpBinding;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.ui.model.MobileLoginPojo;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the OTP sent to PHONE_NUMBER. From "Login" it signs in and opens ReferActivity for a new
 * account (IsSignup not "0") or MainActivity; from "ChangeNumber" it stores the new number and
 * closes.
 */
public class VerifyMobileOtpActivity extends BaseActivity {
    /**
     * Also assigned to the inherited SCREEN field in onCreate.
     */
    private static final String TAG = "VerifyMobileOtpActivity";

    private ActivityVerifyMobileOtpBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;
    /**
     * Read once from the launching Intent, and any of them is null when its extra is missing. Both
     * comparisons call equals on the literal, so a missing "From" simply falls to the sign-in
     * path.
     */
    private String phoneNumber, from, isSignup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_verify_mobile_otp);
        SCREEN = TAG;
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);

        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        from = getIntent().getStringExtra("From");
        isSignup = getIntent().getStringExtra("IsSignup");

        // init runs last because it shows phoneNumber and its click handlers read the fields set
        // above.
        init();
    }

    private void init() {
        binding.txtPhoneNumber.setText(phoneNumber);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        // An empty or all-space code only raises a toast. "ChangeNumber" must match exactly, with
        // the same case, so any other value, including null, goes to the sign-in verification.
        binding.submit.setOnClickListener(v -> {
            String otp = binding.edtOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                Toast.makeText(activity, getString(R.string.verify_otp_please_enter), Toast.LENGTH_SHORT).show();
            } else if ("ChangeNumber".equals(from)) {
                callVerifyChangeNumberAPI(otp);
            } else {
                callVerifyOtpAPI(otp);
            }
        });
        // Resending needs only the stored number and the device info, not the typed code.
        binding.resendOtp.setOnClickListener(v -> callResendOtpAPI());
    }

    /**
     * Chains two server checks: checkUserMembership starts only after getMemberShipSetting calls
     * onDone, and the cleanup runs only after the second onDone. Each downloaded audio that
     * Constant.isOneMonthComplete flags, given the stored CURRENT_TIME and its createDate, has its
     * file deleted. The loop walks a copy of the list and never changes it, and a failing delete
     * is printed while the loop goes on.
     */
    private void checkMembership() {
        Constant.getMemberShipSetting(activity, new CheckApiCallListener() {
            @Override
            public void onDone() {
                Constant.checkUserMembership(activity, new CheckApiCallListener() {
                    @Override
                    public void onDone() {
                        List<AudioModel> audioModels = new ArrayList<>(Constant.getAudioDownloadList(activity));
                        for (AudioModel audio : audioModels) {
                            if (Constant.isOneMonthComplete(storeUserData.getString("CURRENT_TIME"), audio.getCreateDate())) {
                                try {
                                    File file = new File(audio.getFile());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * Sends the number, the typed code and the device info, then maps the body with Gson onto
     * MobileLoginPojo. A non-2xx or empty response, or a network failure, only closes the loader
     * and leaves the user here without a message.
     */
    private void callVerifyOtpAPI(String otp) {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().verify_otp(phoneNumber, otp, Constant.getDeviceInfo(activity)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // A ResponseBody can be read only once, so its text is kept in res.
                            String res = response.body().string();
                            Log.d(TAG, "onResponse: received");
                            MobileLoginPojo data = new Gson().fromJson(res, MobileLoginPojo.class);
                            // On status "1" the account data is stored and the next screen opens.
                            // Any other status shows the server's msg and keeps this screen open
                            // for another try.
                            if (data.getStatus().equals("1")) {
                                storeUserData.setString("first_name", data.getData().getFirst_name());
                                storeUserData.setString("last_name", data.getData().getLast_name());
                                storeUserData.setString("email", data.getData().getEmail());
                                storeUserData.setString("token", data.getData().getToken());
                                // Concatenation turns the value into text, so a null value here or
                                // in profile_img would be stored as the string "null".
                                storeUserData.setString("user_id", data.getData().getUser_id() + "");
                                storeUserData.setString("ProfileImage", data.getData().getProfile_img() + "");
                                storeUserData.setString(Constant.PHONE_NUMBER, phoneNumber);
                                // runs after the token is stored, so both calls carry it
                                checkMembership();

                                if ("0".equals(isSignup)) {
                                    startActivity(new Intent(activity, MainActivity.class));
                                } else {
                                    startActivity(new Intent(activity, ReferActivity.class));
                                }
                                // Finishing removes the code screen, so Back from the opened
                                // screen does not return here.
                                finish();
                            } else {
                                Toast.makeText(activity, data.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    /**
     * Sends the token stored at sign-in with the new number and the code. The server's msg is
     * shown for any status, but only status "1" saves the number and closes the screen. A missing
     * status or msg key throws JSONException, which is only printed.
     */
    private void callVerifyChangeNumberAPI(String otp) {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().verify_otp_change_number(storeUserData.getString("token"), phoneNumber, otp).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            if (status.equals("1")) {
                                storeUserData.setString(Constant.PHONE_NUMBER, phoneNumber);
                                finish();
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    /**
     * Shows the server's msg and leaves the typed code in the field.
     */
    private void callResendOtpAPI() {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().resend_otp(phoneNumber, Constant.getDeviceInfo(activity)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    /**
     * Closes the loader if a call is still pending when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLoader != null) {
            customLoader.dismiss();
        }
    }
}
