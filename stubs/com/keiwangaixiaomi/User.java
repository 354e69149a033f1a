// Stand-in for the channel platform's user service (sign-in, not rebuilt here): login answers
// through the login notifier with the user who signed in on the platform, or a cancel when nobody
// did; logout succeeds; the role info it is handed is logged.
package com.keiwangaixiaomi;

import android.app.Activity;
import android.util.Log;

import com.keiwangaixiaomi.entity.GameRoleInfo;
import com.keiwangaixiaomi.entity.UserInfo;

public class User {
    private static final User instance = new User();

    /** Who signs in on the platform's login page; null when the page is closed. */
    public UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Log.i(Sdk.TAG, "login");
        if (signedIn == null) {
            Platform.getInstance().loginNotifier.onCancel();
        } else {
            Platform.getInstance().loginNotifier.onSuccess(signedIn);
        }
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo + " " + isCreateRole);
    }
}
