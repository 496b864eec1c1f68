// Replacement for MultiLanguages (com.github.jokar.multilanguages, not served): gives a context
// whose configuration has the locale the app chose (the app tells it through init).
package com.github.jokar.multilanguages.library;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class MultiLanguage {

    public interface LanguageLocalListener {
        Locale getSetLanguageLocale(Context context);
    }

    private static LanguageLocalListener languageLocalListener;

    public static void init(LanguageLocalListener listener) {
        languageLocalListener = listener;
    }

    public static Context setLocal(Context context) {
        if (languageLocalListener == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(languageLocalListener.getSetLanguageLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
