/*
 * Cocos2d-x host activity that forwards its lifecycle events to the channel stored in
 * _xfxsdk.channel, skipping each call while no channel is set. The back key never reaches the
 * default handling: both key paths end in the channel's onExit, which decides whether the app
 * closes.
 */
package org.renvora.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.renvora.sdk.pf.SdkChannel;

public class GameActivity extends Cocos2dxActivity  {
    private static String TAG = "xfxsdk";

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Log.v(TAG, "dispatchKeyEvent");
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed on both down and up, and onExit runs only on ACTION_UP, so
            // one press opens one exit prompt.
            if(keyEvent.getAction() == KeyEvent.ACTION_UP){
                SdkChannel channel = _xfxsdk.channel;
                if (channel != null) {
                    channel.onExit();
                }
            }
            return true;
        }

        return super.dispatchKeyEvent(keyEvent);
    }

    public ViewGroup getLayout(){return mFrameLayout;}

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed to the channel after the activity's own handling.
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        Log.v(TAG, "onBackPressed");
        SdkChannel channel = _xfxsdk.channel;
        if(channel!= null) {
            channel.onExit();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加常亮标志
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            // The channel's onCreate runs after the Cocos2d-x setup in super.onCreate.
            channel.onCreate(savedInstanceState);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routes the back key to onBackPressed, which asks the channel to handle exit instead
            // of closing the activity.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    protected void onNewIntent(Intent intent) {
        SdkChannel channel = _xfxsdk.channel;
        if (channel != null) {
            channel.onNewIntent(intent);
        }
    }

    protected void onPause() {
        super.onPause();

        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onPause();
        }
    }

    protected void onRestart() {
        super.onRestart();
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onRestart();
        }
    }

    protected void onResume() {
        super.onResume();
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onResume();
        }
    }

    protected void onStart() {
        super.onStart();
        SdkChannel channel =_xfxsdk.channel;
        if(channel!= null) {
            channel.onStart();
        }
    }

    protected void onStop() {
        Log.v(TAG, "onStop");
        super.onStop();
        // Stop goes through xfxsdk.onStop, which forwards only to the channel, after super.onStop.
        xfxsdk.onStop();
    }

    public void setOrientation(int orientation) {
        // Only records the value in _xfxsdk; the activity's requested orientation is not changed
        // here.
        _xfxsdk.SCREEN_ORIENTATION = orientation;
    }
}
