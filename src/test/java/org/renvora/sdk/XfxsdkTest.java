/*
 * Checks xfxsdk's static entry points against a fresh GameActivity in each test. setUp joins
 * background checks left by earlier tests and clears the shared statics, so no earlier check can
 * drop this test's plugin.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.App;
import org.renvora.sdk.pf.SdkPlugin;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XfxsdkTest {
    private GameActivity activity;

    /**
     * Records each call by name, in order, so tests can assert which calls reached the plugin.
     */
    static class RecordingPlugin extends SdkPlugin {
        final List<String> calls = new ArrayList<>();

        @Override
        public void init() {
            calls.add("init");
        }

        @Override
        public void onPause() {
            calls.add("onPause");
        }

        @Override
        public void onResume() {
            calls.add("onResume");
        }
    }

    @Before
    public void setUp() throws InterruptedException {
        App.clear();
        activity = App.game();
    }

    @Test
    public void initReportsAndOpensThePrivacyPageWhenAsked() {
        List<String> results = new ArrayList<>();
        // Without the privacy flag, init reports an empty result and starts no activity.
        xfxsdk.init(activity, false, results::add, false);
        assertEquals(Collections.singletonList(""), results);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the flag, init opens WebViewActivity on the privacyUrl meta-data before reporting.
        xfxsdk.init(activity, true, results::add, false);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", page.getStringExtra("url"));

        GameActivity other = App.game();
        // setContext swaps the activity that getContext returns.
        xfxsdk.setContext(other);
        assertSame(other, xfxsdk.getContext());
        // By the end the callback has run three times, each time with an empty string.
        assertEquals(Arrays.asList("", "", ""), results);
    }

    @Test
    public void refusedLicenceDropsThePlugin() throws InterruptedException {
        RecordingPlugin plugin = new RecordingPlugin();
        xfxsdk.setPlugin(plugin);
        // The last flag starts the background check, which here ends by setting the plugin to
        // null.
        xfxsdk.init(activity, false, null, true);
        // Polls every 50 ms for up to 600 rounds, about 30 seconds, because the check runs on
        // another thread.
        for (int i = 0; i < 600 && _xfxsdk.plugin != null; i++) {
            Thread.sleep(50);
        }
        assertNull(_xfxsdk.plugin);
        // A dropped plugin gets no pause or resume, so its only call stays the first init.
        xfxsdk.onPause();
        xfxsdk.onResume();
        assertEquals(Collections.singletonList("init"), plugin.calls);
    }

    @Test
    public void pluginGetsPauseResumeAndAdShowInitsItAgainWithTheNewActivity() {
        xfxsdk.init(activity, false, null, false);
        RecordingPlugin plugin = new RecordingPlugin();
        // A plugin set after init is initialised at once.
        xfxsdk.setPlugin(plugin);
        xfxsdk.onPause();
        xfxsdk.onResume();
        GameActivity ad = App.game();
        // adShow makes the given activity current and initialises the plugin again.
        xfxsdk.adShow(ad);
        assertSame(ad, xfxsdk.getContext());
        assertEquals(Arrays.asList("init", "onPause", "onResume", "init"), plugin.calls);
    }

    @Test
    public void showMessageRunsTheChosenButtonAndLeavesOutAnEmptyCancel() {
        xfxsdk.init(activity, false, null, false);
        List<String> ran = new ArrayList<>();
        // Cancel is wired to the neutral button, and the dialog cannot be cancelled.
        xfxsdk.showMessage("提示", "msg", "OK", "Cancel", () -> ran.add("ok"), () -> ran.add("cancel"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("cancel"), ran);

        // An empty cancel label hides the neutral button, and the positive button runs the OK
        // action.
        xfxsdk.showMessage("提示", "msg", "OK", "", () -> ran.add("ok"), () -> ran.add("cancel"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cancel", "ok"), ran);
    }

    @Test
    public void orientationIsPortraitWithoutActivityElseTheActivitys() {
        // Before init there is no activity, and the portrait default is reported.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, xfxsdk.getOrientation());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        xfxsdk.init(activity, false, null, false);
        // A later setOrientation(SENSOR) does not change what getOrientation reports; the
        // landscape requested before init stays.
        activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, xfxsdk.getOrientation());
    }

    @Test
    public void disablePermissionStoresTheCacheFlag() {
        // The flag is stored under the key cache in the default SharedPreferences.
        xfxsdk.disablePermission(activity);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("cache", false));
    }
}
