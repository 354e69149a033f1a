package org.renvora.plugin.quicksdk;

import android.os.Bundle;

import org.renvora.BuglyAgent;
import org.renvora.sdk.GameActivity;
import org.renvora.sdk.xfxsdk;

/**
 * The launcher: sets the SDK going with this channel's adapters before the game starts.
 */
public class PluginActivity extends GameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        xfxsdk.init(this, true, null, true);
        xfxsdk.setChannel(new Channel());
        xfxsdk.setPayment(new Payment());
        BuglyAgent.initSDK();
        super.onCreate(savedInstanceState);
    }
}
