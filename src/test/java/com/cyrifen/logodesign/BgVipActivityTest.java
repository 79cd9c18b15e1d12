/*
 * Checks the paid background screen when opened with a position extra of 5, 6 or 7. It covers the
 * title, the fifteen-item list whose first thumbnail matches the group's first image, and the
 * close and pay buttons. Native graphics mode makes decoded bitmaps carry real pixels for the
 * comparison. ButterKnife's click guard is reset before each test so that clicks on bound views
 * register.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgVipActivityTest {

    @Before
    public void enableButterKnifeClicks() throws Exception {
        ButterKnifeClicks.enable();
    }

    private static BgVipActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgVipActivity.class);
        // setup() runs create through resume and visible() attaches the window, so the
        // RecyclerView lays out children that getChildAt can reach.
        return Robolectric.buildActivity(BgVipActivity.class, intent.putExtra("position", position)).setup().visible().get();
    }

    @Test
    public void eachPaidGroupShowsItsFifteenBackgroundsAndTitle() throws Exception {
        // Indexed by position minus 5, so groups[0] belongs to position 5.
        int[][] groups = {Constants.BG_GROUP_5, Constants.BG_GROUP_6, Constants.BG_GROUP_7};
        for (int position = 5; position <= 7; position++) {
            BgVipActivity a = open(position);
            // The title is the category head for the position followed by the shared suffix
            // string.
            assertEquals(a.getString(Constants.BG_CATEGORY_HEADS[position]) + a.getString(R.string.bgviptitle),
                    ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView list = a.findViewById(R.id.rv_vipbg);
            assertEquals(15, list.getAdapter().getItemCount());
            ImageView first = list.getChildAt(0).findViewById(R.id.item_imlogo);
            Drawable shown = null;
            // Thumbnails arrive asynchronously, so the loop idles the main looper and polls for a
            // drawable for up to about two seconds.
            for (int i = 0; i < 200 && shown == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                shown = first.getDrawable();
            }
            Bitmap expected = BitmapFactory.decodeResource(a.getResources(), groups[position - 5][0]);
            Bitmap got = ((BitmapDrawable) shown).getBitmap();
            // Compares one pixel of the source resource with the shown bitmap's centre pixel, so
            // any resizing between them does not affect the check.
            assertEquals(expected.getPixel(0, 0), got.getPixel(got.getWidth() / 2, got.getHeight() / 2));
        }
    }

    @Test
    public void closeFinishes() {
        BgVipActivity a = open(5);
        a.findViewById(R.id.im_bgclose).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void payOpensTheVipScreen() {
        BgVipActivity a = open(6);
        a.findViewById(R.id.bt_bgpay).performClick();
        assertEquals(NewVipActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
