/*
 * Shared base for the app's screens. Each view created through inflation reports the subclass's
 * SCREEN value to MyApp.sendScreen. The base context is wrapped by MultiLanguage.setLocal so
 * resources follow the chosen language.
 */
package com.testing.hypnoworld.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.jokar.multilanguages.library.MultiLanguage;
import com.testing.hypnoworld.utils.MyApp;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses assign this before inflating. Otherwise the empty string is reported.
     */
    protected String SCREEN = "";
    public static int FIRST = 0;


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        ((MyApp) getApplication()).sendScreen(SCREEN);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Replaces the whole override with the base context's current configuration, so the
            // locale applied in attachBaseContext is kept.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }
}
