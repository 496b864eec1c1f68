package com.testing.hypnoworld.utils;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.github.jokar.multilanguages.library.MultiLanguage;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // PlayerManager takes its context from the Facebook SDK
        FacebookSdk.sdkInitialize(this);
        // every screen and service gets the language chosen in LanguageActivity
        MultiLanguage.init(LocalManageUtil::getSetLanguageLocale);
    }

    public void sendScreen(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }
}
