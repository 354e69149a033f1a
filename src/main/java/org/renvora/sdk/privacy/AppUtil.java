package org.renvora.sdk.privacy;

import android.content.Context;

import java.util.Locale;

public class AppUtil {
    /**
     * The locale of the app's configuration as language-country, such as "zh-CN".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
