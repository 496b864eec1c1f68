/*
 * Lets the user choose Hindi or English, preselecting the option from the stored
 * IS_CURRENT_LANGUAGE_HINDI flag. Continue saves the choice through LocalManageUtil as a position,
 * 1 for Hindi and 0 for English, stores the flag, and restarts MainActivity in a new task.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityLanguageBinding;
import com.testing.hypnoworld.utils.LocalManageUtil;
import com.testing.hypnoworld.utils.StoreUserData;

public class LanguageActivity extends BaseActivity {

    private ActivityLanguageBinding binding;
    private AppCompatActivity activity;
    StoreUserData storeUserData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        activity = LanguageActivity.this;
        SCREEN = "LanguageActivity";
        storeUserData = new StoreUserData(activity);
        init();

    }

    private void init() {

        boolean isCurrentLanguageHindi = storeUserData.getBoolean("IS_CURRENT_LANGUAGE_HINDI");

        // English is preselected whenever the stored flag is false.
        if (isCurrentLanguageHindi) {
            binding.hindi.setChecked(true);
        } else {
            binding.english.setChecked(true);
        }

        // Each option's click checks it and unchecks the other, so exactly one option is selected
        // when Continue reads them.
        binding.hindi.setOnClickListener(view -> {
            binding.hindi.setChecked(true);
            binding.english.setChecked(false);
        });

        binding.english.setOnClickListener(view -> {
            binding.english.setChecked(true);
            binding.hindi.setChecked(false);
        });

        binding.continueBtn.setOnClickListener(view -> {

            // The language is saved before the flag is stored. Both calls run before the new task
            // starts because setLanguage only queues the activity start.
            if (binding.hindi.isChecked()) {
                setLanguage(1);
                storeUserData.setBoolean("IS_CURRENT_LANGUAGE_HINDI", true);
            } else {
                setLanguage(0);
                storeUserData.setBoolean("IS_CURRENT_LANGUAGE_HINDI", false);
            }
        });

        binding.langimgBack.setOnClickListener(view -> onBackPressed());
    }

    private void setLanguage(int position) {
        LocalManageUtil.saveSelectLanguage(activity, position);
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every existing activity, this one included,
        // so all screens are created again after the saved language change.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
