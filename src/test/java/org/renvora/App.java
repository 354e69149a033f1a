package org.renvora;

import com.keiwangaixiaomi.Extend;
import com.keiwangaixiaomi.Payment;
import com.keiwangaixiaomi.Platform;
import com.keiwangaixiaomi.Sdk;
import com.keiwangaixiaomi.User;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.renvora.plugin.quicksdk.PluginActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as the host does, and reads what reached the game's script and the platform. */
public class App {
    /**
     * Launches PluginActivity with the platform stand-in as a fresh platform leaves it. Bugly's
     * handler, which would end the test JVM on an uncaught exception, is taken back out.
     */
    public static ActivityController<PluginActivity> start() {
        User.getInstance().signedIn = null;
        Extend.getInstance().supported.clear();
        Extend.getInstance().parentChannelType = 0;
        Platform.getInstance().showExitDialog = false;
        Payment.getInstance().paid = false;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            return Robolectric.buildActivity(PluginActivity.class).setup();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    public static List<String> script() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    public static List<String> platform() {
        return logs(Sdk.TAG);
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
