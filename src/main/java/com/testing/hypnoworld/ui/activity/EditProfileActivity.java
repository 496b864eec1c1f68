/*
 * Edits either the user's name or email, chosen by the IS_FROM_NAME extra, and hides the fields of
 * the other mode. On submit, checkVerify fills firstName, lastName and email. The edited values
 * come from the fields and the untouched ones from StoreUserData, so profileEdit always gets all
 * three. After a status "1" reply, an alert dialog shows the server message. Its onYes writes only
 * the edited values back to StoreUserData and closes the screen.
 */
package com.testing.hypnoworld.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityEditProfileBinding;
import com.testing.hypnoworld.listener.AlertDialogListener;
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

public class EditProfileActivity extends BaseActivity {

    private ActivityEditProfileBinding binding;
    private AppCompatActivity activity;
    private StoreUserData storeUserData;
    /**
     * True means name mode and false means email mode. The missing extra defaults to false.
     */
    private boolean isFromName;
    private CustomLoader customLoader;

    /**
     * Written by checkVerify and read later by callProfileEditAPI and the dialog callback, so
     * checkVerify has to run first.
     */
    private String  lastName, firstName, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        activity = this;
        SCREEN = "EditProfileActivity";
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);


        isFromName = getIntent().getBooleanExtra("IS_FROM_NAME", false);

        init();
    }


    private void init() {
        if (isFromName) {
            binding.edtFirstName.setText(storeUserData.getString("first_name"));
            binding.edtLastName.setText(storeUserData.getString("last_name"));
            binding.title.setText(getString(R.string.edit_name));
            binding.emailLayout.setVisibility(View.GONE);
        } else {
            binding.edtEmail.setText(storeUserData.getString("email"));
            binding.nameLayout.setVisibility(View.GONE);
            binding.lastNameLayout.setVisibility(View.GONE);
            binding.title.setText(getString(R.string.edit_email));
        }

        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.submit.setOnClickListener(v -> {
            // The request is sent only when validation passes.
            if (checkVerify())
                callProfileEditAPI();
        });
    }

    private boolean checkVerify() {

        if (isFromName) {
            firstName = binding.edtFirstName.getText().toString();
            lastName = binding.edtLastName.getText().toString();
            // Name mode resends the stored email unchanged.
            email = storeUserData.getString("email");

            // isEmpty does not trim, so a name of only spaces passes.
            if (firstName.isEmpty()) {
                binding.edtFirstName.setError(getString(R.string.please_enter_first_name));
                // Returns at the first empty field, so only that field shows an error.
                return false;
            }

            if (lastName.isEmpty()) {
                binding.edtLastName.setError(getString(R.string.please_enter_last_name));
                return false;
            }
        } else {
            // Email mode resends the stored names unchanged.
            firstName = storeUserData.getString("first_name");
            lastName = storeUserData.getString("last_name");
            email = binding.edtEmail.getText().toString();

            if (email.isEmpty()) {
                binding.edtEmail.setError(getString(R.string.please_enter_email));
                return false;
            }
        }
        return true;
    }

    private void callProfileEditAPI() {
        try {
            customLoader.show();
            // Sends the values captured by the last checkVerify call.
            RetrofitUtils.callAPI().profileEdit(storeUserData.getString("token"), firstName, lastName, email)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                            // A non-2xx or empty response only dismisses the loader, with no
                            // message to the user.
                            if (response.isSuccessful() && response.body() != null) {
                                ResponseBody responseBody = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody.string());
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("1")) {
                                        Constant.showAlertDialog(activity, getString(R.string.profile_updated), msg, new AlertDialogListener() {
                                            @Override
                                            public void onYes() {
                                                // Local storage changes only after server success
                                                // and the user's confirmation in the dialog.
                                                if (isFromName) {
                                                    storeUserData.setString("first_name", firstName);
                                                    storeUserData.setString("last_name", lastName);
                                                } else {
                                                    storeUserData.setString("email", email);
                                                }
                                                onBackPressed();
                                            }
                                        });
                                    } else {
                                        Constant.showToast(activity, msg);
                                    }
                                } catch (JSONException | IOException e) {
                                    // Parse errors are only logged, so the screen stays open with
                                    // no feedback.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure only dismisses the loader. The user sees no
                            // message.
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // callAPI can throw these checked exceptions before any request is sent.
            if (customLoader != null) {
                customLoader.dismiss();
            }
            e.printStackTrace();
        }
    }


}
