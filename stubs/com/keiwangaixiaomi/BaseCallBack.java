// Stand-in for the channel platform's callback type (not rebuilt here).
package com.keiwangaixiaomi;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
