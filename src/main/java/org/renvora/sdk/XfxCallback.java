package org.renvora.sdk;

/**
 * Callback that receives the result of xfxsdk.init.
 */
public interface XfxCallback {
    void run(String result);
}
