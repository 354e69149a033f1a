package org.renvora.sdk.pf;

/**
 * Adapter to an ad plugin; the game hands one in through xfxsdk.setPlugin.
 */
public abstract class SdkPlugin {
    public abstract void init();

    public abstract void onPause();

    public abstract void onResume();
}
