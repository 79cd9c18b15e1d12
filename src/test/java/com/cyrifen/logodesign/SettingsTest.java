/*
 * Exercises the settings screen and the screens it opens. Each row is clicked and the intent it
 * starts is checked. Web pages are then built from those intents and driven through their
 * WebViewClient callbacks. The helpers build on each other: click performs a click and idles the
 * main looper, row also reads the next started intent, and webRowShowsLocalPage combines row, web
 * and the client callbacks. It proves that a page falls back to a bundled asset after either an
 * error or a three-second wait. Tests marked with the zh qualifier run against Chinese resources.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrifen.logodesign.alipay.DingYueShuoMingActivity;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.alipay.WenJuanActivity;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void enableClicks() throws Exception {
        ButterKnifeClicks.enable();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(Activity activity, int id) {
        // performClick must return true, meaning a listener handled the click. Idling afterwards
        // lets any work the handler posted run before the caller inspects state.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a settings row and returns the intent it starts. */
    private static Intent row(Activity settings, int id) {
        click(settings, id);
        // getNextStartedActivity removes the intent from the shadow's queue. Each call therefore
        // returns the next unseen start, so consecutive rows never see each other's intents.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private String asset(String name) throws Exception {
        try (InputStream in = app.getAssets().open(name)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty asset would throw NoSuchElementException rather than
            // return an empty string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static WebActivity web(Intent intent) {
        // setup takes the activity through create, start, resume and visible, so the page has
        // already issued its first load when this returns.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity, int id) {
        return (WebView) activity.findViewById(id);
    }

    /** Opens the web row and shows that, with no network, the page falls back to its local asset. */
    private void webRowShowsLocalPage(Activity settings, int id, String title, String localFile, boolean byTimeout) throws Exception {
        Intent intent = row(settings, id);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // localFileName names the bundled fallback file, while the remote address is read
        // separately from webUrl.
        assertEquals(localFile, intent.getStringExtra("localFileName"));
        WebActivity page = web(intent);
        WebView view = webView(page, R.id.rl_info);
        String url = intent.getStringExtra("webUrl");
        // Before any callback runs, the page has already loaded its remote address, so the
        // fallback below is a second load.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Starting the page must bring up a dialog that is showing.
        client.onPageStarted(view, url, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        if (byTimeout) {
            // With no error reported, advancing the main looper by three seconds has to trigger
            // the fallback on its own. This branch therefore covers the timer rather than the
            // error callback.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        } else {
            // A host-lookup error for the page's own URL must both dismiss the dialog and switch
            // to the asset.
            client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "no network", url);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Both branches must end with the asset loaded through the android_asset file scheme. The
        // asset itself must exist and have content.
        assertEquals("file:///android_asset/" + localFile, shadowOf(view).getLastLoadedUrl());
        assertFalse(asset(localFile).isEmpty());
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachSettingsRowDoesItsJob() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The rlUser row is checked through the error path and the rlWenJuan row through the
        // timeout path, so each fallback trigger is covered once.
        webRowShowsLocalPage(settings, R.id.rlUser, app.getString(R.string.protocol), "user_protocol_en.html", false);
        webRowShowsLocalPage(settings, R.id.rlWenJuan, app.getString(R.string.prolicy), "privacy_policy_en.html", true);

        // rlPingJia must start a VIEW intent pinned to the store package and pointing at this
        // app's own package name.
        Intent rate = row(settings, R.id.rlPingJia);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // rlchuangyi wraps a SENDTO mailto intent in a chooser, so the mail intent is read back
        // from EXTRA_INTENT.
        Intent feedback = row(settings, R.id.rlchuangyi);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        assertEquals(NewVipActivity.class.getName(), row(settings, R.id.vip_relative).getComponent().getClassName());

        // rltuiarukou opens BaseWebViewActivity. Its rl_load view must be hidden once the client
        // reports that the page finished loading.
        Intent benefits = row(settings, R.id.rltuiarukou);
        assertEquals(BaseWebViewActivity.class.getName(), benefits.getComponent().getClassName());
        BaseWebViewActivity container = Robolectric.buildActivity(BaseWebViewActivity.class, benefits).setup().get();
        WebView view = webView(container, R.id.webView);
        assertEquals(benefits.getStringExtra("webUrl"), shadowOf(view).getLastLoadedUrl());
        assertEquals(app.getString(R.string.benefits), ((TextView) container.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(view).getWebViewClient().onPageFinished(view, benefits.getStringExtra("webUrl"));
        assertEquals(View.GONE, container.findViewById(R.id.rl_load).getVisibility());
        click(container, R.id.iv_back);
        assertTrue(container.isFinishing());

        // The settings back icon is clicked last, after every row has been exercised on the same
        // instance.
        click(settings, R.id.iv_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh")
    public void webRowsOpenChinesePagesForZh() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Under zh, both the local file and the remote address switch to their cn variants. The
        // two cn assets must also be present and non-empty.
        Intent user = row(settings, R.id.rlUser);
        assertEquals("user_protocol_cn.html", user.getStringExtra("localFileName"));
        assertTrue(user.getStringExtra("webUrl").endsWith("protocol_cn.html"));
        Intent privacy = row(settings, R.id.rlWenJuan);
        assertEquals("privacy_policy_cn.html", privacy.getStringExtra("localFileName"));
        assertTrue(privacy.getStringExtra("webUrl").endsWith("policy_cn.html"));
        assertFalse(asset("user_protocol_cn.html").isEmpty() || asset("privacy_policy_cn.html").isEmpty());
    }

    @Test
    public void webActivityFallsBackOnceAndOnlyForItsOwnUrl() {
        // With no webUrl extra, the page loads the asset straight away.
        Intent noUrl = new Intent(app, WebActivity.class).putExtra("localFileName", "policy.txt");
        assertEquals("file:///android_asset/policy.txt", shadowOf(webView(web(noUrl), R.id.rl_info)).getLastLoadedUrl());

        String url = "https://www.legal.example/p.html";
        WebActivity page = web(new Intent(app, WebActivity.class).putExtra("webUrl", url).putExtra("localFileName", "policy.txt"));
        WebView view = webView(page, R.id.rl_info);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        // An error for a different URL, here a stylesheet, must not trigger the fallback. Neither
        // does the three-second wait once progress has reached 100, so the last load is still the
        // remote page.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "sub-resource", "https://www.legal.example/p.css");
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // Only an error on the page's own URL switches the view to the asset.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "main", url);
        assertEquals("file:///android_asset/policy.txt", shadowOf(view).getLastLoadedUrl());
        // After the fallback, shouldOverrideUrlLoading returns true and the page loads the link
        // itself. A second main-frame error then leaves that link in place, so the fallback
        // happens at most once.
        String link = "https://www.legal.example/other.html";
        assertTrue(client.shouldOverrideUrlLoading(view, link));
        client.onReceivedError(view, WebViewClient.ERROR_TIMEOUT, "main again", url);
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void webActivityBackWalksHistoryOnlyWhenGoBackIsSet() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("webUrl", "https://www.legal.example/a.html");
        WebActivity plain = web(intent);
        // Even when the WebView reports that it has history, back finishes the page unless
        // isGoBack is set.
        shadowOf(webView(plain, R.id.rl_info)).setCanGoBack(true);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        // The copied intent keeps the same webUrl and adds only isGoBack. Back then calls goBack
        // exactly once, and the activity stays open.
        WebActivity withHistory = web(new Intent(intent).putExtra("isGoBack", true));
        WebView view = webView(withHistory, R.id.rl_info);
        shadowOf(view).setCanGoBack(true);
        withHistory.onBackPressed();
        assertFalse(withHistory.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    /**
     * Builds the screen with no intent and returns the full text of its tv view, which the callers
     * compare with a whole asset file.
     */
    private String policyText(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        return ((TextView) activity.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void policyScreensShowEnglishText() throws Exception {
        assertEquals(asset("policy.txt"), policyText(PrivacyPolicyActivity.class));
        assertEquals(asset("user_en.txt"), policyText(UserPolicyActivity.class));
    }

    @Test
    @Config(qualifiers = "zh")
    public void policyScreensShowChineseTextForZh() throws Exception {
        assertEquals(asset("policy_cn.txt"), policyText(PrivacyPolicyActivity.class));
        assertEquals(asset("user_cn.txt"), policyText(UserPolicyActivity.class));
    }

    @Test
    public void termsScreenLinkSendsMailAndCloseButtonCloses() {
        DingYueShuoMingActivity terms = Robolectric.buildActivity(DingYueShuoMingActivity.class).setup().get();
        TextView link = terms.findViewById(R.id.tv_tv1);
        // The link's paint must carry the underline flag, checked by masking the flags word.
        assertTrue((link.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(terms, R.id.tv_tv1);
        Intent chooser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent must carry a mailto address as its data and a subject containing a '<'
        // character.
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("<"));
        // finishbtn must finish the screen without starting anything. The queue is empty here
        // because the chooser was already read from it.
        click(terms, R.id.finishbtn);
        assertTrue(terms.isFinishing());
        assertNull(shadowOf(terms).getNextStartedActivity());
    }
    /**
     * Records which answer the page gave to a certificate error. The answer field stays null until
     * proceed or cancel is called.
     */
    private static class RecordingSslHandler extends SslErrorHandler {
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    @Test
    public void privacyPageAsksOnEachCertificateError() {
        WenJuanActivity page = Robolectric.buildActivity(WenJuanActivity.class).setup().get();
        WebView view = webView(page, R.id.webView);
        // On start, the page must load the Privacy_Polic_url string resource.
        assertEquals(page.getString(R.string.Privacy_Polic_url), shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        RecordingSslHandler first = new RecordingSslHandler();
        // A null SslError is passed, so the test relies only on the client asking through an
        // AlertDialog carrying the zhengshuyanzhengshibai message.
        client.onReceivedSslError(view, first, null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.zhengshuyanzhengshibai), shadowOf(ask).getMessage().toString());
        // The positive button must call proceed on the handler that raised this dialog.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proceed", first.answer);
        // A yes answers only the error it was asked for: the next one asks again.
        RecordingSslHandler second = new RecordingSslHandler();
        client.onReceivedSslError(view, second, null);
        assertNull(second.answer);
        // The second error must bring up a new showing dialog, not the one already answered, and
        // its handler must have no answer yet.
        assertNotSame(ask, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // A fresh activity is used for refusal. The negative button must cancel the handler and
        // also finish the page.
        WenJuanActivity other = Robolectric.buildActivity(WenJuanActivity.class).setup().get();
        RecordingSslHandler refused = new RecordingSslHandler();
        WebView otherView = webView(other, R.id.webView);
        shadowOf(otherView).getWebViewClient().onReceivedSslError(otherView, refused, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", refused.answer);
        assertTrue(other.isFinishing());
    }
}
