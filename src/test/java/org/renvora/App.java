package org.renvora;

import com.keiwangaixiaomi.Extend;
import com.keiwangaixiaomi.Payment;
import com.keiwangaixiaomi.Platform;
import com.keiwangaixiaomi.Sdk;
import com.keiwangaixiaomi.User;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.renvora.plugin.quicksdk.PluginActivity;
import org.renvora.sdk.GameActivity;
import org.renvora.sdk._xfxsdk;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
        Sdk.getInstance().online = true;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            return Robolectric.buildActivity(PluginActivity.class).setup();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** A game activity with no channel set. */
    public static GameActivity game() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Waits for the licence checks that earlier starts left running, so that none drops a plugin
     * later, then forgets the activity and the adapters.
     */
    public static void clear() throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith("org.renvora.sdk.xfxsdk$"))) {
                thread.getKey().join();
            }
        }
        _xfxsdk.main_activity = null;
        _xfxsdk.channel = null;
        _xfxsdk.payment = null;
        _xfxsdk.plugin = null;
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
