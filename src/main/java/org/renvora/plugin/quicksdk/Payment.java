/*
 * Connects the SDK's payment to SdkPayment: init registers a pay notifier whose success calls
 * SdkHelper.nativePayCallback with an empty payload, while failure and cancel are not reported.
 * pay turns a JSON request into the SDK's role and order objects and starts payment with the
 * current activity.
 */
package org.renvora.plugin.quicksdk;

import com.keiwangaixiaomi.Platform;
import com.keiwangaixiaomi.entity.GameRoleInfo;
import com.keiwangaixiaomi.entity.OrderInfo;
import com.keiwangaixiaomi.notifier.PayNotifier;

import org.json.JSONException;
import org.json.JSONObject;
import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPayment;
import org.renvora.sdk.xfxsdk;

public class Payment extends SdkPayment {

    @Override
    public void init() {
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderId, String productId , String extra) {
                SdkHelper.nativePayCallback("");
            }

            @Override
            public void onFailed(String orderId, String code, String msg) {

            }

            @Override
            public void onCancel(String orderId) {

            }
        });
    }

    @Override
    public void pay(String data) {
        try {
            // Input shape: an "orderInfo" object with cpOrderID, goodsName, amount, goodsID and
            // goodsDesc, and a "roleInfo" object with the nine role keys read below; any missing
            // key throws JSONException, which is rethrown unchecked.
            JSONObject jsonInfo = new JSONObject(data);
            JSONObject jsonObjectDetail = jsonInfo.getJSONObject("orderInfo");
            JSONObject roleInfo = jsonInfo.getJSONObject("roleInfo");
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(roleInfo.getString("serverID")); //游戏当前所在服务器ID
            gameRoleInfo.setServerName(roleInfo.getString("serverName")); //游戏当前所在服务器名称
            gameRoleInfo.setGameRoleName(roleInfo.getString("gameRoleName")); //游戏当前用户名称
            gameRoleInfo.setGameRoleID(roleInfo.getString("gameRoleID")); //游戏当前用户ID
            gameRoleInfo.setRoleCreateTime(roleInfo.getString("roleCreateTime")); //创建角色时间
            gameRoleInfo.setGameUserLevel(roleInfo.getString("gameUserLevel")); //用户游戏等级
            gameRoleInfo.setVipLevel(roleInfo.getString("vipLevel")); //用户VIP等级
            gameRoleInfo.setGameBalance(roleInfo.getString("gameBalance")); //用户游戏币余额
            gameRoleInfo.setPartyName(roleInfo.getString("partyName")); //帮派名称

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(jsonObjectDetail.getString("cpOrderID"));//订单号, cp订单唯一标识
            orderInfo.setGoodsName(jsonObjectDetail.getString("goodsName"));//商品名称
            // Count is fixed at 1 and price repeats amount, so an amount of 6 is sent as one unit
            // priced 6.
            orderInfo.setCount(1);//购买数量, 固定为1
            orderInfo.setAmount(jsonObjectDetail.getDouble("amount")); //价格
            orderInfo.setGoodsID(jsonObjectDetail.getString("goodsID"));//商品ID, 商品在游戏内的ID
            orderInfo.setGoodsDesc(jsonObjectDetail.getString("goodsDesc"));//商品描述
            orderInfo.setPrice(jsonObjectDetail.getDouble("amount"));//商品单价, 与amount一致
            orderInfo.setExtrasParams("");

            // Fully qualified because this class is also named Payment; the call targets the SDK's
            // payment singleton.
            com.keiwangaixiaomi.Payment.getInstance().pay(xfxsdk.getContext(), orderInfo,gameRoleInfo);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * load and notice are empty, so ad loading and event notices do nothing for this payment.
     */
    @Override
    public void load(String adType) {

    }

    @Override
    public void notice(String eventName, String json) {

    }
}
