/*
 * Drives the channel adapter that PluginActivity installs and checks two outputs: script calls
 * logged under the bridge's tag, and platform calls logged under the platform's tag. Each test
 * starts a fresh PluginActivity, which resets the platform state and registers the notifiers, then
 * clears the logs. Platform callbacks are fired by calling the registered notifiers directly.
 */
package org.renvora.plugin.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.keiwangaixiaomi.Extend;
import com.keiwangaixiaomi.Platform;
import com.keiwangaixiaomi.Sdk;
import com.keiwangaixiaomi.User;
import com.keiwangaixiaomi.entity.UserInfo;
import com.keiwangaixiaomi.notifier.ExitNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.App;
import org.renvora.sdk._xfxsdk;
import org.renvora.sdk.pf.SdkChannel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * This is the singleton the channel uses, so its notifiers are the ones registered during
     * start.
     */
    private final Platform platform = Platform.getInstance();
    private SdkChannel channel;

    @Before
    public void setUp() {
        App.start();
        channel = _xfxsdk.channel;
        // Drops the init and lifecycle entries logged by start, so only the test's own calls
        // remain.
        ShadowLog.reset();
    }

    @Test
    public void initRegistersTheNotifiersAndInitsAgainOnFailureAtMostThrice() {
        for (Object notifier : Arrays.asList(platform.initNotifier, platform.loginNotifier, platform.logoutNotifier,
                platform.switchAccountNotifier, platform.exitNotifier)) {
            assertNotNull(notifier);
        }
        // A failed init triggers exactly one more init; while online, that retry ends the chain.
        platform.initNotifier.onFailed("-1", "network");
        assertEquals(Collections.singletonList("init your_product_code your_product_key"), App.platform());
        // Offline, each init fails: the call itself plus three retries gives four entries, and no
        // more follow.
        Sdk.getInstance().online = false;
        ShadowLog.reset();
        channel.init();
        assertEquals(Collections.nCopies(4, "init your_product_code your_product_key"), App.platform());
    }

    @Test
    public void loginReportsTheUserAFailureOrACancel() {
        // The signed-in user's id 42 reaches the script under the key cid.
        User.getInstance().signedIn = new UserInfo("42");
        channel.login();
        // Once extension 103 is supported, it shows up once in the platform log, after the first
        // two login entries.
        Extend.getInstance().supported.add(103);
        channel.login();
        // With no signed-in user, the login ends in the cancel message instead of a success.
        User.getInstance().signedIn = null;
        channel.login();
        // A login failure passes only its code to the script, not its message.
        platform.loginNotifier.onFailed("-3", "denied");
        // Silent login reports failure without adding any platform entry.
        channel.silenceLogin();
        String success = "xfxsdk.nativeLoginSuccess('{\"cid\":\"42\"}')";
        assertEquals(Arrays.asList(success, success, "xfxsdk.nativeLoginFail('登录取消')", "xfxsdk.nativeLoginFail('-3')",
                "xfxsdk.nativeSilenceLoginFail('')"), App.script());
        assertEquals(Arrays.asList("login", "login", "callFunction 103", "login"), App.platform());
    }

    @Test
    public void logoutAndSwitchAccountReachTheScript() {
        channel.logout();
        // Switch-account success carries the user id under uid, unlike login, which uses cid.
        platform.switchAccountNotifier.onSuccess(new UserInfo("7"));
        // A failed switch reaches the script as a logout.
        platform.switchAccountNotifier.onFailed("-1", "expired");
        assertEquals(Arrays.asList("xfxsdk.nativeLogoutSuccess('')", "xfxsdk.nativeSwitchAccountSuccess('{\"uid\":\"7\"}')",
                "xfxsdk.nativeLogoutSuccess('')"), App.script());
    }

    @Test
    public void clearCallsExtension11401OnlyWhenSupported() {
        // While unsupported, clear calls nothing and reports nothing.
        channel.clear("a");
        assertTrue(App.platform().isEmpty());
        Extend.getInstance().supported.add(11401);
        // Once supported, the argument reaches extension 11401, and the callback's success becomes
        // a logout on the script.
        channel.clear("a");
        assertEquals(Collections.singletonList("callFunction 11401 [[a]]"), App.platform());
        assertEquals(Collections.singletonList("xfxsdk.nativeLogoutSuccess('')"), App.script());
    }

    @Test
    public void getPFMapsTheParentChannelType() {
        // Type 24 maps to a name of its own, while type 12 comes back as its decimal string.
        Extend.getInstance().parentChannelType = 24;
        assertEquals("huawei", channel.getPF());
        Extend.getInstance().parentChannelType = 12;
        assertEquals("12", channel.getPF());
    }

    @Test
    public void postEventHandsTheRoleToThePlatform() {
        // Snake-case role fields map onto the platform's role info, with lv becoming
        // gameUserLevel. Fields the JSON lacks get 0 or 无.
        String json = "{\"server_id\":\"s1\",\"server_name\":\"一区\",\"role_name\":\"hero\",\"role_id\":\"r9\",\"lv\":\"30\"}";
        channel.postEvent("createRole", json);
        channel.postEvent("levelUp", json);
        List<String> log = App.platform();
        // roleCreateTime is left out of the match; only the text around it is checked.
        assertTrue(log.get(0).startsWith("setGameRoleInfo {serverID=s1, serverName=一区, gameRoleName=hero, gameRoleID=r9, "
                + "gameBalance=0, vipLevel=0, gameUserLevel=30, partyName=无, roleCreateTime="));
        // The trailing flag is true for createRole and false for levelUp.
        assertTrue(log.get(0).endsWith(", partyId=0, gameRoleGender=0, gameRolePower=0, partyRoleId=0, partyRoleName=无, "
                + "professionId=0, profession=无, friendlist=无} true"));
        assertTrue(log.get(1).endsWith("} false"));

        // Malformed JSON and a role that lacks fields both throw before reaching the platform, so
        // the log stays at two entries.
        assertThrows(RuntimeException.class, () -> channel.postEvent("levelUp", "not json"));
        assertThrows(RuntimeException.class, () -> channel.postEvent("levelUp", "{\"server_id\":\"s1\"}"));
        assertEquals(2, App.platform().size());
    }

    @Test
    public void exitGoesToThePlatformDirectlyOrAfterTheLocalDialog() {
        // Stands in for the channel's exit notifier, whose success ends the process.
        platform.setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        // When the platform shows its own exit dialog, the channel calls exit directly and opens
        // no dialog of its own.
        platform.showExitDialog = true;
        channel.onExit();
        assertEquals(Collections.singletonList("exit"), App.platform());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Otherwise a local confirmation dialog comes first, and its negative button closes it
        // without any exit.
        platform.showExitDialog = false;
        channel.onExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, App.platform().size());

        channel.onExit();
        // The positive button goes on to the platform's exit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("exit", "exit"), App.platform());
    }

    @Test
    public void startAndStopAreSkippedWithNoActivity() {
        // With no activity, start and stop are not forwarded and nothing reaches the platform.
        _xfxsdk.main_activity = null;
        channel.onStart();
        channel.onStop();
        assertTrue(App.platform().isEmpty());
    }
}
