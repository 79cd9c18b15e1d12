/*
 * Robolectric tests of the app's first screens: the splash activity with its consent dialog,
 * storage request and rationale, and the countdown splash. Each test builds a fresh activity
 * through startSplash and drives the dialogs by clicking their views. Permission results are fed
 * straight into onRequestPermissionsResult. The screens started are read back with started(),
 * which drains the shadow's record, so a later call sees only newer starts. Consent is kept in the
 * "share_data" preferences under "isPrivacyPolicyAgree"; one test sets it to stand for a second
 * launch, and another checks that agreeing stored it.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cysano.common.feedback.dialog.AgreementDialog;
import com.cysano.common.feedback.dialog.ConfirmDialog;
import com.logomaker.logodesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashAdActivity startSplash() {
        // setup() runs create, start and resume, so the consent dialog and any startup request
        // already exist when this returns.
        return Robolectric.buildActivity(SplashAdActivity.class).setup().get();
    }

    private AgreementDialog consentDialog() {
        // Casts the newest dialog, so callers use it only while the consent dialog is the latest
        // one shown.
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    /** The screens the activity started since last asked, oldest first (permission requests left out). */
    private List<Class<?>> started(android.app.Activity activity) {
        List<Class<?>> screens = new ArrayList<>();
        Intent intent;
        // Each drained intent is inserted at the front, so the list ends in the reverse of the
        // draining order; intents without a component are skipped.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                screens.add(0, classOf(intent));
            }
        }
        return screens;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Resolves the started class by name so it can be compared with a Class literal; an
            // unknown name fails the test rather than giving null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Class<?>> home() {
        return Collections.<Class<?>>singletonList(ShowLogoActivity.class);
    }

    /** Agrees twice and denies the storage request it leads to. */
    private void agreeAndDeny(SplashAdActivity splash) {
        // Two clicks are needed: the first turns the dialog to its confirmation page, and the
        // second sends the storage request read on the next line.
        consentDialog().findViewById(R.id.arb_confirm_agree).performClick();
        consentDialog().findViewById(R.id.arb_confirm_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The result is delivered by hand with the request's own code and permissions, so the
        // handler sees exactly what it asked for.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void firstStartShowsConsentOverSplashWithStorageRow() {
        SplashAdActivity splash = startSplash();
        ImageView background = splash.findViewById(R.id.im_bg);
        assertEquals(R.drawable.loading_page, shadowOf(background.getDrawable()).getCreatedFromResId());
        AgreementDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());
        RecyclerView items = dialog.findViewById(R.id.arb_confirm_items);
        // A RecyclerView in a dialog has no children until it is measured and laid out; without
        // these two calls getChildAt(0) would be null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        TextView title = items.getChildAt(0).findViewById(R.id.arb_confirm_item_title);
        assertEquals(app.getString(R.string.storage), title.getText().toString());
        assertEquals(Collections.emptyList(), started(splash));
    }

    @Test
    public void agreeTwiceAsksStorageAndGrantedOpensHome() {
        SplashAdActivity splash = startSplash();
        consentDialog().findViewById(R.id.arb_confirm_agree).performClick();
        // The first Agree turns the dialog to its confirmation page and asks nothing yet.
        assertTrue(consentDialog().isShowing());
        assertEquals(app.getString(R.string.arb_agree_desc),
                ((TextView) consentDialog().findViewById(R.id.arb_confirm_title)).getText().toString());
        // Null means no permission has been requested at all yet.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        consentDialog().findViewById(R.id.arb_confirm_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Consent is already stored once the second Agree is pressed, before any permission answer
        // arrives.
        assertTrue(app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("isPrivacyPolicyAgree", false));
        // The grant is recorded on the shadow application as well as in the result array, so any
        // later permission check the activity makes agrees with the GRANTED answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(home(), started(splash));
        // Opening home also finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedShowsRationaleThenOpensHome() {
        SplashAdActivity splash = startSplash();
        agreeAndDeny(splash);
        ConfirmDialog rationale = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        String message = ((TextView) rationale.findViewById(R.id.arb_confirm_text)).getText().toString();
        // The rationale text is the storage_permission_message format with app_name filled in.
        assertEquals(app.getString(R.string.storage_permission_message, app.getString(R.string.app_name)), message);
        assertEquals(Collections.emptyList(), started(splash));
        // Home opens only after Cancel dismisses the rationale; until then the started list stays
        // empty.
        rationale.findViewById(R.id.arb_confirm_cancel).performClick();
        assertFalse(rationale.isShowing());
        assertEquals(home(), started(splash));
    }

    @Test
    public void denialWithDontAskAgainLaterGoesHomeWithoutRationale() {
        SplashAdActivity first = startSplash();
        agreeAndDeny(first);
        ConfirmDialog rationale = (ConfirmDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) rationale.findViewById(R.id.arb_confirm_cb)).setChecked(true);
        rationale.findViewById(R.id.arb_confirm_cancel).performClick();
        assertEquals(home(), started(first));

        // Consent is stored now, so this launch shows no dialog and requests storage straight
        // away.
        SplashAdActivity second = startSplash();
        ShadowActivity.PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        second.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The same instance as before means no new rationale was shown: the checked box suppresses
        // it on later denials.
        assertSame(rationale, ShadowDialog.getLatestDialog());
        assertEquals(home(), started(second));
    }

    @Test
    public void disagreeFinishesSplash() {
        SplashAdActivity splash = startSplash();
        // Disagree finishes the splash without requesting storage or starting anything.
        consentDialog().findViewById(R.id.arb_confirm_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(Collections.emptyList(), started(splash));
    }

    @Test
    public void eachLinkOpensItsText() throws Exception {
        assertLinkOpens(app.getString(R.string.app_senior_proto_privacy_text), PrivacyPolicyActivity.class, "policy.txt");
        assertLinkOpens(app.getString(R.string.app_senior_proto_user_response_text), UserPolicyActivity.class, "user_en.txt");
    }

    private void assertLinkOpens(String linkText, Class<?> screen, String asset) throws Exception {
        SplashAdActivity splash = startSplash();
        TextView title = consentDialog().findViewById(R.id.arb_confirm_title);
        Spanned text = (Spanned) title.getText();
        ClickableSpan link = null;
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Picks the span whose covered text equals the link label; if several match, the last
            // one wins.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(linkText)) {
                link = span;
            }
        }
        link.onClick(title);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen, classOf(intent));
        // The link starts its screen while the consent dialog stays up.
        assertTrue(consentDialog().isShowing());
        // The screen is built from the very intent the link sent, so any extras it carries reach
        // the new activity.
        android.app.Activity opened = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get();
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // asset as one string to compare with the TextView.
        try (InputStream in = app.getAssets().open(asset); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertEquals(scanner.next(), ((TextView) opened.findViewById(R.id.tv)).getText().toString());
        }
    }

    @Test
    public void secondStartWithConsentStoredSkipsDialog() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putBoolean("isPrivacyPolicyAgree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashAdActivity splash = startSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(home(), started(splash));
    }

    @Test
    public void secondSplashOpensHomeOnceAfterCountdown() {
        SplashAdActivity2 splash = Robolectric.buildActivity(SplashAdActivity2.class).setup().get();
        // Advances the main looper clock by 2 seconds, and the countdown has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.emptyList(), started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Between 2 and 4 seconds of simulated time, home is opened exactly once.
        assertEquals(home(), started(splash));
        // Ten more seconds start nothing, so the countdown does not fire a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.emptyList(), started(splash));
    }

    @Test
    public void secondSplashSkipOpensHomeOnce() {
        SplashAdActivity2 splash = Robolectric.buildActivity(SplashAdActivity2.class).setup().get();
        // Skip opens home at once, and the later idle shows the countdown does not open it again.
        splash.findViewById(R.id.skip_button).performClick();
        assertEquals(home(), started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.emptyList(), started(splash));
    }
}
