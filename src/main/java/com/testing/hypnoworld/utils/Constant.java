/*
 * Static helpers for the whole app, together with the string keys they use with StoreUserData. The
 * helpers check the network, show toasts and dialogs, launch share and browser intents, run
 * several Retrofit calls that copy server settings into storage, and do date arithmetic. Each API
 * helper builds its own CustomLoader and StoreUserData from the given Activity, enqueues an
 * asynchronous call (most of them send the stored TOKEN) and writes fields into storage when the
 * reply status is "1". Later readers depend on those writes; for example, changeButtonAsPerData
 * reads the membership and trial values that checkUserMembership and getMemberShipSetting store,
 * so those calls should have finished first. The date helpers work in milliseconds and count whole
 * days by integer division by 86,400,000.
 */
package com.testing.hypnoworld.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.AdapterNoDataFoundBinding;
import com.testing.hypnoworld.databinding.DialogPlanPurchaseBinding;
import com.testing.hypnoworld.listener.AlertDialogListener;
import com.testing.hypnoworld.listener.CheckApiCallListener;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.FreeTrialActivity;
import com.testing.hypnoworld.ui.model.AudioModel;
import com.testing.hypnoworld.ui.model.CheckUserMembershipModel;
import com.testing.hypnoworld.ui.model.CommonModel;
import com.testing.hypnoworld.ui.model.GetPagesModel;
import com.testing.hypnoworld.ui.model.IntroModel;
import com.testing.hypnoworld.ui.model.MemberShipPlanModel;
import com.testing.hypnoworld.ui.model.MemberShipSettingModel;
import com.wang.avi.CustomLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Covers the SimpleDateFormat in getMillisecondFromDate, which is built without an explicit Locale
 * and so uses the device's default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class Constant {

    /**
     * Declared without final, unlike most keys below, so any code can reassign this value at
     * runtime.
     */
    public static String CHANNEL_ID = "CHANNEL_ID";
    /**
     * Returns true only when an active network exists and reports itself connected. When there is
     * no active network, such as in airplane mode, the result is false. A true result says nothing
     * about whether the API host can be reached.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Uses the short duration. Toast needs a thread with a Looper, and the Retrofit callbacks in
     * this class call it on the main thread.
     */
    public static void showToast(Context context, String messages) {
        Toast.makeText(context, messages, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null title or message is replaced by an empty string before it reaches the builder. There is
     * only a positive button, and its handler calls onYes before dismissing, so listener must be
     * non-null or tapping Ok throws. Closing the dialog by back or an outside tap does not call
     * the listener.
     */
    public static void showAlertDialog(Context context, String title, String message, AlertDialogListener listener) {

        new AlertDialog.Builder(context)
                .setTitle(title == null ? "" : title)
                .setMessage(message == null ? "" : message)
                .setPositiveButton("Ok", (dialog, id) -> {
                    listener.onYes();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Replaces whatever the frame shows with the no-data view. Because the view is inflated with a
     * null parent, the root's XML layout params are dropped and addView applies the FrameLayout
     * defaults.
     */
    public static void inflateNoDataFoundLayout(Activity activity, FrameLayout framLayout, String title) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_no_data_found, null);
        // Clearing first keeps repeated calls from stacking several no-data views on top of each
        // other.
        framLayout.removeAllViews();
        framLayout.addView(view);
        AdapterNoDataFoundBinding binding = AdapterNoDataFoundBinding.bind(view);
        binding.title.setText(title);
    }

    /**
     * The intent is pinned to one package through setPackage. If that app is absent,
     * startActivityForResult throws ActivityNotFoundException, which lands in the catch and shows
     * the toast. The catch takes every exception, so any other failure shows the same message.
     */
    public static void whatsAppShare(Activity activity, String link) {
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, link);
            // Request code 1 comes back to this activity's onActivityResult, so the activity
            // should not use 1 for anything else.
            activity.startActivityForResult(waIntent, 1);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system chooser with plain text. A loader covers the screen while the chooser
     * appears, because startActivity returns at once and gives no signal when the chooser is
     * ready.
     */
    public static void shareAll(Activity activity,String link) {

        CustomLoader customLoader = new CustomLoader(activity, false);
        customLoader.show();

        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            waIntent.putExtra(Intent.EXTRA_TEXT, link);

            activity.startActivity(Intent.createChooser(waIntent, "share"));

            // The Handler binds to the calling thread's Looper, so this method must run on a
            // thread that has one, normally the main thread. The loader stays up for a fixed 2000
            // ms whatever the user does in the chooser.
            new Handler().postDelayed(customLoader::dismiss, 2000);

        } catch (Exception e) {
            // If building or starting the chooser throws, the loader is closed here so it is not
            // left on screen.
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Opens link in a browser and first tries one specific browser package. link must not be null,
     * because equals is called on it. An empty string is replaced by a fixed default address.
     */
    public static void openBrowser(Activity activity,String link) {
        if (link.equals("")) {
            link = "https://www.google.com";
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK makes the page open in its own task instead of on this activity's back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException ex) {
            // If the preferred browser is missing, the package restriction is cleared so any app
            // that handles ACTION_VIEW for the URI can take it. If no app can, the
            // ActivityNotFoundException from this second call reaches the caller.
            i.setPackage(null);
            activity.startActivity(i);
        }
    }

    /**
     * Shares the app's main drawable together with the link through the system chooser. The image
     * is first decoded from resources, then inserted into MediaStore to get a content URI other
     * apps can read. Each call therefore adds another image entry to the device's media store.
     */
    public static void whatsAppShareWithImage(Activity activity, String link) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        try {

            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_main);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage returns the content URI as a string, or null if the insert fails. A null
            // would make Uri.parse throw, and the catch below would handle it.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), b, "Title", null);
            Uri imageUri = Uri.parse(path);

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            waIntent.setType("image/png");
            // The content URI goes in EXTRA_STREAM and the link in EXTRA_TEXT, so a receiving app
            // can show both.
            waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            waIntent.putExtra(Intent.EXTRA_TEXT, link);
            // Grants the chosen app read access to the content URI for this share.
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(waIntent, "share"));

            // As in shareAll, the loader is dismissed after a fixed 2000 ms on the calling
            // thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    customLoader.dismiss();
                }
            }, 2000);

        } catch (Exception e) {
            // Any failure in decoding, inserting or launching ends here, which dismisses the
            // loader and logs the stack trace.
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the common app data with the stored token and caches the raw JSON. It then copies
     * the link of each known page into its own key, which later page readers pick up.
     */
    public static void getCommon(Activity activity) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            customLoader.show();
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .getCommon(storeUserData.getString(Constant.TOKEN));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // The loader is dismissed before the body is read, so it closes even when
                    // parsing fails.
                    customLoader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            Log.d("getCommon", "onResponse: " + responseStr);
                            CommonModel commonModel = new Gson().fromJson(responseStr, CommonModel.class);
                            // The raw reply is stored before the status is checked, so a reply
                            // whose status is not "1" still replaces COMMONMODELDATA.
                            storeUserData.setString(COMMONMODELDATA, responseStr);
                            if (commonModel.getStatus().equals("1")) {
                                ArrayList<CommonModel.DataBean.PagesBean> arrPages = new ArrayList<>();
                                arrPages.addAll(commonModel.getData().getPages());
                                for (int counter = 0; counter < arrPages.size(); counter++) {
                                    // A String switch compares exactly and is case-sensitive. A
                                    // page whose title matches none of the five cases is skipped.
                                    // If two pages share a title, the later one's link overwrites
                                    // the earlier one.
                                    switch (arrPages.get(counter).getTitle()) {
                                        case "Declamier":
                                            storeUserData.setString(RETURN_REFUND, arrPages.get(counter).getWebsiteLink());
                                            break;
                                        case "About us page":
                                            storeUserData.setString(ABOUT_US, arrPages.get(counter).getWebsiteLink());
                                            break;
                                        case "Terms and Condition":
                                            storeUserData.setString(TERMS_AND_CONDITION, arrPages.get(counter).getWebsiteLink());
                                            break;
                                        case "contact us page":
                                            storeUserData.setString(HELP_OR_CONTACT, arrPages.get(counter).getWebsiteLink());
                                            break;
                                        case "Private Policy":
                                            storeUserData.setString(PRIVACY_POLICY, arrPages.get(counter).getWebsiteLink());
                                            break;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // When the body cannot be read, the cache is set to an empty string so
                            // readers don't see a stale reply. An unsuccessful HTTP reply or a
                            // network failure leaves the previous cache untouched.
                            storeUserData.setString(COMMONMODELDATA, "");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("getCommon", "onResponse: " + t.getMessage());
                    customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the membership plans and caches the raw JSON under MEMBERSHIP_PLAN_RESPONSE. A reply
     * whose status is not "1", or a body that cannot be read, stores an empty string, so readers
     * must treat "" as "no plans". An unsuccessful HTTP reply or a network failure leaves the
     * earlier value in place.
     */
    public static void getMemberShipPlanList(Activity activity) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            customLoader.show();
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .getMembershipPlan(storeUserData.getString(Constant.TOKEN));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    customLoader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            Log.d("MemberShipPlanList", "onResponse: " + responseStr);
                            MemberShipPlanModel memberShipPlanModel = new Gson().fromJson(responseStr, MemberShipPlanModel.class);
                            if (memberShipPlanModel.getStatus().equals("1")) {
                                storeUserData.setString(Constant.MEMBERSHIP_PLAN_RESPONSE, responseStr);
                            } else {
                                storeUserData.setString(Constant.MEMBERSHIP_PLAN_RESPONSE, "");
                            }
                        } catch (IOException e) {
                            storeUserData.setString(Constant.MEMBERSHIP_PLAN_RESPONSE, "");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("MemberShipPlanList", "onResponse: " + t.getMessage());
                    customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the membership settings and stores the payment configuration and the free-trial
     * length. The callback calls checkApiCallListener.onDone on all of its paths: success, a
     * status other than "1", a read error, an HTTP error and a network failure. Callers can wait
     * on onDone before reading these keys. The outer catch does not call onDone, so the listener
     * is not notified if callAPI throws.
     */
    public static void getMemberShipSetting(Activity activity, CheckApiCallListener checkApiCallListener) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .getMembershipSetting(storeUserData.getString(Constant.TOKEN));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            // the body carries payment keys, so it is not logged
                            Log.d("MemberShipSetting", "onResponse");
                            MemberShipSettingModel memberShipSettingModel = new Gson().fromJson(responseStr, MemberShipSettingModel.class);
                            if (memberShipSettingModel.getStatus().equals("1")) {
                                // Only the first settings entry is read; any further entries in
                                // data are ignored.
                                MemberShipSettingModel.DataBean dataBean = memberShipSettingModel.getData().get(0);
                                storeUserData.setString(RAZORPAY_KEY_ID, dataBean.getRazorpay_key_id());
                                storeUserData.setString(RAZORPAY_MODE, dataBean.getRazorpay_mode());
                                storeUserData.setString(PAYTM_MODE, dataBean.getPaytm_mode());
                                storeUserData.setString(RAZORPAY_SECRET_KEY, dataBean.getRazorpay_secret_key());
                                storeUserData.setString(PAYTM_MERCHANT_KEY, dataBean.getPaytm_merchant_key());
                                storeUserData.setString(PAYTM_MERCHANT_ID, dataBean.getPaytm_merchant_id());
                                // FREE_TRIAL_DAYS is stored as returned, as a string, and
                                // changeButtonAsPerData inserts it into the trial button text.
                                storeUserData.setString(FREE_TRIAL_DAYS, dataBean.getFree_trial_days());
                                storeUserData.setString(RAZORPAY_STATUS, dataBean.getRazorpay_status());
                                storeUserData.setString(PAYTM_STATUS, dataBean.getPaytm_status());
                            }
                            // onDone runs after the status check whatever the status, so a status
                            // other than "1" also ends the wait, with the stored values left
                            // unchanged.
                            checkApiCallListener.onDone();
                        } catch (IOException e) {
                            checkApiCallListener.onDone();
                            e.printStackTrace();
                        }
                    } else {
                        // an error reply ends the wait as a failure does
                        checkApiCallListener.onDone();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("MemberShipSetting", "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    checkApiCallListener.onDone();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's membership and trial state and stores the status codes and messages that
     * changeButtonAsPerData reads. When isFavouriteCall is true the loader is not shown, which
     * keeps a quick background check from blocking the screen. As in getMemberShipSetting, the
     * callback calls apiCallListener.onDone on all of its paths, but the outer catch does not.
     */
    public static void checkUserMembership(Activity activity, CheckApiCallListener apiCallListener, boolean isFavouriteCall) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            if (!isFavouriteCall) {
                customLoader.show();
            }
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .checkUserMembership(storeUserData.getString(Constant.TOKEN));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            Log.d("CheckUserMembership", "onResponse: " + responseStr);
                            CheckUserMembershipModel checkUserMembershipModel = new Gson().fromJson(responseStr, CheckUserMembershipModel.class);
                            if (checkUserMembershipModel.getStatus().equals("1")) {
                                // The five fields are written only when the status is "1".
                                // Otherwise the earlier stored values remain and only a toast is
                                // shown.
                                storeUserData.setString(MEMBERSHIP_STATUS, checkUserMembershipModel.getMembership_status());
                                storeUserData.setString(MEMBERSHIP_MSG, checkUserMembershipModel.getMembership_msg());
                                storeUserData.setString(FREE_TRIAL_STATUS, checkUserMembershipModel.getFree_trial_status());
                                storeUserData.setString(FREE_TRIAL_MSG, checkUserMembershipModel.getFree_trial_msg());
                                // CURRENT_TIME stores the server-supplied time string exactly as
                                // received.
                                storeUserData.setString(CURRENT_TIME, checkUserMembershipModel.getCurrent_time());
                            } else {
                                // The toast is wrapped in its own try so that a failure to show
                                // it, for example if the activity is gone, cannot skip the onDone
                                // call that follows.
                                try {
                                    Constant.showToast(activity, "Something Wrong");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            apiCallListener.onDone();
                        } catch (IOException e) {
                            apiCallListener.onDone();
                            e.printStackTrace();
                        }
                    } else {
                        // an error reply ends the wait as a failure does
                        apiCallListener.onDone();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("CheckUserMembership", "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    apiCallListener.onDone();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the page list without a token and copies each known page's link into its storage
     * key. It uses the same five titles and keys as getCommon, so whichever of the two finishes
     * last sets the stored links. Failures only log; stored links are never cleared here.
     */
    public static void getPagesAPI(Activity activity) {
        // The list is created per call and captured by the callback, which fills it once from that
        // call's reply.
        ArrayList<GetPagesModel.DataBean> arrPages = new ArrayList<>();
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            customLoader.show();
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .getPages();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            Log.d("GetPagesAPI", "onResponse: " + responseStr);
                            GetPagesModel getPagesModel = new Gson().fromJson(responseStr, GetPagesModel.class);
                            // Both a status of "1" and a non-null data list are required before
                            // anything is written, so an empty or missing list changes no keys.
                            if (getPagesModel.getStatus().equals("1") && getPagesModel.getData() != null) {
                                arrPages.addAll(getPagesModel.getData());
                                for (GetPagesModel.DataBean pagesData : arrPages) {
                                    // An if/else chain with exact, case-sensitive equals, so
                                    // titles outside these five are ignored.
                                    if (pagesData.getTitle().equals("Private Policy")) {
                                        storeUserData.setString(PRIVACY_POLICY, pagesData.getWebsite_link());
                                    } else if (pagesData.getTitle().equals("contact us page")) {
                                        storeUserData.setString(HELP_OR_CONTACT, pagesData.getWebsite_link());
                                    } else if (pagesData.getTitle().equals("Terms and Condition")) {
                                        storeUserData.setString(TERMS_AND_CONDITION, pagesData.getWebsite_link());
                                    } else if (pagesData.getTitle().equals("About us page")) {
                                        storeUserData.setString(ABOUT_US, pagesData.getWebsite_link());
                                    } else if (pagesData.getTitle().equals("Declamier")) {
                                        storeUserData.setString(RETURN_REFUND, pagesData.getWebsite_link());
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("GetPagesAPI", "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Shows the plan-purchase dialog. Its OK button closes the dialog and opens FreeTrialActivity.
     * Back or an outside tap closes it without navigating.
     */
    public static void openPlanPurchaseDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_plan_purchase, null);
        DialogPlanPurchaseBinding binding = DialogPlanPurchaseBinding.bind(view);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The window background is made transparent so that only the shapes drawn by the custom
        // layout show, not the default dialog frame. requireNonNull makes a missing window fail
        // here with a clear exception.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.ok.setOnClickListener(view1 -> {
            if (alertDialog != null) {
                // The dialog is dismissed before the new activity starts, so it is not left
                // attached to this activity.
                alertDialog.dismiss();
            }
            activity.startActivity(new Intent(activity, FreeTrialActivity.class));
        });
        alertDialog.show();
    }

    /**
     * Sets the trial button text and visibility from the stored membership and trial codes. The
     * layout is made visible first, and only two branches hide it again. The order of the checks
     * decides overlaps; for example, membership "2" with trial "2" shows the membership message,
     * because membership "2" is tested first.
     */
    public static void changeButtonAsPerData(Activity activity, LinearLayout startTrialLayout, TextView startTrialTxt) {
        StoreUserData storeUserData = new StoreUserData(activity);
        startTrialLayout.setVisibility(View.VISIBLE);
        // When both codes are "0", the text is built as two resource strings around the stored day
        // count, separated by spaces.
        if (storeUserData.getString(MEMBERSHIP_STATUS).equals("0") && storeUserData.getString(FREE_TRIAL_STATUS).equals("0")) {
            startTrialTxt.setText(activity.getString(R.string.start_your_free) + " " + storeUserData.getString(FREE_TRIAL_DAYS) + " " + activity.getString(R.string.days_trial));
        } else {
            if (storeUserData.getString(MEMBERSHIP_STATUS).equals("2")) {
                startTrialTxt.setText(storeUserData.getString(MEMBERSHIP_MSG));
            } else if (storeUserData.getString(FREE_TRIAL_STATUS).equals("2") && storeUserData.getString(MEMBERSHIP_STATUS).equals("0")) {
                startTrialTxt.setText(storeUserData.getString(FREE_TRIAL_MSG));
            } else if (storeUserData.getString(MEMBERSHIP_STATUS).equals("1")) {
                startTrialTxt.setText(storeUserData.getString(MEMBERSHIP_MSG));
                // An active membership (status "1") sets its message but hides the button.
                startTrialLayout.setVisibility(View.GONE);
            } else if (storeUserData.getString(FREE_TRIAL_STATUS).equals("1")) {
                // Trial "1" shows the trial message while the layout stays visible. For example,
                // membership "0" with trial "1" ends here.
                startTrialTxt.setText(storeUserData.getString(FREE_TRIAL_MSG));
            } else {
                // Any other combination hides the button. For example, membership "3" with trial
                // "0" fails every check above and ends here.
                startTrialLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists downloaded audio from a folder named after the app inside the public Music directory.
     * The result is empty if the folder is missing or cannot be listed. Any exception returns the
     * entries collected so far. Entries come in the order listFiles returns them, which is not
     * sorted.
     */
    public static ArrayList<AudioModel> getAudioDownloadList(Activity activity) {
        ArrayList<AudioModel> arrayList = new ArrayList<>();
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                    + File.separator + activity.getResources().getString(R.string.app_name);
            File directory = new File(path);
            if (directory.exists()) {
                Log.d("Files", "Path: " + path);
                File[] files = new File(path).listFiles();
                if (files != null) {
                    Log.d("Files", "Size: " + files.length);
                    for (File file : files) {
                        // Any file whose name contains ".temp" anywhere is deleted and left out of
                        // the list. The return value of delete is ignored, so a file that fails to
                        // delete is still skipped.
                        if (file.getName().contains(".temp")) {
                            file.delete();
                        } else {
                            Log.d("Files", "FileName:" + file.getName());
                            // The display name drops every ".obb" occurrence, not only a trailing
                            // one: "track.obb" gives "track", and "a.obb.obb" gives "a".
                            String fileNameWithOutExt = file.getName().replace(".obb", "");
                            String filePath = file.getAbsoluteFile().toString();
                            filePath.replace(".abb", ".mp3");
                            Log.d("Files", "FileName:" + filePath);
                            // Each entry carries the display name, the file's absolute path and
                            // its last-modified time in epoch milliseconds.
                            arrayList.add(new AudioModel(fileNameWithOutExt, filePath, file.lastModified()));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Fetches the intro screens and caches the raw JSON under INTRO_LIST, but only when the status
     * is "1". Any other status shows a toast and keeps the earlier cache. Read errors and network
     * failures only log.
     */
    public static void storeIntroList(Activity activity) {
        CustomLoader customLoader = new CustomLoader(activity, false);
        StoreUserData storeUserData = new StoreUserData(activity);
        try {
            customLoader.show();
            Call<ResponseBody> call = RetrofitUtils
                    .callAPI()
                    .getIntroScreen(storeUserData.getString(Constant.TOKEN));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        try {
                            String responseStr = responseBody.string();
                            Log.d("GetIntroList", "onResponse: " + responseStr);
                            IntroModel introModel = new Gson().fromJson(responseStr, IntroModel.class);
                            if (introModel.getStatus().equals("1")) {
                                storeUserData.setString(INTRO_LIST, responseStr);
                            } else {
                                try {
                                    Constant.showToast(activity, "Something Wrong");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Log.d("GetIntroList", "onResponse: " + t.getMessage());
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Resolves a content URI to a file path through the DATA column. A URI without a scheme
     * returns "". A null cursor falls back to the URI's own path. Any exception returns "".
     */
    public static String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        try {
            if (contentURI.getScheme() != null) {
                Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
                if (cursor == null) {
                    return contentURI.getPath();
                } else {
                    // Only the first row is read. An empty cursor, or a missing DATA column
                    // (getColumnIndex returns -1), makes getString throw, and the outer catch
                    // returns "".
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    String path = cursor.getString(idx);
                    cursor.close();
                    return path;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True once at least seven whole days have passed since APPLICATION_START_DATE. Division
     * truncates, so 6.9 days gives 6 and false, while exactly 7 × 86,400,000 ms gives true. If the
     * stored value is 0, diff is the whole current epoch time and the result is true.
     */
    public static boolean isOneWeekComplete(Context context) {
        StoreUserData storeUserData = new StoreUserData(context);
        long applicationStartDate = storeUserData.getLong(APPLICATION_START_DATE);
        long mSec = System.currentTimeMillis();
        long diff = mSec - applicationStartDate;
        long days = diff / (24 * 60 * 60 * 1000);
        return days >= 7;
    }

    /**
     * Subtracts mSec from the parsed start time and returns true when that difference is at least
     * 30 whole days. For example, a start time 31 days after mSec gives 31 and true. If parsing
     * fails, the start is 0, so any positive mSec gives a negative difference and false.
     */
    public static boolean isOneMonthComplete(String startDateTime, long mSec) {
        long diff = Constant.getMillisecondFromDate(startDateTime) - mSec;
        long days = diff / (24 * 60 * 60 * 1000);
        return days >= 30;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds. A
     * ParseException returns 0. For example, a string without the time part cannot be parsed and
     * yields 0.
     */
    public static long getMillisecondFromDate(String startDateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date mDate = sdf.parse(startDateTime);
            assert mDate != null;
            return mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Whole days since introOpenDate, truncated toward zero. For example, 36 hours gives 1. A date
     * up to one day in the future gives 0, and one further ahead gives a negative count.
     */
    public static long getDaysOfShowIntroScreen(long introOpenDate) {
        long mSec = System.currentTimeMillis();
        long diff = mSec - introOpenDate;
        return diff / (24 * 60 * 60 * 1000);
    }

    /**
     * Builds a "||"-separated list of key=value pairs. The name, model and imei fields are fixed
     * text from the literal and are not read from the device. Only the version and udid vary: the
     * version comes from the package manager, and udid is the device's Secure.ANDROID_ID.
     */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // fallback used when the installed version name can't be read
        String versionName = "2.4.4";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // A version name that is null or empty is sent as "unknown", so the version field is never
        // blank.
        return "name=manufacturer||model=model||imei=3481156846581195||version="
                + (versionName == null || versionName.equals("") ? "unknown" : versionName) + "||udid=" + androidId;
    }

    public static final String SERVICE_CHECKING_STRING = ".service.PlayerService";
    public static final String FeatureListAdapter = "FeatureListAdapter";

    /**
     * Each status value equals its own name.
     */
    public static final String
            stop_status = "stop_status",
            pause_status = "pause_status",
            play_status = "play_status",
            buffering_status = "buffering_status",
            connectivity_status = "connectivity_status";
    /**
     * The action values equal their own names and carry no package prefix, so sender and receiver
     * must use these exact constants.
     */
    public static final String
            ACTION_BROADCAST_CONNECTIVITY_CHANGE = "ACTION_BROADCAST_CONNECTIVITY_CHANGE",
            ACTION_BROADCAST_PAUSED_AUDIO = "ACTION_BROADCAST_PAUSED_AUDIO",
            ACTION_BROADCAST_STOPPED_AUDIO = "ACTION_BROADCAST_STOPPED_AUDIO",
            ACTION_BROADCAST_PLAYING_AUDIO = "ACTION_BROADCAST_PLAYING_AUDIO",
            ACTION_BROADCAST_BUFFERING_AUDIO = "ACTION_BROADCAST_BUFFERING_AUDIO",
            ACTION_BROADCAST_CONNECTIVITY_LOST = "ACTION_BROADCAST_CONNECTIVITY_LOST",
            ACTION_BROADCAST_CONNECTIVITY_DISPO = "ACTION_BROADCAST_CONNECTIVITY_DISPO",
            ACTION_BROADCAST_ERROR_EXOPLAYER = "ACTION_BROADCAST_ERROR_EXOPLAYER";
    /**
     * The five codes are distinct. Keep any new code distinct from them, from
     * ACTIVITY_RESULT_IMAGE_PICKER (77) and from the 1 used in whatsAppShare.
     */
    public static final int
            FOREGROUND_NOTIFICATION_REQUEST_CODE = 200,
            STOP_INTENT_REQUEST_CODE = 201,
            CONTENT_INTENT_REQUEST_CODE = 202,
            PAUSE_INTENT_REQUEST_CODE = 203,
            PLAY_INTENT_REQUEST_CODE = 204;
    /**
     * These values begin with a dot, unlike the broadcast actions above.
     */
    public static final String ACTION_STOP = ".ACTION_STOP",
            ACTION_PLAY = ".ACTION_PLAY",
            ACTION_PAUSE = ".ACTION_PAUSE";
    public static final String TITLE_NAME = "TITLE_NAME";

    /**
     * Storage keys for StoreUserData. Changing a value orphans data already saved under the old
     * spelling. Unlike its neighbours, NOTIFICATION_OLD_COUNTER holds "0" rather than its own
     * name.
     */
    public static final String
            USER_ID = "user_id",
            FIRST_NAME = "first_name",
            LAST_NAME = "last_name",
            NAME = "name",
            EMAIL = "email",
            IMAGEURL = "imageurl",
            REFERRAL_CODE = "REFERRAL_CODE",
            SOCIAL_ID = "social_id",
            PROFILE_IMAGE = "ProfileImage",
            PASSWORD = "password",
            PHONE_NUMBER = "PHONE_NUMBER",
            TOKEN = "token",
            CURRENT_TIME = "CURRENT_TIME",
            HOME_PRODUCT_MODEL = "HOME_PRODUCT_MODEL",
            EXPLORE_MODEL = "EXPLORE_MODEL",
            ProductRecentListAdapter = "ProductRecentListAdapter",
            TopDisplayListAdapter = "TopDisplayListAdapter",
            RecentlyUpdateListAdapter = "RecentlyUpdateListAdapter",
            RecommendedListAdapter = "RecommendedListAdapter",
            TopFreeAudioAdapter = "TopFreeAudioAdapter",
            PREMIUM = "Premium",
            ID = "ID",
            TITLE = "TITLE",
            DESCRIPTION = "DESCRIPTION",
            DURATION = "DURATION",
            AMOUNT = "AMOUNT",
            FREE = "Free",
            PRODUCT_ID = "PRODUCT_ID",
            MEMBERSHIP_PLAN_RESPONSE = "MEMBERSHIP_PLAN_RESPONSE",
            ALREADY_HAVE_START_DATE = "ALREADY_HAVE_START_DATE",
            APPLICATION_START_DATE = "APPLICATION_START_DATE",
            INTRO_OPEN_DATE = "INTRO_OPEN_DATE",
            NOTIFICATION_OLD_COUNTER = "0",
            NOTIFICATION_COUNTER = "NOTIFICATION_COUNTER",
            IS_SIMPLE_TYPE = "IS_SIMPLE_TYPE",
            IS_FROM_NAME = "IS_FROM_NAME",
            IS_FAVOURITE_API_CALL = "IS_FAVOURITE_API_CALL",
            FREE_TRIAL_STATUS = "FREE_TRIAL_STATUS",
            FREE_TRIAL_MSG = "FREE_TRIAL_MSG",
            FREE_TRIAL_DAYS = "FREE_TRIAL_DAYS",
            RAZORPAY_MODE = "RAZORPAY_MODE",
            PAYTM_MODE = "PAYTM_MODE",
            RAZORPAY_KEY_ID = "RAZORPAY_KEY_ID",
            RAZORPAY_SECRET_KEY = "RAZORPAY_SECRET_KEY",
            PAYTM_MERCHANT_KEY = "PAYTM_MERCHANT_KEY",
            PAYTM_MERCHANT_ID = "PAYTM_MERCHANT_ID",
            PAYTM_STATUS = "PAYTM_STATUS",
            MODEL_PAYMENT = "MODEL_PAYMENT",
            MODEL_PAYMENT_ID = "MODEL_PAYMENT_ID",
            MODEL_PAYMENT_TITLE = "MODEL_PAYMENT_TITLE",
            MODEL_PAYMENT_AMOUNT = "MODEL_PAYMENT_AMOUNT",
            MODEL_PAYMENT_DURATION = "MODEL_PAYMENT_DURATION",
            MODEL_MEMBERSHIP_PLAN = "MODEL_MEMBERSHIP_PLAN",
            RAZORPAY_AMOUNT = "RAZORPAY_AMOUNT",
            RAZORPAY_STATUS = "RAZORPAY_STATUS",
            MEMBERSHIP_STATUS = "MEMBERSHIP_STATUS",
            MEMBERSHIP_MSG = "MEMBERSHIP_MSG";

    /**
     * INTRO_LIST holds the raw intro JSON that storeIntroList writes, and COMMONMODELDATA the raw
     * reply that getCommon writes.
     */
    public static final String INTRO_LIST = "INTRO_LIST";
    public static final String COMMONMODELDATA = "COMMONMODELDATA";
    public static final String SHOW_INTRO_SCREEN = "SHOW_INTRO_SCREEN";
    public static final String IS_CURRENT_LANGUAGE_HINDI = "IS_CURRENT_LANGUAGE_HINDI";
    /**
     * Both API roots end with a slash, which Retrofit requires of a base URL.
     */
    public static final String BASE_URL_MAIN_DOMAIN = "https://main-host.example/app/api/";
    public static final String BASE_URL = "https://staging-host.example/app/api/";
    /**
     * getAudioDownloadList builds its folder from the app_name resource, not from this constant.
     */
    public static final String AUDIO_DIRECTORY_NAME = "Audio";
    /**
     * Request code for the image picker result; keep it distinct from the notification codes
     * above.
     */
    public static final int ACTIVITY_RESULT_IMAGE_PICKER = 77;

    /**
     * Page-link keys that both getCommon and getPagesAPI fill from the server's page titles.
     */
    public static final String
            ABOUT_US = "ABOUT_US",
            HELP_OR_CONTACT = "HELP_OR_CONTACT",
            TERMS_AND_CONDITION = "TERMS_AND_CONDITION",
            RETURN_REFUND = "RETURN_REFUND",
            PRIVACY_POLICY = "PRIVACY_POLICY";
    /**
     * Like CHANNEL_ID, these three are not final, so any code can reassign them.
     */
    public static String CONSTANT_CHANNEL_NAME = "CONSTANT_CHANNEL_NAME";
    public static String CONSTANT_BANNER_IMAGE = "CONSTANT_BANNER_IMAGE";
    public static String CONSTANT_URL = "CONSTANT_URL";
}
