// Stand-in for the channel platform's exit notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
