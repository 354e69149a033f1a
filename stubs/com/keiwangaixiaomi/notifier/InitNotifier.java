// Stand-in for the channel platform's init notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
