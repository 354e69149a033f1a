/*
 * Checks how GameActivity forwards lifecycle events to the channel, how it behaves with no
 * channel, the back key's exit dialog, and the default channel's login reports. setUp joins
 * leftover background checks and clears the shared statics, so each test starts with no activity
 * and no adapters.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.App;
import org.renvora.plugin.quicksdk.PluginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Before
    public void setUp() throws InterruptedException {
        App.clear();
    }

    @Test
    public void forwardsLifecycleToTheChannelAndOnToThePlatform() {
        // RESULT_OK is -1, so the result of request 7 is logged as onActivityResult 7 -1.
        ActivityController<PluginActivity> app = App.start();
        Intent request = new Intent();
        app.get().startActivityForResult(request, 7);
        shadowOf(app.get()).receiveResult(request, Activity.RESULT_OK, null);
        // restart logs onRestart and then onStart again.
        app.newIntent(new Intent()).pause().stop().restart().destroy();
        xfxsdk.onActivityResult(1, 2, null);
        // The direct xfxsdk.onPause adds no platform entry, while the direct onResume, onStop and
        // onDestory each add one.
        xfxsdk.onPause();
        xfxsdk.onResume();
        xfxsdk.onStop();
        xfxsdk.onDestory();
        assertEquals(Arrays.asList("init your_product_code your_product_key", "onCreate", "onStart", "onResume",
                "onActivityResult 7 -1", "onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onDestroy",
                "onActivityResult 1 2", "onResume", "onStop", "onDestroy"), App.platform());
    }

    @Test
    public void runsWithNoChannelSet() {
        // There are no assertions: the test passes if each call runs with a null channel and
        // throws nothing.
        Robolectric.buildActivity(GameActivity.class).setup().newIntent(new Intent()).pause().stop().restart().destroy();
        xfxsdk.onActivityResult(1, 2, null);
        xfxsdk.onResume();
        xfxsdk.onStop();
        xfxsdk.onDestory();
    }

    @Test
    public void backOpensTheExitDialogOnceOnKeyUpAndStayKeepsPlaying() {
        GameActivity activity = App.game();
        // The privacy page and the background check are off, and the sdk package's default Channel
        // handles back.
        xfxsdk.init(activity, false, null, false);
        xfxsdk.setChannel(new Channel());
        // Key down is consumed but opens nothing; only key up opens the dialog, so one press gives
        // one dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        // The positive button here is the choice to stay, so the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void defaultChannelLogsInWithAnEmptyPayloadAndFailsSilentLogin() {
        // The default channel logs in at once with an empty payload, and it reports failure for
        // silent login.
        xfxsdk.setChannel(new Channel());
        _xfxsdk.channel.login();
        _xfxsdk.channel.silenceLogin();
        assertEquals(Arrays.asList("xfxsdk.nativeLoginSuccess('')", "xfxsdk.nativeSilenceLoginFail('')"), App.script());
    }
}
