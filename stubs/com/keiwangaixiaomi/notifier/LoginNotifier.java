// Stand-in for the channel platform's login notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

import com.keiwangaixiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String msg);

    void onCancel();
}
