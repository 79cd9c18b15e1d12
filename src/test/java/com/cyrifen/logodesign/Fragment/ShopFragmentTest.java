/*
 * Drives the shop fragment inside a bare AppCompatActivity under Robolectric and checks its list:
 * one header row with the banner and two buttons, one product row per entry of
 * Constants.SHOP_IMAGE_URLS, and a closing footer. showShop hosts the fragment and flushes the
 * main looper, row scrolls a list to a position and returns the bound row, and text reads a
 * TextView inside it. Clicks are checked through the intents Robolectric records rather than real
 * screen starts: a product opens BaseWebViewActivity with its URL and title, and each header
 * button opens a list screen that checkList then builds from that same intent and exercises.
 */
package com.cyrifen.logodesign.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.BaseWebViewActivity;
import com.cyrifen.logodesign.DiscountActivity;
import com.cyrifen.logodesign.RecommendShopActivity;
import com.cyrifen.logodesign.utils.Constants;
import com.donkingliang.banner.CustomBanner;
import com.cyrifen.logodesign.ButterKnifeClicks;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    /**
     * Runs before every test, so ButterKnifeClicks.enable() has been called before any view below
     * is clicked.
     */
    @Before
    public void enableClicks() throws Exception {
        ButterKnifeClicks.enable();
    }

    /**
     * Scrolling makes the RecyclerView bind the row, and idling the main looper lets layout
     * finish; findViewHolderForAdapterPosition returns null for an unbound position, so skipping
     * either step ends in a NullPointerException on itemView.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast is unchecked, so id must name a TextView somewhere under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * commitNow attaches the fragment to android.R.id.content synchronously, and the idle then
     * runs any posted layout, so rv_shop can be found and already holds its rows when this
     * returns.
     */
    private AppCompatActivity showShop() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void shopShowsBannerButtonsProductsAndFooterAndAProductOpensItsUrl() {
        AppCompatActivity activity = showShop();
        RecyclerView list = activity.findViewById(R.id.rv_shop);
        // One header, one row per shop image, one footer: with N images the count is N + 2 and the
        // footer sits at position N + 1.
        assertEquals(1 + Constants.SHOP_IMAGE_URLS.length + 1, list.getAdapter().getItemCount());
        View head = row(list, 0);
        assertTrue(head.findViewById(R.id.cb_banner) instanceof CustomBanner);
        assertNotNull(head.findViewById(R.id.rl_goodshop));
        assertNotNull(head.findViewById(R.id.rl_discountshop));

        View product = row(list, 1);
        assertEquals(Constants.SHOP_DETAILS[0], text(product, R.id.tv_detial));
        assertEquals("¥188.0", text(product, R.id.tv_price));
        assertEquals("销量:10+/月", text(product, R.id.tv_monthsale));
        // No network here: the placeholder stands in for the product image.
        assertNotNull(((ImageView) product.findViewById(R.id.item_imlogo)).getDrawable());
        // Position 11 is the footer only while SHOP_IMAGE_URLS holds ten entries, since the footer
        // index is that length plus one.
        assertEquals(activity.getString(R.string.goodmore), text(row(list, 11), R.id.tv_more));

        // Row 1 is fetched again because scrolling down to the footer may have recycled the view
        // read earlier.
        row(list, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent can be read
        // only once.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constants.SHOP_PRODUCT_URLS[0], web.getStringExtra("webUrl"));
        assertEquals(activity.getString(R.string.title_shop), web.getStringExtra("title"));
    }

    @Test
    public void buttonsOpenRecommendedAndDiscountListsThatOpenItemsAndGoBack() {
        AppCompatActivity shop = showShop();
        View head = row((RecyclerView) shop.findViewById(R.id.rv_shop), 0);
        head.findViewById(R.id.rl_goodshop).performClick();
        // The expected URL is index 3 because checkList clicks row 3; these lists put no header
        // before their items, so row 3 is item 3.
        checkList(shadowOf(shop).getNextStartedActivity(), RecommendShopActivity.class, R.id.rv_recommendshop,
                Constants.imageUrls.length, Constants.productUrls[3], R.string.goodshop1);
        // The same header view is clicked again; the list screens are only built from the recorded
        // intents, so the shop activity stays as it was.
        head.findViewById(R.id.rl_discountshop).performClick();
        checkList(shadowOf(shop).getNextStartedActivity(), DiscountActivity.class, R.id.rv_discountshop,
                Constants.discountIconIds.length, Constants.discountProductUrls[3], R.string.goodshop2);
    }

    /** The screen lists its items and a footer, item 3 opens its URL, and back closes the screen. */
    private void checkList(Intent intent, Class<? extends Activity> screen, int listId, int items, String url, int title) {
        // Fails early if the click targeted another screen, before the intent is used to build
        // one.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands the screen every extra the click put there.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        // The one extra row is the footer that follows the items.
        assertEquals(items + 1, list.getAdapter().getItemCount());
        row(list, 3).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("webUrl"));
        assertEquals(activity.getString(title), web.getStringExtra("title"));
        activity.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true only after finish() is called, so this proves the back button
        // calls it.
        assertTrue(activity.isFinishing());
    }
}
