/*
 * Checks that BuglyAgent takes its app id from the manifest and accepts script exceptions both
 * with and without extra data.
 */
package org.renvora;

import static org.junit.Assert.assertEquals;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.xfxsdk;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BuglyAgentTest {
    @Test
    public void initsWithTheManifestsIdAndPostsExceptions() {
        // Init runs without the privacy page or the background check, so SdkHelper has an activity
        // to read meta-data from.
        xfxsdk.init(App.game(), false, null, false);
        // Saved so that the handler Bugly installs is removed again afterwards.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            BuglyAgent.initSDK();
            assertEquals("your_bugly_id", CrashReport.getAppID());
            BuglyAgent.postException(4, "ScriptError", "boom", "at main.js:1", Collections.singletonMap("scene", "battle"));
            BuglyAgent.postException(4, "ScriptError", "boom", "at main.js:1");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
