/*
 * Collects first name, last name, email and password, checks that each is non-empty in that order,
 * and posts them to the sign-up endpoint with the stored referral code and device info. A loader
 * is shown for the request and dismissed on the response, failure and client-error paths and in
 * onDestroy. The reply is JSON with "status" and "msg": status "1" shows a dialog that closes the
 * screen, and any other status shows msg as a toast.
 */
package com.testing.hypnoworld.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivitySignupBinding;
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

/**
 * Registers an email account. On success the server mails a verification link, and the screen
 * goes back to the email sign-in screen.
 */
public class SignUpActivity extends BaseActivity {
    private static final String TAG = "SignUpActivity";

    private ActivitySignupBinding binding;
    private AppCompatActivity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        activity = this;
        SCREEN = TAG;
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);

        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.signUp.setOnClickListener(v -> {
            // All four values are trimmed, so a whitespace-only field counts as empty, and spaces
            // around the password are not sent.
            String firstName = binding.edtFirstName.getText().toString().trim();
            String lastName = binding.edtLastName.getText().toString().trim();
            String email = binding.edtEmail.getText().toString().trim();
            String password = binding.edtPassword.getText().toString().trim();
            // Each tap reports only the first empty field. If last name and email are both empty,
            // only the last-name error shows.
            if (firstName.isEmpty()) {
                binding.edtFirstName.setError(getString(R.string.please_enter_first_name));
            } else if (lastName.isEmpty()) {
                binding.edtLastName.setError(getString(R.string.please_enter_last_name));
            } else if (email.isEmpty()) {
                binding.edtEmail.setError(getString(R.string.please_enter_email));
            } else if (password.isEmpty()) {
                binding.edtPassword.setError(getString(R.string.sign_up_screen_please_enter_password));
            } else {
                callSignUpAPI(firstName, lastName, email, password);
            }
        });
    }

    private void callSignUpAPI(String firstName, String lastName, String email, String password) {
        try {
            // The loader is shown before callAPI, so the catch below must dismiss it too.
            customLoader.show();
            // The referral code is whatever StoreUserData holds under "REFERRAL_CODE" at this
            // moment.
            RetrofitUtils.callAPI().signUp(firstName, lastName, email, password,
                    storeUserData.getString("REFERRAL_CODE"), Constant.getDeviceInfo(activity))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                            // A non-2xx response or an empty body dismisses the loader but shows
                            // no message.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    String res = response.body().string();
                                    Log.d(TAG, "onResponse: " + res);
                                    JSONObject jsonObject = new JSONObject(res);
                                    // getString throws JSONException when a key is missing; the
                                    // catch below logs it and no message is shown.
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    // Compared as a string; JSONObject.getString also turns a
                                    // numeric 1 into "1".
                                    if (status.equals("1")) {
                                        // the account is used only after the mailed link verifies it
                                        Constant.showAlertDialog(activity, getString(R.string.sign_up_screen_account_created), msg, () -> finish());
                                    } else {
                                        // Shows the server's msg as is, for a duplicate email or
                                        // any other rejection.
                                        Constant.showToast(activity, msg);
                                    }
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only removes the loader; the user sees no message.
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Reached when the client could not be built; the loader shown above is removed and
            // nothing is sent.
            if (customLoader != null) {
                customLoader.dismiss();
            }
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loader from outliving the activity's window if a request is
        // still running.
        if (customLoader != null) {
            customLoader.dismiss();
        }
    }
}
