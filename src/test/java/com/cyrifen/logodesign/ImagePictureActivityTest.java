/*
 * Checks the material picker screen: a ten-tab RecyclerView selects pages of a ViewPager, and each
 * page is a grid whose row 0 is a group header followed by the group's materials. The helpers open
 * the activity and flush the main looper, tap a tab after scrolling it into view, find a page's
 * fragment by the tag FragmentPagerAdapter assigns, and tap a material one row below its index so
 * the header is skipped. A free material finishes the screen with result code 1 and its drawable
 * in the "imageid" extra, while a paid group starts NewVipActivity for result until
 * AppUtils.setVip(true) has been called.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrifen.logodesign.adapter.MaterialAdapter2;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.logomaker.logodesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagePictureActivityTest {

    private static ImagePictureActivity open() {
        ImagePictureActivity activity = Robolectric.buildActivity(ImagePictureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapTab(ImagePictureActivity activity, int position) {
        RecyclerView tabs = activity.findViewById(R.id.recyclerview);
        // Scrolling and idling bind the tab's view holder; without them
        // findViewHolderForAdapterPosition returns null and the click throws.
        tabs.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The second idle lets the pager change page and attach the page fragment before a caller
        // looks it up.
        ShadowLooper.idleMainLooper();
    }

    /** The grid of the pager's page, found under the tag FragmentPagerAdapter gives it. */
    private static RecyclerView page(ImagePictureActivity activity, int position) {
        // The tag has the form android:switcher:<pager id>:<position>; a page the adapter has not
        // instantiated has no such fragment, which is why the tests tap a tab before reading its
        // page.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .requireView().findViewById(R.id.fragmentRecycler);
    }

    /** Taps a material of the page's group; row 0 is the group header. */
    private static void tapMaterial(ImagePictureActivity activity, int page, int index) {
        // Adapter position is index + 1: material 3 is row 4, and row 0, the header, is never
        // tapped.
        page(activity, page).scrollToPosition(index + 1);
        ShadowLooper.idleMainLooper();
        page(activity, page).findViewHolderForAdapterPosition(index + 1).itemView.performClick();
    }

    private static String header(RecyclerView grid) {
        return ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viptext)).getText().toString();
    }

    @Test
    public void opensOnTheBasicGroupUnderTenTabs() {
        ImagePictureActivity activity = open();
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        RecyclerView grid = page(activity, 0);
        // One header row plus the 28 materials of the basic group.
        assertEquals(1 + 28, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.jibensucai), header(grid));
    }

    @Test
    public void tappingATabShowsItsGroup() {
        ImagePictureActivity activity = open();
        tapTab(activity, 2);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        MaterialAdapter2 tabs = (MaterialAdapter2) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        // selectedPosition follows the tapped tab, not only the pager.
        assertEquals(2, tabs.selectedPosition);
        assertEquals(activity.getString(R.string.tubiaosucai), header(page(activity, 2)));
    }

    @Test
    public void tappedMaterialComesBackAsItsLargeImage() {
        ImagePictureActivity activity = open();
        tapTab(activity, 1);
        tapMaterial(activity, 1, 3);
        ShadowActivity shadow = shadowOf(activity);
        // finish() does not destroy the activity here, so it can still be tapped; the later tap's
        // setResult replaces the result read below.
        assertTrue(activity.isFinishing());
        // Result code 1 is the one MainActivityTest's addMaterial feeds back when it fakes this
        // screen.
        assertEquals(1, shadow.getResultCode());
        assertEquals(R.drawable.tuxing_big_12, shadow.getResultIntent().getIntExtra("imageid", 0));
        tapTab(activity, 0);
        tapMaterial(activity, 0, 25);
        assertEquals(R.drawable.jiben_big_26, shadow.getResultIntent().getIntExtra("imageid", 0));
    }

    @Test
    public void paidGroupOpensVipScreenUntilTheUserIsVip() {
        ImagePictureActivity activity = open();
        tapTab(activity, 4);
        tapMaterial(activity, 4, 0);
        // The VIP screen is started for result with request code 1000, and the picker neither
        // finishes nor sets a result.
        ShadowActivity.IntentForResult vip = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(1000, vip.requestCode);
        assertFalse(activity.isFinishing());

        // After this call the same material returns animal_big_11 instead of asking again.
        AppUtils.setVip(true);
        tapMaterial(activity, 4, 0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(R.drawable.animal_big_11, result.getIntExtra("imageid", 0));
        tapTab(activity, 6);
        tapMaterial(activity, 6, 8);
        // Group 6 returns newlife_9 for index 8, a drawable with no _big_ in its name.
        assertEquals(R.drawable.newlife_9, shadowOf(activity).getResultIntent().getIntExtra("imageid", 0));
    }
}
