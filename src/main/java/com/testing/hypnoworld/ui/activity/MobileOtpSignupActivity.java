/*
 * Signs the user in with a phone number, Facebook or Google, sending each through the backend
 * login API. The phone path goes from the next button to callLoginAPI with type "phone"; when the
 * server returns status "1", it opens VerifyMobileOtpActivity with the number and the server's
 * is_signup flag. Each social path shows the shared loader, starts the helper's flow, receives the
 * result in onActivityResult and then gets a listener callback, which calls callLoginAPI. A
 * successful social login stores the profile in StoreUserData, starts the membership check and
 * opens MainActivity. The install referrer is read asynchronously at startup and sent with every
 * login call.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityMobileOtpSignupBinding;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.ui.model.MobileLoginPojo;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.FacebookUtils;
import com.testing.hypnoworld.utils.GoogleUtils;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileOtpSignupActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMobileOtpSignupBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;
    /**
     * Kept as a field so the asynchronous setup callback can read the referrer and close the same
     * connection.
     */
    private InstallReferrerClient referrerClient;
    /**
     * The raw install referrer string. It is null until getReferrerCode's callback gets an OK
     * response, and it is passed as-is to both login endpoints.
     */
    private String REFERRAL_CODE;

    FacebookUtils facebook_utils;
    GoogleUtils google_utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_mobile_otp_signup);
        SCREEN = "LoginActivity";
        // One loader shared by every flow. A click or the phone call shows it, and each terminal
        // callback dismisses it.
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        facebook_utils = new FacebookUtils(MobileOtpSignupActivity.this);
        google_utils = new GoogleUtils(MobileOtpSignupActivity.this);

        // Links the picker to the edit text, so getFullNumberWithPlus in onClick can join the
        // chosen country code to the typed number.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.countryCodeEditText);

        //click event
        binding.nextButton.setOnClickListener(this);
        binding.rrGoogle.setOnClickListener(this);
        binding.rrFb.setOnClickListener(this);
        binding.txtEmailLogin.setOnClickListener(this);
        // The referrer lookup is asynchronous. A login started before its callback runs sends a
        // null referral code.
        getReferrerCode();

        // Both social listeners are registered here, before any click can start a flow, so every
        // SDK result has a handler.
        init_login();
    }
    /**
     * Registers the Google listener (through continueTask) and the Facebook listener. Both end
     * either in callLoginAPI or in dismissing the loader.
     */
    public void init_login() {
        // continueTask() only for google login
        continueTask();

        facebook_utils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("facebook_utils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                // A successful SDK login only gives a token. The profile is requested with it and
                // handled in onUserInfo below.
                facebook_utils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                Log.d("facebook_utils", "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException exception) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                Log.d("facebook_utils", "onLoginError : " + exception.getMessage());
            }

            @Override
            public void onUserInfo(JSONObject object) {
                // A null or empty profile object is ignored entirely.
                if (object != null && object.length() > 0) {
                    Log.d("facebook_utils", "onUserInfo : " + object.toString());

                    try {
                        facebook_utils.stopTrackingAccessToken();
                        // getString("id") can throw here. That case is handled by the outer catch,
                        // which dismisses the loader.
                        String profileImageUrl = "https://graph.facebook.com/" + object.getString("id") + "/picture?type=large";
                        String first_name, email, id;
                        try {
                            first_name = object.getString("name");

                            // Email is optional in the profile JSON. A missing email becomes the
                            // "noemail" marker, so the account is refused with a dialog below and
                            // never sent to the API.
                            try {
                                email = object.getString("email");
                            } catch (JSONException e) {
                                email = "noemail";
                                e.printStackTrace();
                            }
                            id = object.getString("id");

                            if (!email.equals("noemail")) {
                                callLoginAPI(first_name, email, id, "Facebook", profileImageUrl);
                            } else {
                                if (customLoader != null) {
                                    customLoader.dismiss();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("This account is not valid, Please use another Account.");
                                builder.setNeutralButton("OK", (dialog, which) -> dialog.dismiss());
                                builder.create().show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (customLoader != null) {
                                customLoader.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (customLoader != null) {
                            customLoader.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray object) {
                // Friends data is only logged and never used for login.
                if (object != null) {
                    Log.d("facebook_utils", "onFriendsInfo : " + object.toString());
                }
            }
        });
    }

    // only for google login
    private void continueTask() {
        try {
            google_utils.setGoogleListener(new GoogleUtils.GoogleListener() {
                @Override
                public void onConnectionFailed(int errorCode, String errorMessage) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }

                    Log.d("google_utils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
                }

                @Override
                public void onLoginSuccess(GoogleSignInAccount signInAccount) {
                    try {
                        String gPlusId;
                        String first_name;
                        String email;
                        String gPlusImage = "";

                        Log.d("google_utils", "onLoginSuccess : " + signInAccount.getId() + " : " + signInAccount.getDisplayName());

                        // Signs out right after success. The fields below are read from the
                        // signInAccount object that was already returned, not from a live session.
                        google_utils.signOut();

                        first_name = signInAccount.getDisplayName();
                        email = signInAccount.getEmail();
                        gPlusId = signInAccount.getId();

                        // With no photo, an empty string is sent as the image URL.
                        if (signInAccount.getPhotoUrl() != null) {
                            gPlusImage = signInAccount.getPhotoUrl().toString();
                        }

                        callLoginAPI(first_name, email, gPlusId, "Google", gPlusImage);

                    } catch (Exception e) {
                        e.printStackTrace();

                        if (customLoader != null) {
                            customLoader.dismiss();
                        }
                    }
                }

                @Override
                public void onFailed(Status status) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }

                    Log.d("google_utils", "onFailed he: " + status.getStatusCode() + " : " + status.getStatusMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chains two asynchronous calls: membership settings first, then the user's membership status
     * with true as the extra argument. Only after both finish does it delete downloaded audio
     * files that are a month old or older, measured from the stored CURRENT_TIME.
     */
    private void checkMembership(){
        Constant.getMemberShipSetting(activity, new CheckApiCallListener() {
            @Override
            public void onDone() {
                Constant.checkUserMembership(activity, new CheckApiCallListener() {
                    @Override
                    public void onDone() {
                        // The loop runs over a copy of the download list returned by Constant.
                        List<AudioModel> audioModels = new ArrayList<>(Constant.getAudioDownloadList(activity));
                        // Iterate over a copy of the list
                        for (AudioModel audio : audioModels) {
                            if (Constant.isOneMonthComplete(storeUserData.getString("CURRENT_TIME"), audio.getCreateDate())) {
                                // Each file's deletion is wrapped on its own, so one failing file
                                // does not stop the rest. The result of delete() is ignored.
                                try {
                                    // Delete the file from the internal storage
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
     * For type "phone", first_name carries the full number and only it, the type, the referral
     * code and the device info reach mobill_login. For example, onClick passes ("+15551234567",
     * ",", "id", "phone", "Url"). Other types go to socialLogin, with first_name sent twice (as
     * both name arguments).
     */
    private void callLoginAPI(String first_name, String email, String uid, String login_type, String image_url) {
        try {
            String device_info = Constant.getDeviceInfo(activity);

            Call<ResponseBody> call;
            if(login_type.equals("phone")){
                // Only the phone path shows the loader here. The social paths already showed it at
                // click time.
                customLoader.show();
                call = RetrofitUtils.callAPI().mobill_login(first_name, login_type,REFERRAL_CODE,device_info);

            }
            else {
                call = RetrofitUtils.callAPI().socialLogin(first_name, first_name, email, uid, login_type, image_url,REFERRAL_CODE,device_info);
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }

                    // An unsuccessful response or an empty body only dismisses the loader and
                    // shows the user nothing.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseBody myResponse = response.body();
                            try {
                                String res = myResponse.string();
                                Log.d("TAG", "onResponse: "+res);
                                Gson gson = new Gson();
                                MobileLoginPojo data = gson.fromJson(res, MobileLoginPojo.class);
                                // "1" is the success status. Any other status shows the server's
                                // msg as a long toast.
                                if (data.getStatus().equals("1")) {
                                    if(login_type.equals("phone")){
                                        // is_signup is not read from MobileLoginPojo, so the raw
                                        // body is parsed again, e.g.
                                        // {"status":"1","msg":"...","data":{"is_signup":"..."}},
                                        // to read data.is_signup.
                                        JSONObject jsonObject = new JSONObject(res);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");
                                        String dataJson = jsonObject.getString("data");
                                        String isSignup= new JSONObject(dataJson).getString("is_signup");
                                        if(status.equals("1")){
                                            // The verification screen gets the full phone number,
                                            // the source tag "Login" and the is_signup string.
                                            // This screen is finished so back does not return to
                                            // it.
                                            startActivity(new Intent(activity,VerifyMobileOtpActivity.class).putExtra("PHONE_NUMBER",first_name).putExtra("From","Login").putExtra("IsSignup",isSignup));
                                            finish();
                                        }
                                        else{
                                            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
                                        }

                                    }else{
                                        // The membership check runs asynchronously and is not
                                        // awaited before MainActivity opens.
                                        checkMembership();
                                        storeUserData.setString("first_name",data.getData().getFirst_name());
                                        storeUserData.setString("last_name",data.getData().getLast_name());
                                        storeUserData.setString("email",data.getData().getEmail());
                                        storeUserData.setString("token",data.getData().getToken());
                                        storeUserData.setString("user_id",data.getData().getUser_id()+"");
                                        // Concatenating with "" turns a null image into the text
                                        // "null" before it is stored.
                                        storeUserData.setString("ProfileImage",data.getData().getProfile_img()+"");
                                        // Only ever set to true here. A later non-"Simple" login
                                        // does not clear the flag in this code.
                                        if(data.getData().getLogin_type().equals("Simple")){
                                            storeUserData.setBoolean("IS_SIMPLE_TYPE",true);
                                        }
                                        if(customLoader!=null){
                                            customLoader.dismiss();
                                        }
                                        Intent intent= new Intent(activity, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                } else {
                                    Toast.makeText(activity, data.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only hides the loader and shows no message.
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });

        } catch (NoSuchAlgorithmException e) {
            if (customLoader != null) {
                customLoader.dismiss();
            }

            e.printStackTrace();
        } catch (KeyManagementException e) {
            if (customLoader != null) {
                customLoader.dismiss();
            }

            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Google request code goes to the Google helper. Every other request code is given to
        // the Facebook helper.
        if (GoogleUtils.RC_SIGN_IN == requestCode) {
            google_utils.onActivityResult(requestCode, resultCode, data);
        } else {
            facebook_utils.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Makes sure the loader is not left showing once the activity is gone.
        if (customLoader != null) {
            customLoader.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nextButton:
                String mobileNumber = binding.countryCodeEditText.getText().toString().trim();
                // Despite its name, this holds the full number, e.g. country code 91 and typed
                // 9876543210 give "+919876543210". mobileNumber is used only for the empty check.
                String countryCode = binding.countryCodePicker.getFullNumberWithPlus();
                if (Constant.isNetworkAvailable(activity)) {
                    if(!mobileNumber.isEmpty()) {
                        callLoginAPI(countryCode,",","id","phone", "Url");
                    }
                    else {
                        Toast.makeText(activity,"Please enter your mobile number",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Please check your network..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rrFb:
                if (Constant.isNetworkAvailable(activity)) {
                    customLoader.show();
                    // Logs out any previous Facebook session first, so each click starts a new
                    // login and the result arrives through the listener set in init_login.
                    facebook_utils.logout();
                    facebook_utils.initViews(MobileOtpSignupActivity.this,null);
                } else {
                    Toast.makeText(activity, "Please check your network..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rrGoogle:
                if (Constant.isNetworkAvailable(activity)) {
                    customLoader.show();
                    google_utils.signIn();
                } else {
                    Toast.makeText(activity, "Please check your network..!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtEmailLogin:
                // Opens email login without finishing this screen, so back returns here.
                startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }
    /**
     * Connects to the Play install referrer service. On success it stores the referrer in
     * REFERRAL_CODE, and sometimes in StoreUserData, then closes the connection.
     */
    public void getReferrerCode(){
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    // Only OK is handled. Any other setup result leaves REFERRAL_CODE null.
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        Log.d("Install_referral","Connection establish");
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referralCode = response.getInstallReferrer();
                            REFERRAL_CODE = referralCode;
                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: "+REFERRAL_CODE);
                            // Referrers containing "utm_source" are still sent with login calls
                            // but are not saved under "REFERRAL_CODE". Any other referrer string
                            // is saved.
                            if (!response.getInstallReferrer().contains("utm_source")) {
                                storeUserData.setString("REFERRAL_CODE",REFERRAL_CODE);
                            }

                            referrerClient.endConnection();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d("TAG", "onInstallReferrerServiceDisconnected: ");
            }
        });
    }

}
