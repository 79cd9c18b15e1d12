/*
 * Hosts LogoStyleFragment for one category level in a bare AppCompatActivity and checks its
 * template list and where taps lead. A free level lists fifteen templates plus a footer, and a tap
 * opens the editor with a TextModel built from that level's constant arrays. A paid level shows a
 * VIP header and, for a non-VIP user, opens a preview at the tapped page. A VIP user tapping a
 * paid template gets the editor instead. tap() clicks a holder and pops the next started activity.
 */
package com.cyrifen.logodesign.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.MainActivity;
import com.cyrifen.logodesign.PreviewofVipActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoStyleFragmentTest {

    /**
     * Set by showCategory and read by the tests for header text and string lookups.
     */
    private AppCompatActivity activity;

    /** Hosts the category tab for the given level in an activity and returns its template list. */
    private RecyclerView showCategory(int level) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the following looper idle lets the
        // list lay out so that view holders exist.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LogoStyleFragment.newInstance(level)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_logo);
    }

    private Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void freeCategoryShowsTemplatesWithHeaderAndFooterAndOpensEditor() {
        RecyclerView list = showCategory(1);
        assertEquals(Constants.logoTypeNames[1] + " DESIGN", ((TextView) activity.findViewById(R.id.tv_vipzx)).getText().toString());
        // Fifteen templates plus one footer item, which sits at adapter position 15.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        // Scrolling and idling first ensures a holder exists at that position;
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.moredesign),
                ((TextView) list.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.tv_more)).getText().toString());

        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = tap(list, 2);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The model's image, font, colours and text all come from index 2 of the level-1 arrays,
        // the same index as the tapped position.
        TextModel model = (TextModel) intent.getSerializableExtra("image");
        assertEquals(Constants.style1NewImages[2], model.imageid);
        assertEquals(Constants.style1FontNames[2], model.fontname);
        assertEquals(Constants.style1FontColors[2], model.fontColor);
        assertEquals(Constants.style1BgColors[2], model.bgColor);
        assertEquals(Constants.style1Texts[2], model.textStr);
        assertEquals(1, intent.getIntExtra("logoType", 0));
        // positions carries the tapped index and logoType the level; the defaults of -1 and 0 make
        // a missing extra fail.
        assertEquals(2, intent.getIntExtra("positions", -1));
    }

    @Test
    public void paidCategoryForNonVipOpensPreviewAtTappedPage() {
        // Level 5 previews the shared VIP images, higher levels their own large images.
        int[][] expected = {Constants.VIP_IMAGE_IDS, Constants.style6NewImages};
        for (int level = 5; level <= 6; level++) {
            RecyclerView list = showCategory(level);
            assertEquals(activity.getString(R.string.VIPzhuanxiang), ((TextView) activity.findViewById(R.id.tv_vipzx)).getText().toString());
            // Position 4 is tapped for each level; the preview receives that page index and the
            // level's full image array.
            Intent intent = tap(list, 4);
            assertEquals(PreviewofVipActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(4, intent.getIntExtra("position", -1));
            assertArrayEquals(expected[level - 5], intent.getIntArrayExtra("imageid"));
        }
    }

    @Test
    public void vipUserOpensEditorForPaidTemplate() {
        // With the VIP flag on, tapping a paid level's template goes to the editor instead of the
        // preview.
        AppUtils.setVip(true);
        Intent intent = tap(showCategory(7), 3);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constants.style7NewImages[3], ((TextModel) intent.getSerializableExtra("image")).imageid);
        assertEquals(7, intent.getIntExtra("logoType", 0));
    }
}
