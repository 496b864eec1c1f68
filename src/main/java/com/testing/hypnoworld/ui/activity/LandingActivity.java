/*
 * Splash screen that shows an image loaded through Glide and, after two seconds, opens
 * MobileOtpSignupActivity with a fade and closes itself.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.testing.hypnoworld.R;
import com.testing.hypnoworld.databinding.ActivityLandingscreenBinding;

public class LandingActivity extends BaseActivity {

    private ActivityLandingscreenBinding binding;
    // Holds the delayed hand-over, which onDestroy drops if the screen closes first.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SCREEN = "LandingActivity";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landingscreen);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LandingActivity.this, MobileOtpSignupActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes the splash from the back stack, so Back on the sign-up screen
                // does not return here.
                finish();
            }
        }, 2000);
        Glide.with(this).load(R.drawable.hypnosis).into(binding.imgG);
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback and message on this handler, so a splash
        // closed early never starts the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
