/*
 * Shows the values kept in StoreUserData and lets the user replace the profile picture or open the
 * account screens. A picture change starts in pickImage; if needed it goes through the permission
 * request, whose answer calls pickImage again, and then to the gallery. onActivityResult turns the
 * picked URI into a file path, and callProfileImageApi uploads that file and redraws the profile
 * with the returned URL. The permission request and the gallery pick share the request code
 * Constant.ACTIVITY_RESULT_IMAGE_PICKER.
 */
package com.testing.hypnoworld.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.FragmentProfileBinding;
import com.testing.hypnoworld.service.network.RetrofitUtils;
import com.testing.hypnoworld.ui.activity.AudioListActivity;
import com.testing.hypnoworld.ui.activity.EditNumberActivity;
import com.testing.hypnoworld.ui.activity.EditProfileActivity;
import com.testing.hypnoworld.ui.activity.LanguageActivity;
import com.testing.hypnoworld.ui.activity.MemberShipPlanActivity;
import com.testing.hypnoworld.ui.activity.PurchaseHistoryActivity;
import com.testing.hypnoworld.ui.activity.SettingActivity;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab: the stored picture, name, email and phone, a picture upload, the verification mail
 * for email accounts, and the entries to the account screens. It re-reads the stored values on
 * every resume.
 */
public class ProfileFragment extends BaseFragment {

    private static final String TAG = "ProfileFragment";

    private FragmentProfileBinding binding;
    private Activity activity;
    private CustomLoader customLoader;
    private StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SCREEN is set before super.onCreateView, so it already holds TAG while the base method
        // runs.
        SCREEN = TAG;
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the fragment's container receives the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        activity = getActivity();
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        // Only listeners are wired here. The texts are filled in onResume, which runs after the
        // view exists and again on each return from the edit screens.
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.imgProfile.setOnClickListener(v -> pickImage());
        binding.changePhoto.setOnClickListener(v -> pickImage());
        binding.verifyEmail.setOnClickListener(v -> callEmailVerificationApi());
        // Both edit rows open EditProfileActivity and differ only in the IS_FROM_NAME extra: true
        // for the name row, false for the email row.
        binding.editName.setOnClickListener(v -> startActivity(new Intent(activity, EditProfileActivity.class).putExtra("IS_FROM_NAME", true)));
        binding.editEmail.setOnClickListener(v -> startActivity(new Intent(activity, EditProfileActivity.class).putExtra("IS_FROM_NAME", false)));
        binding.editNumber.setOnClickListener(v -> startActivity(new Intent(activity, EditNumberActivity.class)));
        binding.language.setOnClickListener(v -> startActivity(new Intent(activity, LanguageActivity.class)));
        binding.membership.setOnClickListener(v -> startActivity(new Intent(activity, MemberShipPlanActivity.class)));
        binding.purchaseHistory.setOnClickListener(v -> startActivity(new Intent(activity, PurchaseHistoryActivity.class)));
        binding.downloads.setOnClickListener(v -> startActivity(new Intent(activity, AudioListActivity.class)));
        binding.setting.setOnClickListener(v -> startActivity(new Intent(activity, SettingActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        setProfileData();
    }

    private void setProfileData() {
        // Trimming drops the joining space when a part is empty: "Anna" and "" give "Anna " and
        // then "Anna".
        binding.txtName.setText((storeUserData.getString("first_name") + " " + storeUserData.getString("last_name")).trim());
        binding.txtEmail.setText(storeUserData.getString("email"));
        binding.txtPhone.setText(storeUserData.getString(Constant.PHONE_NUMBER));
        // email accounts can ask for the verification mail again
        binding.verifyEmail.setVisibility(storeUserData.getBoolean("IS_SIMPLE_TYPE") ? View.VISIBLE : View.GONE);
        // The launcher icon shows while the stored picture URL loads.
        Glide.with(activity).load(storeUserData.getString("ProfileImage")).placeholder(R.mipmap.ic_launcher).into(binding.imgProfile);
    }

    /**
     * The only place that opens the gallery. After a grant, onRequestPermissionsResult calls it
     * again, so the permission check runs twice in that path.
     */
    private void pickImage() {
        // the picked picture is read from its file path
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult, under the same code the picker result uses.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constant.ACTIVITY_RESULT_IMAGE_PICKER);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constant.ACTIVITY_RESULT_IMAGE_PICKER);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a cancelled request whose grantResults is empty, ends here with no message,
        // and the gallery is not opened.
        if (requestCode == Constant.ACTIVITY_RESULT_IMAGE_PICKER && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK, and a result without a URI is
        // skipped as well.
        if (requestCode == Constant.ACTIVITY_RESULT_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The upload needs a file path, so the content URI is converted first. A null or empty
            // path means no upload and no message.
            String path = Constant.getRealPathFromURIPath(data.getData(), activity);
            if (path != null && !path.isEmpty()) {
                callProfileImageApi(new File(path));
            }
        }
    }

    /**
     * Sends a multipart request: the stored first name, last name and email as unchanged
     * text/plain parts, plus the file as the "image" part named after the file. The server's msg
     * is shown for any status; status "1" also stores the returned profile_img and redraws the
     * profile.
     */
    private void callProfileImageApi(File file) {
        try {
            customLoader.show();
            MediaType text = MediaType.parse("text/plain");
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            RetrofitUtils.callAPI().profileEditImage(storeUserData.getString("token"),
                    RequestBody.create(text, storeUserData.getString("first_name")),
                    RequestBody.create(text, storeUserData.getString("last_name")),
                    RequestBody.create(text, storeUserData.getString("email")), image)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (customLoader != null) customLoader.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    String res = response.body().string();
                                    Log.d(TAG, "onResponse: " + res);
                                    JSONObject jsonObject = new JSONObject(res);
                                    // getString throws JSONException when status or msg is
                                    // missing, so no toast appears in that case.
                                    String status = jsonObject.getString("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status.equals("1")) {
                                        // Without a data object, ProfileImage stays unchanged but
                                        // the profile is still redrawn. A data object without
                                        // profile_img stores the empty string that optString
                                        // returns.
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        if (data != null) {
                                            storeUserData.setString("ProfileImage", data.optString("profile_img"));
                                        }
                                        setProfileData();
                                    }
                                    Constant.showToast(activity, msg);
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Log.d(TAG, "onResponse: " + t.getMessage());
                            if (customLoader != null) customLoader.dismiss();
                        }
                    });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            if (customLoader != null) customLoader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send the verification mail, using only the stored token, and shows its
     * msg. setProfileData shows this button only when IS_SIMPLE_TYPE is true.
     */
    private void callEmailVerificationApi() {
        try {
            customLoader.show();
            RetrofitUtils.callAPI().emailVerificationMail(storeUserData.getString("token")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (customLoader != null) customLoader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Constant.showToast(activity, jsonObject.getString("msg"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onResponse: " + t.getMessage());
                    if (customLoader != null) customLoader.dismiss();
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            if (customLoader != null) customLoader.dismiss();
            e.printStackTrace();
        }
    }
}
