/*
 * Shows links to the app's informational pages, the version label and a logout action. Each link
 * opens in a browser the URL stored in StoreUserData under its own key. Logout clears the stored
 * data and restarts at MobileOtpSignupActivity in a fresh task.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivitySettingBinding;
import com.testing.hypnoworld.ui.model.GetPagesModel;
import com.testing.hypnoworld.utils.Constant;
import com.testing.hypnoworld.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private AppCompatActivity activity;
    private static final String TAG = SettingActivity.class.getSimpleName();
    private ArrayList<GetPagesModel.DataBean> arrayList = new ArrayList<>();
    private StoreUserData storeUserData;
    private CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        activity = SettingActivity.this;
        SCREEN = TAG;
        storeUserData = new StoreUserData(SettingActivity.this);
        customLoader = new CustomLoader(activity, false);
        init();
    }


    private void init() {

        binding.imgBack.setOnClickListener(view -> finish());
        // The URLs are read from storage on each tap, so values stored after this screen opened
        // are used.
        binding.termsAndCondition.setOnClickListener(view -> Constant.openBrowser(activity, storeUserData.getString("TERMS_AND_CONDITION")));
        binding.privacyPolicy.setOnClickListener(view -> Constant.openBrowser(activity, storeUserData.getString("PRIVACY_POLICY")));
        binding.helpOrContact.setOnClickListener(view -> Constant.openBrowser(activity, storeUserData.getString("HELP_OR_CONTACT")));
        binding.AboutUs.setOnClickListener(view -> Constant.openBrowser(activity, storeUserData.getString("ABOUT_US")));
        binding.returnRefund.setOnClickListener(view -> Constant.openBrowser(activity, storeUserData.getString("RETURN_REFUND")));

        binding.versionText.setText("1.6");


        binding.imgLogout.setOnClickListener(view -> logout());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void logout() {

        // Clears the stored user data before the sign-up screen starts.
        storeUserData.clearData(SettingActivity.this);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so pressing back
        // from the sign-up screen cannot return to the signed-in screens.
        startActivity(new Intent(SettingActivity.this, MobileOtpSignupActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

}
