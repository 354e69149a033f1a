/*
 * Adapts the com.keiwangaixiaomi game SDK to SdkChannel. init registers notifiers for init,
 * account switch, exit, login and logout, then starts the SDK; each notifier turns an SDK result
 * into an SdkHelper.native* call, which is how login, logout and switch results reach the game.
 * Activity lifecycle calls are forwarded to Sdk with the activity from xfxsdk.getContext(), so
 * that activity must be set before init runs. postEvent and clear pass role data and a parameter
 * string the other way, into the SDK.
 */
package org.renvora.plugin.quicksdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.keiwangaixiaomi.BaseCallBack;
import com.keiwangaixiaomi.Extend;
import com.keiwangaixiaomi.Platform;
import com.keiwangaixiaomi.Sdk;
import com.keiwangaixiaomi.User;
import com.keiwangaixiaomi.entity.GameRoleInfo;
import com.keiwangaixiaomi.entity.UserInfo;
import com.keiwangaixiaomi.notifier.ExitNotifier;
import com.keiwangaixiaomi.notifier.InitNotifier;
import com.keiwangaixiaomi.notifier.LoginNotifier;
import com.keiwangaixiaomi.notifier.LogoutNotifier;
import com.keiwangaixiaomi.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.xfxsdk;

public class Channel extends SdkChannel {
    private boolean isLogin = false;
    private String TAG = "xfxsdk";

    @Override
    public void clear(String args) {
        Log.v(TAG,args);
        // The extended call runs only when the SDK reports support for this function id; otherwise
        // clear does nothing, not even a logout report.
        if (Extend.getInstance().isFunctionSupported(11401)) {
            Log.v(TAG,"Extend.getInstance().isFunctionSupported(11401)");
            // args is wrapped in brackets before the call, so "a,b" is sent as "[a,b]"; a failed
            // call is ignored, and only success reports a logout with an empty payload.
            Extend.getInstance().callFunctionWithParamsCallBack(xfxsdk.getContext(), 11401, new BaseCallBack() {
                @Override
                public void onFailed(Object... objects) {

                }

                @Override
                public void onSuccess(Object... objects) {
                    Log.v(TAG,"Extend.getInstance().isFunctionSupported(11401), " +
                            "success");
                    SdkHelper.nativeLogoutSuccess("");
                }
            }, "[" + args + "]");
        }
    }

    @Override
    public String getPF() {
        // Maps the SDK's parent channel code to a short platform string; a code with no case keeps
        // its decimal form, so 4 gives "dl" while 5 gives "5".
        int code = Extend.getInstance().getParentChannelType();
        String strID = String.valueOf(code);
        switch (code) {
            case 4:
                strID = "dl";
                break;
            case 9:
                strID = "aligame";
                break;
            case 32:
                strID = "ysdk";
                break;
            case 23:
                strID = "OPPO";
                break;
            case 14:
                strID = "baidu";
                break;
            case 24:
                strID = "huawei";
                break;
            case 29:
                strID = "lenov";
                break;
            case 17:
                strID = "vivo";
                break;
            case 27:
                strID = "4399";
                break;
            case 114:
                strID = "bilibili";
                break;
            case 15:
                strID = "mi";
                break;
            case 2258:
                strID = "hykb";
                break;
            case 70:
                strID = "mz";
                break;
            case 2376:
                strID = "honor";
                break;
            case 200:
                strID = "nubia";
                break;
            case 1003:
                strID = "ld";
                break;
        }
        return strID;
    }

    @Override
    public void init() {
        //初始化通知,失败时重新初始化
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            // Counts failed init attempts for this notifier instance only; a success does not
            // reset it.
            private int retries = 0;

            @Override
            public void onSuccess() {
                Log.v(TAG,"初始化成功");
            }

            // A failure starts another init with the same product code and key, at most three times.
            @Override
            public void onFailed(String code, String msg) {
                Log.v(TAG,code);
                // The post-increment compares the old count, so counts 0, 1 and 2 start a retry
                // and the fourth failure stops.
                if (retries++ < 3) {
                    Sdk.getInstance().init(xfxsdk.getContext(), SdkHelper.getMetaData("productCode"), SdkHelper.getMetaData("productKey"));
                }
            }
        });

        //切换账号通知

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The UID is spliced into the JSON text as is, so UID 123 yields {"uid":"123"}.
                SdkHelper.nativeSwitchAccountSuccess("{\"uid\":\"" + userInfo.getUID() + "\"}");
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed switch is reported to the game as a logout with an empty payload.
                SdkHelper.nativeLogoutSuccess("");
            }

            @Override
            public void onCancel() {

            }
        });


        //退出通知
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // The SDK's exit flow has finished, so the whole process ends here with status 0.
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });

        //登录通知
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Login reports the UID under the key "cid", unlike the "uid" key used for an
                // account switch.
                SdkHelper.nativeLoginSuccess("{\"cid\":\"" + userInfo.getUID() + "\"}");
                // After login, the extended function 103 is invoked only when the SDK says it is
                // supported.
                if (Extend.getInstance().isFunctionSupported(103)) {
                    Extend.getInstance().callFunction(xfxsdk.getContext(), 103);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The SDK error code itself becomes the failure reason.
                SdkHelper.nativeLoginFail(code);
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported as a failure with a fixed reason string.
                SdkHelper.nativeLoginFail("登录取消");
            }
        });

        //登出通知
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                SdkHelper.nativeLogoutSuccess("");
            }

            // Logout failures are dropped; the game is not told.
            @Override
            public void onFailed(String code, String msg) {

            }
        });


        // Init starts only after all notifiers are registered, so its result and later login or
        // exit results reach the handlers above.
        Sdk.getInstance().init(xfxsdk.getContext(), SdkHelper.getMetaData("productCode"), SdkHelper.getMetaData("productKey"));
    }

    @Override
    public void login() {
        // The SDK login is posted to the UI thread, so login() may be called from any thread.
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(xfxsdk.getContext());
            }
        });
    }

    @Override
    public void logout() {
        User.getInstance().logout(xfxsdk.getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(xfxsdk.getContext(), requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Sdk.getInstance().onCreate(xfxsdk.getContext());
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(xfxsdk.getContext());
    }

    @Override
    public void onExit() {
        // When the SDK provides its own exit dialog, exit is called straight away; otherwise a
        // local confirm dialog asks first, and only its positive button calls exit, whose success
        // then ends the process through the exit notifier.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(xfxsdk.getContext());
        } else {
            new AlertDialog.Builder(xfxsdk.getContext())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(xfxsdk.getContext());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(xfxsdk.getContext());
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(xfxsdk.getContext());
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(xfxsdk.getContext());
    }

    @Override
    public void onStart() {
        // getContext casts the stored context and a null stays null, so this check skips the SDK
        // call until an activity is set.
        if (xfxsdk.getContext() != null) {
            Sdk.getInstance().onStart(xfxsdk.getContext());
        }
    }

    @Override
    public void onStop() {
        if (xfxsdk.getContext() != null) {
            Sdk.getInstance().onStop(xfxsdk.getContext());
        }
    }

    @Override
    public void postEvent(String event, String json) {
        try {
            Log.v(TAG, json);
            // Expected keys are server_id, server_name, role_name, role_id and lv; any missing one
            // throws.
            JSONObject jsonInfo = new JSONObject(json);

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonInfo.getString("server_id")); //游戏当前所在服务器ID
            gameRoleInfo.setServerName(jsonInfo.getString("server_name")); //游戏当前所在服务器名称
            gameRoleInfo.setGameRoleName(jsonInfo.getString("role_name")); //游戏当前用户名称
            gameRoleInfo.setGameRoleID(jsonInfo.getString("role_id")); //游戏当前用户ID
            // Balance, VIP level, party, gender, power, profession and friend fields are fixed
            // placeholders of "0" or "无", not read from the event.
            gameRoleInfo.setGameBalance("0"); //用户游戏币余额
            gameRoleInfo.setVipLevel("0"); //用户VIP等级
            gameRoleInfo.setGameUserLevel(jsonInfo.getString("lv")); //用户游戏等级
            gameRoleInfo.setPartyName("无"); //帮派名称
            // The creation time is taken as now in whole seconds, e.g. 12345678 ms gives "12345",
            // on every event, not only when the role is created.
            gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000)); //创建角色时间
            gameRoleInfo.setPartyId("0"); //帮派ID
            gameRoleInfo.setGameRoleGender("0"); //用户性别
            gameRoleInfo.setGameRolePower("0"); //用户战力，无则填0
            gameRoleInfo.setPartyRoleId("0"); //角色所在帮派ID，无则填0
            gameRoleInfo.setPartyRoleName("无"); //角色所在帮派名称，无则填无
            gameRoleInfo.setProfessionId("0"); //角色职业ID，无则填0
            gameRoleInfo.setProfession("无"); //角色职业名称，无则填无
            gameRoleInfo.setFriendlist("无"); //用户好友信息

            //创建角色时第三个参数为true,其余情况为false
            if ("createRole".equals(event)) {
                // Only the event named exactly "createRole" sets the flag; a null event compares
                // false and is sent as an ordinary update.
                User.getInstance().setGameRoleInfo(xfxsdk.getContext(), gameRoleInfo, true);
            } else {
                User.getInstance().setGameRoleInfo(xfxsdk.getContext(), gameRoleInfo, false);
            }
        } catch (Exception e) {
            // Any parse or SDK exception is rethrown unchecked, so a malformed event aborts the
            // caller rather than being skipped.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void silenceLogin() {
        // Silent login is unsupported here: each call reports failure at once.
        SdkHelper.nativeSilenceLoginFail();
    }
}
