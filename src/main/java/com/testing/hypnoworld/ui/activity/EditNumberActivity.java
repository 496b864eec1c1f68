/*
 * Lets the user enter a new phone number with a country code picker and submits it to change_phone
 * with the stored token. When the server answers with status "1", it opens VerifyMobileOtpActivity
 * with the full number and From set to "ChangeNumber". Any other answer is shown as a toast. It
 * extends AppCompatActivity rather than BaseActivity, so it repeats that class's locale wrapping
 * and configuration override itself, and reports no screen name.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.jokar.multilanguages.library.MultiLanguage;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityEditNumberBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditNumberActivity extends AppCompatActivity {

    private ActivityEditNumberBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = EditNumberActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_number);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);

        // Linking the edit text lets the picker combine the typed digits with the selected country
        // code.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.numberEdittext);

        binding.submit.setOnClickListener((View v) -> {

            String mobile = binding.numberEdittext.getText().toString().trim();
            // Gives "+" plus the country code plus the typed digits, and this full number is what
            // gets sent.
            String countryCodePicker = binding.countryCodePicker.getFullNumberWithPlus();

            // Only emptiness of the trimmed text is checked here, so no format check happens
            // before the API call.
            if (mobile.isEmpty()) {
                Toast.makeText(activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            } else {
                // The method name says login, but it calls change_phone with the stored token.
                callLoginAPI(countryCodePicker, storeUserData.getString("token"));
            }
        });

    }

    private void callLoginAPI(final String phoneNo, String token) {
        // Each outcome below dismisses this loader: response, failure, or an exception while
        // building the call.
        customLoader.show();
        try {
            RetrofitUtils.callAPI().change_phone(token, phoneNo).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // The body can be read as a string only once, so it is parsed right
                            // away.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Status is compared as the string "1". Any other value shows the
                            // server's msg.
                            if (status.equals("1")) {
                                startActivity(new Intent(activity, VerifyMobileOtpActivity.class)
                                        .putExtra("PHONE_NUMBER", phoneNo)
                                        .putExtra("From", "ChangeNumber"));
                            } else {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | IOException e) {
                            // A parse failure, for example a missing "msg" key, is only logged and
                            // the user sees nothing.
                            e.printStackTrace();
                        }
                    } else {
                        // Covers non-2xx responses and 2xx responses with no body.
                        Toast.makeText(activity, "Something went wrong..!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    Toast.makeText(activity, "Something Went wrong..!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while creating or enqueuing the call, before any callback
            // could run.
            e.printStackTrace();
            if (customLoader != null) {
                customLoader.dismiss();
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Same as BaseActivity: the override is replaced by the base context's configuration
            // so the MultiLanguage locale survives.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }
}
