// Stand-in for the channel platform's signed-in user (not rebuilt here).
package com.keiwangaixiaomi.entity;

public class UserInfo {
    private final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }
}
