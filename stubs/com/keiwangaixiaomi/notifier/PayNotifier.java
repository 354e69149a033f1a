// Stand-in for the channel platform's pay notifier (not rebuilt here): the game registers it with Platform.
package com.keiwangaixiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String orderId, String productId, String extra);

    void onFailed(String orderId, String code, String msg);

    void onCancel(String orderId);
}
