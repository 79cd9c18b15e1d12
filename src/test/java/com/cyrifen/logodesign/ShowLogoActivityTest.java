/*
 * Checks the home screen ShowLogoActivity: its thirteen category tabs and the badge on tab five,
 * tab and pager staying in sync, the banner's VIP gate, the settings icon, exiting on a second
 * Back, the refresh intent, and one page per tab after the home fragment is rebuilt or recreated.
 * JUnit creates a new test instance per test, and the fields build and set up the activity during
 * construction, so each test gets its own activity. Starts are read from the shadow's queue of
 * started intents. VIP state is read from the user_info shared preferences.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.cyrifen.logodesign.View.BadgeView;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.Constants;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.tabs.TabLayout;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ShowLogoActivityTest {
    /**
     * The field initializers below run before this method, so the activity is already created and
     * resumed when enable runs.
     */
    @Before
    public void enableClicks() throws Exception {
        ButterKnifeClicks.enable();
    }

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Field order matters: controller builds and sets up the activity, and the later fields read
     * views from it.
     */
    private final ActivityController<ShowLogoActivity> controller = Robolectric.buildActivity(ShowLogoActivity.class).setup();
    private final ShowLogoActivity activity = controller.get();
    private final TabLayout tabs = activity.findViewById(R.id.tl_tab);
    private final ViewPager pager = activity.findViewById(R.id.vp);

    private String startedClass() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void clickBanner() {
        CustomBanner<?> banner = activity.findViewById(R.id.cb_bannerhome);
        // The banner's first child is taken as its pager. It is measured at an exact 1000 by 300
        // before its first child is clicked.
        ViewGroup bannerPager = (ViewGroup) banner.getChildAt(0);
        bannerPager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bannerPager.getChildAt(0).performClick();
    }

    @Test
    public void homeShowsThirteenCategoryTabsWithBadgeOnTabFive() {
        assertEquals(13, tabs.getTabCount());
        for (int i = 0; i < 13; i++) {
            assertEquals(Constants.logoTypeNames[i], tabs.getTabAt(i).getText().toString());
        }
        // Tab five's view must sit inside a FrameLayout whose second child is the BadgeView. Tab
        // four has no such wrapper.
        FrameLayout holder = (FrameLayout) tabs.getTabAt(5).view.getParent();
        BadgeView badge = (BadgeView) holder.getChildAt(1);
        assertEquals("new", badge.getText().toString());
        assertFalse(tabs.getTabAt(4).view.getParent() instanceof FrameLayout);
    }

    @Test
    public void tabClickAndSwipeChangePage() {
        tabs.getTabAt(3).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, tabs.getSelectedTabPosition());
        // The badge's holder still selects its tab.
        tabs.getTabAt(5).view.performClick();
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void bannerOpensVipScreenForNonVipAndToastsForVip() {
        clickBanner();
        assertEquals(NewVipActivity.class.getName(), startedClass());
        // commit writes synchronously, so the next banner click already sees isVIP as true. It
        // must then show the vipok toast and start nothing.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isVIP", true).commit();
        clickBanner();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.vipok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsIconOpensSettings() {
        activity.findViewById(R.id.iv_set).performClick();
        assertEquals(SettingActivity.class.getName(), startedClass());
    }

    @Test
    public void backOnceToastsTwiceExits() {
        activity.onBackPressed();
        assertEquals(app.getString(R.string.toast_11), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second Back is expected to call System.exit(0). A temporary SecurityManager turns
        // that call into an exception carrying the status and allows every other permission check.
        // It is restored in finally so later tests run normally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            // Reached only if the second Back did not attempt to exit.
            fail("the second Back did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Besides attempting to exit, the activity must also be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshIntentSelectsFirstTab() {
        tabs.getTabAt(4).select();
        // newIntent delivers the intent to the running activity. The isRefresh extra must move
        // both tabs and pager back to 0 from tab 4.
        controller.newIntent(new Intent(app, ShowLogoActivity.class).putExtra("isRefresh", true));
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, pager.getCurrentItem());
    }

    /** The fragment the home fragment's pager holds for a page. */
    private static Fragment page(ShowLogoActivity home, int position) {
        // The tag has the android:switcher:<pager id>:<position> form that androidx
        // FragmentPagerAdapter gives its pages. It is looked up in the child manager of the
        // logoMain fragment.
        return home.getSupportFragmentManager().findFragmentByTag("logoMain").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
    }

    @Test
    public void rebuiltOrRecreatedHomeKeepsOnePagePerTabShowingItsOwnStyle() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment home = manager.findFragmentByTag("logoMain");
        // Detaching and reattaching logoMain tears down and rebuilds its view. The pager and tabs
        // are therefore looked up again rather than taken from the fields.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager rebuilt = activity.findViewById(R.id.vp);
        assertEquals(13, rebuilt.getAdapter().getCount());
        assertEquals(13, ((TabLayout) activity.findViewById(R.id.tl_tab)).getTabCount());
        // The page laid out on screen is the one the manager kept.
        assertTrue(page(activity, 0).requireView().getWidth() > 0);

        rebuilt.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity instance, so page 3 is read through controller.get(). Its
        // tv_vipzx header must still show category 3's name followed by DESIGN.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextView header = page(controller.get(), 3).requireView().findViewById(R.id.tv_vipzx);
        assertEquals(Constants.logoTypeNames[3] + " DESIGN", header.getText().toString());
    }
}
