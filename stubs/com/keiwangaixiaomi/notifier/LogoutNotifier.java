// Stand-in for the channel platform's logout notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
