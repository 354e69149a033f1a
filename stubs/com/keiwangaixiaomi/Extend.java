// Stand-in for the channel platform's extension functions (not rebuilt here): which ids are
// supported and the parent channel type are the platform's to set; a call is logged, and a call
// with a callback succeeds.
package com.keiwangaixiaomi;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Extend {
    private static final Extend instance = new Extend();

    public final Set<Integer> supported = new HashSet<>();
    public int parentChannelType;

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int functionId) {
        return supported.contains(functionId);
    }

    public void callFunction(Activity activity, int functionId) {
        Log.i(Sdk.TAG, "callFunction " + functionId);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack, Object... params) {
        Log.i(Sdk.TAG, "callFunction " + functionId + " " + Arrays.toString(params));
        callBack.onSuccess();
    }

    public int getParentChannelType() {
        return parentChannelType;
    }
}
