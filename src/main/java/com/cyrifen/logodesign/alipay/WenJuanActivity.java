/*
 * Shows a web page, whose address comes from a string resource, in a WebView that keeps link
 * clicks inside itself and lets the back key walk its history. onCreate sets the layout before
 * init looks up the views, so init depends on that order. Certificate errors go through a dialog
 * that cannot be dismissed: the user's answer either continues the load or closes the screen.
 * onDestroy detaches and destroys the WebView.
 */
package com.cyrifen.logodesign.alipay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.logomaker.logodesign.R;

/**
 * 用户协议App
 */
public class WenJuanActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Read by the certificate-error callback, which skips the dialog and continues the load when
     * it is true; this class itself only ever sets it to false, so it becomes true only through
     * outside writes.
     */
    public boolean sslProceed = false;
    private FrameLayout frameLayout;
    private void init(){
        frameLayout=findViewById(R.id.framelayout);
        webView = (WebView) findViewById(R.id.webView);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is switched on so that pages using localStorage or sessionStorage can run in
        // this view.
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //在5.0以上加载Http和Https混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(getString(R.string.Privacy_Polic_url));
        //拦截url在当前WebView中打开,并在证书错误时询问用户
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Below Lollipop the branch is skipped entirely, so no dialog is shown and the
                // handler gets neither proceed() nor cancel().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WenJuanActivity.this);
                    builder.setMessage(getResources().getString(R.string.zhengshuyanzhengshibai));
                    builder.setPositiveButton(getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //在5.0以上加载Http和Https混合内容
                        }
                    });
                    // Cancelling the load also resets sslProceed and finishes the activity, so the
                    // user is never left on a half-loaded page.
                    builder.setNegativeButton(getResources().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                            sslProceed = false;
                            finish();
                        }
                    });
                    // With cancel disabled, back or an outside tap cannot dismiss the dialog, so
                    // the handler is always resolved through one of the two buttons.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    // The dialog is built on every error but shown only when sslProceed is false;
                    // otherwise the load continues silently.
                    if (sslProceed) {
                        handler.proceed();
                        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //在5.0以上加载Http和Https混合内容
                    } else {
                        dialog.show();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps navigation inside
                // this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_juan);
        init();
    }

    //重写onKeyDown,当浏览网页的时候,点击返回按钮能够后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page history has an earlier entry, back moves to it; on the first page the key
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The WebView is removed from frameLayout before destroy() so the destroyed view no longer
        // sits in the view hierarchy.
        if(webView!=null){
            webView.removeAllViews();
            frameLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
