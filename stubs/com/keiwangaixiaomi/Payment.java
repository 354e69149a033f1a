// Stand-in for the channel platform's billing (not rebuilt here): it logs the order and role it is
// handed and answers through the pay notifier: unpaid, unless a test's own call set paid.
package com.keiwangaixiaomi;

import android.app.Activity;
import android.util.Log;

import com.keiwangaixiaomi.entity.GameRoleInfo;
import com.keiwangaixiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public boolean paid;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Sdk.TAG, "pay " + orderInfo + " " + roleInfo);
        String orderId = (String) orderInfo.get("cpOrderID");
        if (paid) {
            Platform.getInstance().payNotifier.onSuccess(orderId, (String) orderInfo.get("goodsID"), (String) orderInfo.get("extrasParams"));
        } else {
            Platform.getInstance().payNotifier.onFailed(orderId, "-1", "unpaid");
        }
    }
}
