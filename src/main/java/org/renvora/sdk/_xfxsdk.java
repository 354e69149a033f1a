package org.renvora.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPayment;
import org.renvora.sdk.pf.SdkPlugin;

/**
 * State shared by xfxsdk and GameActivity: the main activity, the init callback and the channel,
 * payment and plugin adapters.
 */
public class _xfxsdk {
    public static Context main_activity;
    public static XfxCallback initCallback;
    public static boolean showPrivacy;

    public static SdkChannel channel;
    public static SdkPayment payment;
    public static SdkPlugin plugin;

    public static int SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Opens the privacy page (meta-data privacyUrl) when it is to be shown, then reports init.
     */
    public static void initSuccess() {
        if (showPrivacy) {
            Intent intent = new Intent(main_activity, WebViewActivity.class);
            intent.putExtra("url", SdkHelper.getMetaData("privacyUrl"));
            main_activity.startActivity(intent);
        }
        xfxsdk.onSdkSuccess();
    }
}
