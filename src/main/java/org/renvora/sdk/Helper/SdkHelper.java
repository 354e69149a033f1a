/*
 * Reads manifest meta-data through the activity xfxsdk currently holds, and turns native SDK
 * outcomes into calls on the game's script. The six native* methods differ only in the script
 * method they name, and each one passes through toScript.
 */
package org.renvora.sdk.Helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.renvora.sdk.xfxsdk;

/**
 * Reads the application's meta-data, and hands results back to the game's script on the engine's
 * GL thread as xfxsdk.<method>('<payload>').
 */
public class SdkHelper {
    /**
     * Needs xfxsdk to hold an activity already, set by init or setContext. A key missing from the
     * meta-data bundle returns null.
     */
    public static String getMetaData(String key) {
        Activity activity = xfxsdk.getContext();
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so callers never have to declare
            // it.
            throw new RuntimeException(e);
        }
    }

    private static void toScript(String method, String payload) {
        // The payload goes in verbatim between single quotes. So nativeLoginFail("-3") gives
        // xfxsdk.nativeLoginFail('-3'), and an empty payload gives ('').
        String script = "xfxsdk." + method + "('" + payload + "')";
        // Evaluation is queued on the engine's GL thread, not run on the calling thread.
        Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    public static void nativeLoginSuccess(String data) {
        toScript("nativeLoginSuccess", data);
    }

    public static void nativeLoginFail(String msg) {
        toScript("nativeLoginFail", msg);
    }

    public static void nativeLogoutSuccess(String data) {
        toScript("nativeLogoutSuccess", data);
    }

    public static void nativeSwitchAccountSuccess(String data) {
        toScript("nativeSwitchAccountSuccess", data);
    }

    public static void nativeSilenceLoginFail() {
        toScript("nativeSilenceLoginFail", "");
    }

    public static void nativePayCallback(String data) {
        toScript("nativePayCallback", data);
    }
}
