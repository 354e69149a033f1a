/*
 * Fallback channel with no platform SDK: login reports success at once with an empty payload,
 * silent login reports failure, and an exit request shows a confirm dialog; every other hook is
 * empty.
 */
package org.renvora.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkChannel;

public class Channel extends SdkChannel {
    @Override
    public void onExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(xfxsdk.getContext());
        builder.setTitle("退出确认");
        builder.setMessage("现在还早，要不要再玩⼀会？");
        // The dialog is cancelable, so back or an outside tap closes it just like the positive
        // button.
        builder.setCancelable(true);
        // The positive button has an empty handler, so it only closes the dialog and the game goes
        // on.
        builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNeutralButton("⼀会再玩", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is finished first and then the process is ended with status 0.
                xfxsdk.getContext().finish();
                System.exit(0);
            }
        });
        builder.show();
    }

    @Override
    public void login() {
        SdkHelper.nativeLoginSuccess("");
    }

    @Override
    public void silenceLogin() {
        SdkHelper.nativeSilenceLoginFail();
    }

    @Override
    public void logout() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void postEvent(String event, String json) {

    }

    @Override
    public void init() {

    }

    @Override
    public void clear(String args) {

    }
}
