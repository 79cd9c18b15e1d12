/*
 * Drives PreviewofVipActivity under Robolectric with the style-six arrays from Constants and a
 * start position of 2, then checks the pager, its row of dots and the close and pay buttons. The
 * setup method builds and idles a new activity before each test. The close-and-pay test calls it a
 * second time to get a fresh activity once the first one is finishing. Dot state is read through
 * each dot's alpha: 1 for the current page and 0.1 for the one just left.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewofVipActivityTest {

    private PreviewofVipActivity activity;

    @Before
    public void openPreviewOfCategorySix() {
        // Each extra carries one of the parallel style-six arrays, and position picks the opening
        // page. Index 2 is used throughout, so the text and colour checks read element 2 of those
        // same arrays.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewofVipActivity.class)
                .putExtra("name", Constants.logoTypeNames[6])
                .putExtra("imageid", Constants.style6NewImages)
                .putExtra("textfonts", Constants.style6FontNames)
                .putExtra("textcolors", Constants.style6FontColors)
                .putExtra("textNumbers", Constants.style6FontNumbers)
                .putExtra("textStyles", Constants.style6FontStyles)
                .putExtra("textStrs", Constants.style6Texts)
                .putExtra("bgColors", Constants.style6BgColors)
                .putExtra("position", 2);
        activity = Robolectric.buildActivity(PreviewofVipActivity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so views are settled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTappedPageWithItsTextAndSwipingMovesTheDots() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        LinearLayout dots = activity.findViewById(R.id.lin_biaoji);
        assertEquals(2, pager.getCurrentItem());
        // The dot row must hold fifteen children, and the dot at the opening position must be
        // fully opaque.
        assertEquals(15, dots.getChildCount());
        assertEquals(1f, dots.getChildAt(2).getAlpha(), 0f);
        // The page's text is laid over its image, in its colour (a missing font would drop it).
        ViewGroup page = shownPage(pager);
        // Child 1 of the page is cast straight to TextView, so a change to the page layout's child
        // order breaks this cast before any assertion runs.
        TextView text = (TextView) page.getChildAt(1);
        assertEquals(Constants.style6Texts[2], text.getText().toString());
        assertEquals(Color.parseColor(Constants.style6FontColors[2]), text.getCurrentTextColor());

        // A swipe of one page width to the left brings the next page in.
        pager.beginFakeDrag();
        // Dragging by minus the full width moves the content left by one page, so the pager
        // settles on page 3. Dot 3 becomes opaque and dot 2 drops to 0.1.
        pager.fakeDragBy(-pager.getWidth());
        pager.endFakeDrag();
        assertEquals(1f, dots.getChildAt(3).getAlpha(), 0f);
        assertEquals(0.1f, dots.getChildAt(2).getAlpha(), 0f);
    }

    /** The page the pager shows is the one its scroll has brought into view. */
    private ViewGroup shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's current scroll offset is the page in
            // view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (ViewGroup) pager.getChildAt(i);
        }
        // If no child lines up, the caller gets a NullPointerException rather than an assertion
        // message.
        return null;
    }

    @Test
    public void closeFinishesAndPayOpensVipScreen() {
        // Closing must finish the activity. The setup method is then called directly to build a
        // fresh activity for the pay check.
        activity.findViewById(R.id.lin_delete).performClick();
        assertTrue(activity.isFinishing());

        openPreviewOfCategorySix();
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals(NewVipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
