// Stand-in for the channel platform's switch-account notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

import com.keiwangaixiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String msg);

    void onCancel();
}
