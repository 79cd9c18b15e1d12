/*
 * Drives NewVipActivity under Robolectric with no billing store behind it. Tapping a plan card
 * restyles the cards and swaps the price string in pay_jiage. Pay with no store toasts zhifushibei
 * and leaves VIP off, while a VIP flag set before creation shows dingyuechenggong and makes pay
 * toast vipok. The terms link starts DingYueShuoMingActivity and the close button finishes. Each
 * test builds a fresh activity, so no selection carries over between tests.
 */
package com.cyrifen.logodesign.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.cyrifen.logodesign.utils.AppUtils;
import com.logomaker.logodesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewVipActivityTest {
    /**
     * Background colours of the selected (ORANGE) and unselected (WHITE) plan cards, as ARGB ints
     * so they can be compared with GradientDrawable colours.
     */
    private static final int ORANGE = 0xffff8439, WHITE = 0xffffffff;

    /**
     * Reads the card's background as a GradientDrawable and takes its solid colour; a card whose
     * background is another drawable type throws ClassCastException here.
     */
    private static int cardColor(Activity a, int id) {
        return ((GradientDrawable) a.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Turns the view's text into a String so it can be compared with getString results.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnSeasonPlanAndMonthAndYearRestyleIt() {
        // setupActivity runs create, start and resume, so the opening selection is already applied
        // when the first checks run.
        NewVipActivity a = Robolectric.setupActivity(NewVipActivity.class);
        assertEquals(a.getString(R.string.jiageji), text(a, R.id.pay_jiage));
        // Before any tap the threemonth card is the selected one, and its jiageqian text colour
        // differs from that of the unselected onemonth card.
        assertEquals(ORANGE, cardColor(a, R.id.threemonth_relat));
        assertEquals(WHITE, cardColor(a, R.id.onemonth_relat));
        assertEquals(0xffffc8af, ((TextView) a.findViewById(R.id.threemonth_jiageqian)).getCurrentTextColor());
        assertEquals(0xffbababa, ((TextView) a.findViewById(R.id.onemonth_jiageqian)).getCurrentTextColor());

        // A tap moves the selection: the tapped card turns ORANGE, the one selected before turns
        // WHITE, and pay_jiage shows that card's price string.
        a.findViewById(R.id.onemonth_relat).performClick();
        assertEquals(a.getString(R.string.jiageyue), text(a, R.id.pay_jiage));
        assertEquals(ORANGE, cardColor(a, R.id.onemonth_relat));
        assertEquals(WHITE, cardColor(a, R.id.threemonth_relat));
        assertEquals(WHITE, ((TextView) a.findViewById(R.id.yigeyue)).getCurrentTextColor());

        // Picking oneyear next must also give yigeyue back its black text, so the test checks that
        // leaving a card resets it and not only that choosing a card sets it.
        a.findViewById(R.id.oneyear_relat).performClick();
        assertEquals(a.getString(R.string.jiagenian), text(a, R.id.pay_jiage));
        assertEquals(ORANGE, cardColor(a, R.id.oneyear_relat));
        assertEquals(WHITE, cardColor(a, R.id.onemonth_relat));
        assertEquals(0xff000000, ((TextView) a.findViewById(R.id.yigeyue)).getCurrentTextColor());
    }

    @Test
    public void payWithNoStoreReportsFailureAndVipStaysOff() {
        NewVipActivity a = Robolectric.setupActivity(NewVipActivity.class);
        a.findViewById(R.id.paybutton).performClick();
        // The pay click's outcome is posted to the main looper, so the looper is run before the
        // toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.zhifushibei), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isVip(a));
        // The subscribed label must not appear after a failed payment.
        assertFalse(a.getString(R.string.dingyuechenggong).equals(text(a, R.id.dingyuetime)));
    }

    @Test
    public void vipSetByTheTestShowsSubscribedAndPayToastsVipok() {
        // The flag is set before the activity is built, because the label is checked straight
        // after creation with no further step that could refresh it.
        AppUtils.setVip(true);
        NewVipActivity a = Robolectric.setupActivity(NewVipActivity.class);
        assertEquals(a.getString(R.string.dingyuechenggong), text(a, R.id.dingyuetime));
        // With VIP on, the vipok toast is read without running the looper, so it is shown directly
        // from the click.
        a.findViewById(R.id.paybutton).performClick();
        assertEquals(a.getString(R.string.vipok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsLinkOpensTermsAndCloseFinishes() {
        NewVipActivity a = Robolectric.setupActivity(NewVipActivity.class);
        a.findViewById(R.id.dingyueshuoming).performClick();
        // getNextStartedActivity returns the intent Robolectric recorded for startActivity; no
        // second activity is actually created.
        assertEquals(DingYueShuoMingActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.igv_finish).performClick();
        // isFinishing turns true once finish() has been called on the activity.
        assertTrue(a.isFinishing());
    }
}
