/*
 * Shows a page in a WebView under a title bar, loading a remote url from the intent and falling
 * back to a bundled asset file when that url fails or loads slowly. start and launch pack the url,
 * title, asset name and a back-navigation flag into the intent. onCreate reads them, then calls
 * initViews before setupWebView, because setupWebView uses the webView that initViews finds. The
 * first onPageStarted shows a loading dialog and schedules timeoutRunnable for 3 s later; reaching
 * 100% progress dismisses the dialog and cancels it. An HTTP or network error on the main url
 * cancels the timeout and loads the asset instead.
 */
package com.cyrifen.logodesign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrifen.logodesign.utils.LoadingDialog;
import com.logomaker.logodesign.R;

public class WebActivity extends AppCompatActivity {
    private WebView webView;
    private String url;
    /**
     * Set after the first asset load, so later timeouts or errors do not load it again.
     */
    private boolean fileLoaded;
    private String localFileName;
    private String title;
    private boolean pageStarted = false;
    private boolean pageFinished = false;
    private boolean goBackEnabled;

    /**
     * Stays true until progress reaches 100; the timeout checks it to decide whether to give up on
     * the remote page.
     */
    boolean loading = true;

    /**
     * Runs 3 s after the first page start. If the page is still loading, it stops the remote load
     * and switches to the asset, which does nothing when no asset name was given or the asset is
     * already loaded.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if(loading){
                webView.stopLoading();
                loadLocalFile(webView);
            }
        }
    };

    /**
     * Bound to the looper of the thread that constructs the activity, so timeoutRunnable runs on
     * that thread.
     */
    Handler handler = new Handler(Looper.myLooper());

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.rl_info);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        titleView.setText(title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    ImageView backButton;
    TextView titleView;
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 counts as load complete: the flags are cleared, and the dialog and
                // timeout are removed.
                if (newProgress == 100) {
                    loading = false;
                    pageFinished = true;
                    pageStarted = false;

                    LoadingDialog.dismiss();
                    handler.removeCallbacks(timeoutRunnable);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        //加上下面两行，使得支持加载html网页
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // An empty or missing url goes straight to the asset file; if both are empty, nothing is
        // loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            loadLocalFile(webView);
        }

        // Registers this activity for page JavaScript under the name android.
        webView.addJavascriptInterface(this, "android");

    }

    private void loadLocalFile(WebView webView) {
        // Loads the asset only when a name was given and it has not been loaded before.
        if (!TextUtils.isEmpty(localFileName) && !fileLoaded){
            //加载本地布局
            webView.loadUrl("file:///android_asset/" + localFileName);
            fileLoaded = true;
        }
    }

    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LoadingDialog.dismiss();
            // The dialog is dismissed for any failing request, but only a failure of the main url
            // itself switches to the asset; a failing image or script leaves the page alone.
            if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase(request.getUrl().toString())) {
                // Resetting pageStarted lets the asset load show the dialog and schedule a fresh
                // timeout; if that timeout fires, loadLocalFile does nothing because fileLoaded is
                // already set.
                pageStarted = false;
                handler.removeCallbacks(timeoutRunnable);
                loadLocalFile(view);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Redirects and the asset fallback call this method again. The flags allow only one
            // dialog and one timeout per load, and none after progress has reached 100.
            if (!pageStarted && !pageFinished) {
                 pageStarted = true;
                LoadingDialog.show(WebActivity.this,"");
                handler.postDelayed(timeoutRunnable,3000);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            super.shouldOverrideUrlLoading(webView, url);
            // Every link loads in this same WebView rather than in another app; returning true
            // marks the navigation as handled.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LoadingDialog.dismiss();
            // Follows the same rule as HTTP errors: only a failure of the main url triggers the
            // fallback.
            if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase(failingUrl)) {
                pageStarted = false;
                handler.removeCallbacks(timeoutRunnable);
                loadLocalFile(view);
            }

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling refuses the load on any certificate error.
            sslErrorHandler.cancel();
        }
    };

    /**
     * Passes false for goBackEnable, so back closes the activity instead of walking the page
     * history.
     */
    public static void start(Activity activity,String url,String title,String localFileName) {
        launch(activity,url,title,localFileName,false);
    }

    public static void launch(Activity activity,String url,String title,String localFileName,boolean goBackEnable) {
        Intent intent = new Intent(activity, WebActivity.class);
        // These keys must match the ones onCreate reads.
        intent.putExtra("webUrl", url);
        intent.putExtra("title", title);
        intent.putExtra("localFileName", localFileName);
        intent.putExtra("isGoBack",goBackEnable);
        activity.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // With goBackEnabled set, back steps through the WebView history first and closes the
        // activity only when there is no history left.
        if (webView.canGoBack() && goBackEnabled) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wm_activity_web);
        // When the intent is missing, url, title and localFileName stay null and goBackEnabled
        // stays false.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("webUrl");
            title = getIntent().getStringExtra("title");
            localFileName = getIntent().getStringExtra("localFileName");
            goBackEnabled = getIntent().getBooleanExtra("isGoBack",false);
        }
        initViews();
        setupWebView();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the hardware layer set in initViews, the pending fallback and the page itself.
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        handler.removeCallbacks(timeoutRunnable);
        webView.destroy();

    }

    @Override
    public void onPause() {
        // Pauses and resumes WebView processing together with the activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume(); }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
