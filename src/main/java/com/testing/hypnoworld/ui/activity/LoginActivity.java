/*
 * Signs a user in by name and password, by Google or by Facebook, and turns the server's reply
 * into stored session fields and the next screen. Clicks start a flow: the simple form calls
 * callLoginAPI directly, while the social buttons start the Google or Facebook flow, whose
 * listeners (registered in init_login and continueTask) pass the account data to callLoginAPI.
 * onActivityResult must forward sign-in results to those helpers, or their listeners never fire.
 * The install referrer is read asynchronously at startup into referralUrl, which social logins
 * send to the server. customLoader is shared by every path and is dismissed on each success,
 * cancel, error and failure branch.
 */
package com.testing.hypnoworld.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.testing.hypnoworld.databinding.ActivityLoginBinding;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.ui.model.LoginPojo;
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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class for User Login
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for the login request callback only; the other log calls use their own literal tags.
     */
    private String TAG = "LoginActivity";

    FacebookUtils facebook_utils;
    GoogleUtils google_utils;

    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;
    private ActivityLoginBinding binding;

    /**
     * Kept as a field so the referrer callback can read details from the same connection and end
     * it.
     */
    private InstallReferrerClient referrerClient;
    /**
     * Raw install referrer string, set only when the referrer service reports OK; it stays null
     * until then and is sent as-is with social logins.
     */
    private String referralUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_login);

        activity = this;
        SCREEN = "LoginActivity";
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);

        facebook_utils = new FacebookUtils(this);
        google_utils = new GoogleUtils(this);

        binding.txtForgotPassword.setOnClickListener(this);
        binding.txtSignUp.setOnClickListener(this);
        binding.llLogin.setOnClickListener(this);
        binding.rrGoogle.setOnClickListener(this);
        binding.rrFb.setOnClickListener(this);

        // The referrer lookup is asynchronous, so a social login started quickly may go out before
        // referralUrl has been set.
        getReferrerCode();
        init_login();
    }

    /**
     * Registers the Google listener first through continueTask, then the Facebook listener; both
     * must be in place before the user taps a social button.
     */
    public void init_login() {
        continueTask();

        facebook_utils.setFaceBookListener(new FacebookUtils.FaceBookListener() {

            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                // A successful Facebook login only yields a token; the profile arrives later in
                // onUserInfo after getUserDetails is requested.
                Log.d("facebook_utils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                facebook_utils.getUserDetails(loginResult.getAccessToken());
            }

            // Cancel and error only hide the loader that onClick showed; no message is shown to
            // the user.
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
                // An empty or null profile does nothing, so the loader from onClick stays visible
                // in that case.
                if (object != null && object.length() > 0) {

                    Log.d("facebook_utils", "onUserInfo : " + object.toString());

                    try {
                        facebook_utils.stopTrackingAccessToken();
                        // The profile picture URL is built from the Graph user id rather than read
                        // from the response.
                        String img_url = "https://graph.facebook.com/"
                                + object.getString("id") + "/picture?type=large";
                        try {
                            String username = object.getString("name");
                            // optString falls back to the sentinel "noemail" when the account
                            // shares no email, so a missing email and a literal "noemail" take the
                            // same branch.
                            String email = object.optString("email", "noemail");
                            String user_id = object.getString("id");
                            // Only accounts that expose an email are sent to the server; otherwise
                            // the loader is hidden and the user is asked to pick another account.
                            if (!email.equals("noemail")) {
                                callLoginAPI(username, email, user_id, "Facebook", img_url);
                            } else {
                                if (customLoader != null) {
                                    customLoader.dismiss();
                                }

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                                alertDialogBuilder.setMessage(
                                        "This account is not valid, Please use another Account.");
                                alertDialogBuilder.setNeutralButton("OK",
                                        (dialog, arg1) -> {

                                            dialog.dismiss();
                                        });

                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
            public void onFriendsInfo(JSONArray array) {
                if (array != null) {
                    Log.d("facebook_utils", "onFriendsInfo : " + array.toString());
                }
            }
        });
    }

    /**
     * Registers the Google sign-in listener; its three callbacks either hand the account to
     * callLoginAPI or hide the loader.
     */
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
                public void onLoginSuccess(GoogleSignInAccount acct) {
                    try {
                        Log.d("google_utils", "onLoginSuccess : " + acct.getId() + " : " + acct.getDisplayName());
                        // Signs out of the Google client right after reading the account; the
                        // display name, email, id and photo are already held in acct and are
                        // passed on afterwards.
                        google_utils.signOut();

                        // A missing photo URL is sent as an empty string rather than null.
                        callLoginAPI(acct.getDisplayName(), acct.getEmail(), acct.getId(), "Google",
                                acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "");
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
     * Runs two server checks in sequence: membership settings are fetched first, and only in their
     * onDone is the user's membership checked, so the second call always sees the loaded settings.
     */
    private void checkMembership() {
        Constant.getMemberShipSetting(LoginActivity.this, new CheckApiCallListener() {
            @Override
            public void onDone() {
                Constant.checkUserMembership(LoginActivity.this, new CheckApiCallListener() {
                    @Override
                    public void onDone() {
                        // Works on a copy of the stored download list, then deletes each file
                        // whose create date Constant.isOneMonthComplete reports as a month old
                        // against the stored CURRENT_TIME; the list entries themselves are not
                        // changed here.
                        ArrayList<AudioModel> downloadEarlier = new ArrayList<>(Constant.getAudioDownloadList(LoginActivity.this));
                        for (AudioModel model : downloadEarlier) {
                            if (Constant.isOneMonthComplete(storeUserData.getString("CURRENT_TIME"), model.getCreateDate())) {
                                try {
                                    File file = new File(model.getFile());
                                    // A file already gone is skipped, and a failing delete only
                                    // prints the stack trace so the loop continues.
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
     * For "Simple" logins the caller passes the typed name as name and the typed password as
     * emailOrPassword; for social logins it is the account email, and socialId is the provider's
     * user id.
     */
    private void callLoginAPI(String name, String emailOrPassword, String socialId, String loginType, String profileImage) {
        try {
            Call<ResponseBody> callRequest;
            String deviceInfo = Constant.getDeviceInfo(activity);
            // Only the simple path shows the loader here, because the social paths already showed
            // it in onClick when the button was tapped.
            if (loginType.equals("Simple")) {
                customLoader.show();
                callRequest = RetrofitUtils.callAPI().login(name, emailOrPassword, deviceInfo);
            } else {
                // The social call sends name twice and includes referralUrl and the device info
                // string.
                callRequest = RetrofitUtils.callAPI().socialLogin(name, name, emailOrPassword, socialId, loginType, profileImage, referralUrl, deviceInfo);

            }
            // The request runs asynchronously; every outcome below dismisses the loader first, so
            // the UI is unblocked even when nothing else happens.
            callRequest.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (customLoader != null)
                        customLoader.dismiss();
                    // An unsuccessful HTTP status or an empty body ends here silently, with no
                    // message to the user.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseBody responseBody = response.body();
                            try {
                                // ResponseBody.string() reads the stream once, so the text is kept
                                // in a local variable for Gson.
                                String responseBody_String = responseBody.string();

                                // the body carries the token and password, so it is not logged
                                Log.d(TAG, "onResponse: received");

                                Gson gson = new Gson();
                                LoginPojo loginPojo = gson.fromJson(responseBody_String, LoginPojo.class);

                                // Status "1" means the login was accepted; any other status shows
                                // the server's msg in a long toast and leaves the user on this
                                // screen.
                                if (loginPojo.getStatus().equals("1")) {
                                    // Only simple accounts with is_verify "0" are stopped for
                                    // email verification; social accounts go on even when
                                    // unverified. Nothing is stored in that case.
                                    if (loginPojo.getData().getIs_verify().equals("0") && loginPojo.getData().getLogin_type().equals("Simple")) {
                                        emailVerifyDialog();
                                    } else {
                                        // Membership checks start before the user fields below are
                                        // stored; their callbacks run later, on network
                                        // completion.
                                        checkMembership();
                                        storeUserData.setString("first_name", loginPojo.getData().getFirst_name());
                                        storeUserData.setString("last_name", loginPojo.getData().getLast_name());
                                        storeUserData.setString("email", loginPojo.getData().getEmail());
                                        storeUserData.setString("token", loginPojo.getData().getToken());
                                        // Numeric and possibly null fields go through
                                        // String.valueOf, so a null becomes the text "null" rather
                                        // than throwing.
                                        storeUserData.setString("user_id", String.valueOf(loginPojo.getData().getUser_id()));
                                        storeUserData.setString("password", String.valueOf(loginPojo.getData().getPassword()));
                                        storeUserData.setString("ProfileImage", String.valueOf(loginPojo.getData().getProfile_img()));
                                        // The flag is only ever set to true here; a later social
                                        // login does not reset it.
                                        if (loginPojo.getData().getLogin_type().equals("Simple"))
                                            storeUserData.setBoolean("IS_SIMPLE_TYPE", true);

                                        // is_signup "0" sends the user to the main screen; any
                                        // other value opens the referral screen.
                                        if (loginPojo.getData().getIs_signup().equals("0")) {
                                            if (customLoader != null)
                                                customLoader.dismiss();
                                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                            startActivity(intent);
                                        } else {
                                            if (customLoader != null)
                                                customLoader.dismiss();
                                            startActivity(new Intent(LoginActivity.this, ReferActivity.class));

                                        }
                                        // Closes the login screen after starting the next one, so
                                        // Back does not return here.
                                        finish();
                                    }
                                } else
                                    Toast.makeText(LoginActivity.this, loginPojo.getMsg(), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (customLoader != null)
                        customLoader.dismiss();
                }
            });
        }catch (NoSuchAlgorithmException e) {
            // These checked exceptions come from building the client or the request in the try
            // block; the request is then never sent, so the loader is hidden here.
            if (customLoader != null)
                customLoader.dismiss();
            e.printStackTrace();
        } catch (KeyManagementException e) {
            if (customLoader != null)
                customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /*When click on view*/
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; only the five views registered in onCreate
        // reach here.
        switch (view.getId()) {
            case R.id.txtForgotPassword:
                // open forgot password screen
                startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
            case R.id.txtSignUp:
                // open signup screen
                startActivity(new Intent(activity, SignUpActivity.class));
                break;
            // Shows the loader before the Google flow starts; the Google listener callbacks are
            // what dismiss it.
            case R.id.rrGoogle:
                //  go for login with google
                customLoader.show();
                google_utils.signIn();
                break;
            case R.id.rrFb:
                // go for login with facebook
                customLoader.show();
                // Logs out any earlier Facebook session before initViews starts a new login, and
                // the listener set in init_login gets the result.
                facebook_utils.logout();
                facebook_utils.initViews(this, null);
                break;
            case R.id.llLogin:
                // Each field is trimmed and checked in order, so only the first empty field gets
                // an error; a name and password of only spaces both count as empty.
                if (binding.edtName.getText().toString().trim().equals("")) {
                    binding.edtName.setError("Please enter name");
                } else if (binding.edtPassword.getText().toString().trim().equals("")) {
                    binding.edtPassword.setError("Please enter password");
                } else {
                    // The "id" and "Url" arguments are placeholders the simple branch of
                    // callLoginAPI never reads.
                    callLoginAPI(binding.edtName.getText().toString().trim(), binding.edtPassword.getText().toString().trim(),
                            "id", "Simple",
                            "Url");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are routed by request code: GoogleUtils.RC_SIGN_IN goes to the Google helper,
        // and every other code goes to the Facebook helper.
        if (GoogleUtils.RC_SIGN_IN == requestCode) {
            google_utils.onActivityResult(requestCode, resultCode, data);
        } else {
            facebook_utils.onActivityResult(requestCode, resultCode, data);
        }
    }

    //email not verify dialog
    private void emailVerifyDialog() {
        // Shown when a simple account has not verified its email; the user stays on the login
        // screen after dismissing it.
        new AlertDialog.Builder(this)
                .setTitle("Verify your account")
                .setMessage("Please verify account in the link send to email")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This method reads the install referrer and stores it as referral code.
     */
    public void getReferrerCode() {
        // Opens a connection to the Play install referrer service; the result arrives in the
        // listener below.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only the OK response is handled; any other response code leaves referralUrl null
                // and the connection open.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.d("Install_referral", "Connection establish");
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            referralUrl = response.getInstallReferrer();
                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: " + referralUrl);
                            // A referrer containing "utm_source" is treated as a campaign string
                            // and not saved as REFERRAL_CODE, but it is still kept in referralUrl
                            // and sent with social logins.
                            if (!response.getInstallReferrer().contains("utm_source")) {
                                storeUserData.setString("REFERRAL_CODE", referralUrl);
                            }
                            // The connection is closed only after a successful read; a
                            // RemoteException skips this call.
                            referrerClient.endConnection();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only logged; the connection is not retried.
                Log.d("TAG", "onInstallReferrerServiceDisconnected: ");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Hides a loader that may still be showing when the activity is destroyed mid-request, so
        // the dialog does not outlive its window.
        super.onDestroy();
        if (customLoader != null)
            customLoader.dismiss();
    }
}
