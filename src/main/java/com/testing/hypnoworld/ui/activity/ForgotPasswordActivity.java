/*
 * Sends the entered email to the forgot-password endpoint and reports the server's reply. A loader
 * shows from the tap until the request finishes, fails, or cannot be built. Status "1" opens a
 * dialog, and confirming it closes this screen. Any other status shows the server's msg as a
 * toast.
 */
package com.testing.hypnoworld.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityForgotPasswordBinding;
import com.testing.hypnoworld.listener.AlertDialogListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.utils.Constant;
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

public class ForgotPasswordActivity extends BaseActivity {
    private AppCompatActivity activity;
    private ActivityForgotPasswordBinding binding;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        activity = this;
        SCREEN = ForgotPasswordActivity.class.getSimpleName();
        customLoader = new CustomLoader(activity, false);

        init();

    }

    private void init() {

        binding.imgBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Each tap starts a new request. The email text is sent exactly as typed, including when
        // it is empty.
        binding.resetPassword.setOnClickListener(v -> callForgotPasswordAPI());
    }

    private void callForgotPasswordAPI() {
        try {
            // The loader is shown before the call is built. Each exit path dismisses it: the start
            // of onResponse, onFailure, and the setup catch below.
            customLoader.show();


            Call<ResponseBody> responseBodyCall = RetrofitUtils
                    .callAPI()
                    .forgotPassword(binding.edtEmail.getText().toString());


            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The loader is dismissed first, so it closes even when the response is
                    // unsuccessful or its body cannot be parsed.
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseBody model = response.body();
                            try {
                                // The body must be a JSON object with both "status" and "msg". If
                                // either is missing, getString throws a JSONException. That
                                // exception is only printed, and the user sees nothing beyond the
                                // loader closing.
                                JSONObject jsonObject = new JSONObject(model.string());
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("1")) {
                                    Constant.showAlertDialog(activity,getString(R.string.mail_sent_successfully), msg, new AlertDialogListener() {
                                        @Override
                                        public void onYes() {
                                            // Confirming the success dialog leaves the screen the
                                            // same way the back button does.
                                            ForgotPasswordActivity.this.onBackPressed();
                                        }
                                    });
                                } else {
                                    Constant.showToast(activity, msg);
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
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
            // If building the API client fails, no request is made, so the loader is dismissed
            // here.
            if (customLoader != null) {
                customLoader.dismiss();
            }
            e.printStackTrace();
        }
    }
}
