/*
 * Shows a web page in a WebView, taking the URL, header title and an int "sign" from the starting
 * intent. onCreate reads those extras, then initViews binds the header and loading views and sets
 * the title, and only then does initWebSettings load the page. When a page finishes, the WebView
 * callback hides the loading layout and sets the public loadFinished flag.
 */
package com.cyrifen.logodesign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logomaker.logodesign.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * web容器
 */

public class BaseWebViewActivity extends Activity {
    /**
     * Comes from the "webUrl" extra and is passed unchanged to loadUrl.
     */
    private String webUrl;

    TextView tvNotice;
    TextView tvTitle;
    ImageView ivBack;
    TextView tvAction;
    AVLoadingIndicatorView loadingIndicator;
    TextView tvLoad;
    RelativeLayout loadLayout;
    WebView webView;


    private String title;

    /**
     * Comes from the "sign" extra and is 1 when the extra is absent.
     */
    private int signType;

    /**
     * Loads webUrl in the page's WebView and hides the loading row once the page has finished. It
     * is called after initViews.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing in this class sets the flag back to false, so it stays true after the
                // first finished page.
                loadFinished = true;
                loadLayout.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(webUrl);
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvAction = findViewById(R.id.tv_action);
        loadingIndicator = findViewById(R.id.avi);
        tvLoad = findViewById(R.id.tv_load);
        tvNotice = findViewById(R.id.tv_notice);
        loadLayout = (RelativeLayout) findViewById(R.id.rl_load);

        tvTitle.setText(title);
        if (signType == 2) {
            tvAction.setVisibility(View.VISIBLE);
        } else {
            tvAction.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvAction.setVisibility(View.GONE);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view_google);
        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("webUrl");
            title = getIntent().getStringExtra("title");
            // A missing "sign" extra gives 1, so the signType == 2 branch in initViews is not
            // taken.
            signType = getIntent().getIntExtra("sign", 1);
        }
        // initViews has to run first because it assigns loadLayout, which the page-finished
        // callback hides. The callback can only fire after initWebSettings calls loadUrl.
        initViews();
        initWebSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Starts false. The WebViewClient in initWebSettings is the only code here that writes it.
     */
    public boolean loadFinished = false;
}
