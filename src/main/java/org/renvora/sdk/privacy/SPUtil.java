package org.renvora.sdk.privacy;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtil {
    /**
     * Stores the flag in the app's default SharedPreferences.
     */
    public static void put(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
