/*
 * Launches the plugin's activity as the host would, and checks everything its start sets going.
 */
package org.renvora.plugin.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.App;
import org.renvora.sdk.WebViewActivity;
import org.renvora.sdk._xfxsdk;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PluginActivityTest {
    @Test
    public void startSetsTheSdkGoing() {
        // The test runs under the app's own Application subclass.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PluginApplication);

        PluginActivity activity = App.start().get();

        // init was asked to show the privacy page, so the first activity started is the web page.
        // Its URL comes from the privacyUrl meta-data.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra("url"));
        assertTrue(_xfxsdk.channel instanceof Channel);
        assertTrue(_xfxsdk.payment instanceof Payment);
        // The platform sees init before the forwarded lifecycle callbacks.
        assertEquals(Arrays.asList("init your_product_code your_product_key", "onCreate", "onStart", "onResume"),
                App.platform());
        assertTrue(App.logs("xfxsdk").contains("初始化成功"));
        // The activity shows its own layout and keeps the screen on.
        assertSame(activity.getLayout(), shadowOf(activity).getContentView());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
