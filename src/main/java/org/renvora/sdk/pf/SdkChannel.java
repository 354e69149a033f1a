package org.renvora.sdk.pf;

import android.content.Intent;
import android.os.Bundle;

/**
 * Adapter to a channel platform: login, exit, role events and the activity's lifecycle.
 */
public abstract class SdkChannel {
    public abstract void init();

    public abstract void login();

    public abstract void silenceLogin();

    public abstract void logout();

    public abstract void clear(String args);

    public abstract void postEvent(String event, String json);

    public abstract void onExit();

    /**
     * The platform's id; the default channel belongs to no platform.
     */
    public String getPF() {
        return "";
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRestart();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
