/*
 * Application subclass that only runs GameApplication's startup and adds nothing of its own.
 */
package org.renvora.plugin.quicksdk;

import com.keiwangaixiaomi.GameApplication;

public class PluginApplication extends GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
