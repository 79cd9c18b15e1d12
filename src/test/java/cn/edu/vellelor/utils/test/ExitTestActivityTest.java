/*
 * Builds the date and photo test screens and then the exit screen, and checks that clicking the
 * exit screen's hello text finishes both earlier screens. Both are asserted unfinished before the
 * click, so the finishing comes from that click alone.
 */
package cn.edu.vellelor.utils.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.edu.vellelor.utils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTestActivityTest {

	@Test
	public void tapOnHelloFinishesTheRegisteredActivities() {
		Activity date = Robolectric.buildActivity(DateTestActivity.class).setup().get();
		Activity photo = Robolectric.buildActivity(PhotoTestActivity.class).setup().get();
		ExitTestActivity exit = Robolectric.buildActivity(ExitTestActivity.class).setup().get();
		assertFalse(date.isFinishing() || photo.isFinishing());

		exit.findViewById(R.id.text_hello).performClick();

		assertTrue(date.isFinishing());
		assertTrue(photo.isFinishing());
	}
}
