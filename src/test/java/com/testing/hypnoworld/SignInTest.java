package com.testing.hypnoworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.testing.hypnoworld.ui.activity.LandingActivity;
import com.testing.hypnoworld.ui.activity.MobileOtpSignupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SignInTest extends ServerTestBase {

    @Test
    public void launchShowsSplashThenPhoneSignIn() {
        assertEquals(35, Build.VERSION.SDK_INT);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertTrue(shadowOf(landing).getNextStartedActivity() == null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        startedActivity(landing, MobileOtpSignupActivity.class);
        assertTrue(landing.isFinishing());
    }
}
