package com.testing.hypnoworld.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Keeps the language chosen in LanguageActivity (0 English, 1 Hindi); MultiLanguage applies it
 * to every screen created afterwards.
 */
public class LocalManageUtil {

    private static final String SELECT_LANGUAGE = "SELECT_LANGUAGE";

    public static void saveSelectLanguage(Context context, int select) {
        new StoreUserData(context).setInt(SELECT_LANGUAGE, select);
    }

    public static Locale getSetLanguageLocale(Context context) {
        return new StoreUserData(context).getInt(SELECT_LANGUAGE) == 1 ? new Locale("hi") : Locale.ENGLISH;
    }
}
