/*
 * Shows the page whose address comes in the "url" Intent extra, in a full-size WebView added to a
 * container from the activity_privacy_policy layout, with an optional back button that closes the
 * activity. The WebView is built in code and torn down in onDestroy.
 */
package org.renvora.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import org.renvora.sdk.privacy.AppUtil;

public class WebViewActivity extends Activity {
    private static final String TAG = "WebViewActivity";
    private final String LANGUAGE_CN = "zh-CN";

    private FrameLayout web_view_container;
    private WebView web_view;


    private void initView() {
        web_view_container = findViewById(R.id.web_view_container);
        // The WebView is built from the application context rather than this activity and sized to
        // fill its container.
        web_view = new WebView(getApplicationContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        web_view.setLayoutParams(params);
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setDatabaseEnabled(true);
        // JavaScript, DOM storage and file access are on, while file URLs may not read other files
        // or other origins.
        web_view.getSettings().setAllowFileAccess(true);
        web_view.getSettings().setAllowFileAccessFromFileURLs(false);
        web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web_view.getSettings().setJavaScriptEnabled(true);

        web_view_container.addView(web_view);

        AppUtil.getLanguage(this);
        String url = getIntent().getStringExtra("url");
        web_view.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        initView();

        Button btnBack = findViewById(R.id.btn_back);
        // The layout may lack a back button, so the listener is attached only when one is found.
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from the container before destroy() so it is no longer attached
        // to the window when released.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
