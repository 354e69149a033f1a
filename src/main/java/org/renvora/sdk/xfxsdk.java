/*
 * Static entry point that keeps the SDK's shared state in _xfxsdk: the game activity, the channel,
 * payment and plugin objects and the init callback. init or setContext stores the activity and
 * calls _xfxsdk.initSuccess; setChannel, setPayment and setPlugin store an implementation and call
 * its init, which for a channel reads getContext, so the activity must be set first. Lifecycle and
 * dialog helpers then route through whatever is stored, skipping parts still null.
 */
package org.renvora.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPayment;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.privacy.SPUtil;

public class xfxsdk {
    private static String TAG = "xfxsdk";

    public static String platform = "cocos";
    public static Runnable authSuccessCallback;
    public static Runnable authFailCallback;

    public static Runnable rewardSuccessCallback;
    public static Runnable rewardFailCallback;


    /**********************************************
     * 页面管理
     **********************************************/
    public static Activity getContext() {
        // main_activity must hold an Activity, since the cast throws ClassCastException for any
        // other Context.
        return (Activity) _xfxsdk.main_activity;
    }

    public static void setContext(Context ctx) {
        // Same as init but without a callback, privacy flag or license check.
        _xfxsdk.main_activity = ctx;
        _xfxsdk.initSuccess();
    }

    public static void init(Context context, boolean isShowPrivacyPolicy, XfxCallback callback,boolean isAuthorized) {
        //保存游戏Activity
        _xfxsdk.main_activity = context;

        //初始化回调
        _xfxsdk.initCallback = callback;
        _xfxsdk.showPrivacy = isShowPrivacyPolicy;

        //鉴权失败时禁用插件
        if (isAuthorized) {
            // The check runs on a new thread and init does not wait for it, so initSuccess runs
            // first and the plugin may be cleared afterward.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String packageName = ((Activity) _xfxsdk.main_activity).getPackageName();
                        String authURL = "http://license-check.example/" + packageName + ".txt";
                        // setFollowRedirects is static, so redirects stay off for every later
                        // HttpURLConnection in the process, and a redirect reply counts as a
                        // non-200 code.
                        HttpURLConnection.setFollowRedirects(false);
                        HttpURLConnection con = (HttpURLConnection) new URL(authURL).openConnection();
                        con.setRequestMethod("HEAD");
                        // Only an exact 200 to the HEAD request keeps the plugin; any other code,
                        // or any exception such as no network, sets it to null.
                        if (con.getResponseCode() !=200) {
                            _xfxsdk.plugin = null;
                            Log.e(TAG, "鉴权失败1");
                        }
                    } catch (Exception e) {
                        _xfxsdk.plugin = null;
                        Log.e(TAG, "鉴权失败2");
                    }
                }
            }).start();
        }
        


        _xfxsdk.initSuccess();
    }

    public static void onDestory() {
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onDestroy();
        }
    }


    public static void onSdkSuccess() {
        if (_xfxsdk.initCallback != null) {
            // The callback receives an empty string; with no callback set, nothing happens.
            _xfxsdk.initCallback.run("");
        }
    }

    /**********************************************
     * 生命周期
     **********************************************/
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onActivityResult(requestCode,resultCode,data);
        }
    }

    public static void onPause() {
        // Pause reaches only the plugin, while resume below reaches the plugin and then the
        // channel.
        SdkPlugin plugin =_xfxsdk.plugin;
        if(plugin!= null) {
            plugin.onPause();
        }
    }

    public static void onResume() {
        SdkPlugin plugin =_xfxsdk.plugin;
        if(plugin != null) {
            plugin.onResume();
        }

        SdkChannel channel =_xfxsdk.channel;
        if(channel != null) {
            channel.onResume();
        }
    }

    public static void onStop() {
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onStop();
        }
    }

    /**********************************************
     * 屏幕翻转
     **********************************************/
    public static int getOrientation() {
        if (_xfxsdk.main_activity == null) {
            // With no activity stored yet, portrait is reported as the default.
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            return ((Activity) _xfxsdk.main_activity).getRequestedOrientation();
        }
    }

    /**********************************************
     * 对话框显示
     **********************************************/
    public static void showMessage(String title, String msg, String ok, String cancel, Runnable OKRun, Runnable cancelRun) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());

        dialog.setTitle(title);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setPositiveButton(ok, (dialog1, which) -> {
            if (OKRun != null) OKRun.run();
        });
        // cancel must not be null, as equals is called on it; an empty string leaves out the
        // second button, and the dialog can only be closed by a button.
        if (!cancel.equals("")) {
            dialog.setNeutralButton(cancel, (dialog1, which) -> {
                if (cancelRun != null) cancelRun.run();
            });
        }

        dialog.show();
    }

    //禁用权限
    public static void disablePermission(Context context) {
        SPUtil.put(context, "cache", true);
    }

    //设置渠道
    public static void setChannel(SdkChannel channel) {
        // The object is stored before init runs; a null argument is stored and then throws
        // NullPointerException on the init call.
        _xfxsdk.channel = channel;
        channel.init();
    }

    //设置支付
    public static void setPayment(SdkPayment payment) {
        _xfxsdk.payment = payment;
        payment.init();
    }

    //设置广告
    public static void setPlugin(SdkPlugin plugin) {
        _xfxsdk.plugin = plugin;
        plugin.init();
    }

    public static void setRewardCallback(Runnable rewardSuccessCallback, Runnable rewardFailCallback) {
        xfxsdk.rewardSuccessCallback = rewardSuccessCallback;
        xfxsdk.rewardFailCallback = rewardFailCallback;
    }

    public static void setPlatform(String platform) {
        xfxsdk.platform = platform;
    }

    /**
     * Replaces the stored activity with ctx and runs the plugin's init again, so a plugin's init
     * may run more than once.
     */
    public static void adShow(Context ctx) {
        //广告引导初始化使用ctx
        _xfxsdk.main_activity = ctx;
        if (_xfxsdk.plugin != null) {
            _xfxsdk.plugin.init();
        }
    }
}
