// Stand-in for the channel platform's order (not rebuilt here): the values set, by name, so that
// the billing and user stand-ins can log them.
package com.keiwangaixiaomi.entity;

import java.util.LinkedHashMap;

public class OrderInfo extends LinkedHashMap<String, Object> {
    public void setCpOrderID(String value) {
        put("cpOrderID", value);
    }

    public void setGoodsName(String value) {
        put("goodsName", value);
    }

    public void setCount(int value) {
        put("count", value);
    }

    public void setAmount(double value) {
        put("amount", value);
    }

    public void setGoodsID(String value) {
        put("goodsID", value);
    }

    public void setGoodsDesc(String value) {
        put("goodsDesc", value);
    }

    public void setPrice(double value) {
        put("price", value);
    }

    public void setExtrasParams(String value) {
        put("extrasParams", value);
    }
}
