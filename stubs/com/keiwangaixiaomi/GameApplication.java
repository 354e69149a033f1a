// Stand-in for the channel platform's Application class (not rebuilt here): a plain Application.
package com.keiwangaixiaomi;

import android.app.Application;

public class GameApplication extends Application {
}
