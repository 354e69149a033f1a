// Stand-in for the Cocos engine's helper (the engine is not rebuilt here): with no GL thread, the
// task runs at once.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
