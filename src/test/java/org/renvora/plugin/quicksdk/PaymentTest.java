/*
 * Pays through the payment adapter installed by PluginActivity, and checks what the platform is
 * handed and when the script hears back.
 */
package org.renvora.plugin.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.App;
import org.renvora.sdk._xfxsdk;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Test
    public void payHandsOrderAndRoleToThePlatformAndReportsOnlyWhenPaid() {
        App.start();
        ShadowLog.reset();
        // Order and role arrive as nested orderInfo and roleInfo objects.
        String json = "{\"orderInfo\":{\"cpOrderID\":\"o1\",\"goodsName\":\"钻石\",\"amount\":6,\"goodsID\":\"g1\","
                + "\"goodsDesc\":\"60钻石\"},\"roleInfo\":{\"serverID\":\"s1\",\"serverName\":\"一区\",\"gameRoleName\":\"hero\","
                + "\"gameRoleID\":\"r9\",\"roleCreateTime\":\"1700000000\",\"gameUserLevel\":\"30\",\"vipLevel\":\"2\","
                + "\"gameBalance\":\"100\",\"partyName\":\"无\"}}";
        _xfxsdk.payment.pay(json);
        // count defaults to 1, and the amount 6 shows as 6.0 both as amount and as price.
        // extrasParams is empty, and the role fields pass through under their own names.
        assertEquals(Collections.singletonList("pay {cpOrderID=o1, goodsName=钻石, count=1, amount=6.0, goodsID=g1, "
                + "goodsDesc=60钻石, price=6.0, extrasParams=} {serverID=s1, serverName=一区, gameRoleName=hero, gameRoleID=r9, "
                + "roleCreateTime=1700000000, gameUserLevel=30, vipLevel=2, gameBalance=100, partyName=无}"), App.platform());
        // While unpaid, the failure notice sends nothing to the script.
        assertTrue(App.script().isEmpty());

        // Once paid, the success reaches the script with an empty payload.
        com.keiwangaixiaomi.Payment.getInstance().paid = true;
        _xfxsdk.payment.pay(json);
        assertEquals(Collections.singletonList("xfxsdk.nativePayCallback('')"), App.script());

        // An order with no fields and input that isn't JSON both throw.
        assertThrows(RuntimeException.class, () -> _xfxsdk.payment.pay("{\"orderInfo\":{}}"));
        assertThrows(RuntimeException.class, () -> _xfxsdk.payment.pay("not json"));
    }
}
