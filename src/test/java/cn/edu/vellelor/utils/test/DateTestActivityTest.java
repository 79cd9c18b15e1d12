/*
 * Builds the date test screen and reads the text of the first child of its root layout. It checks
 * that the text holds today's local midnight in milliseconds, today's date and weekday in the
 * default locale, and ends with a fixed suffix. It then checks that the screen has started the
 * photo test screen.
 */
package cn.edu.vellelor.utils.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateTestActivityTest {

	@Test
	public void showsClockDatesAndHtmlThenOpensPhotoTest() {
		DateTestActivity activity = Robolectric.buildActivity(DateTestActivity.class).setup().get();

		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		String text = ((TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
		// Midnight is found by zeroing the hour, minute, second and millisecond of the current
		// local time.
		Calendar midnight = Calendar.getInstance();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		assertTrue(text, text.contains("当期时间开始毫秒数:" + midnight.getTimeInMillis() + "\n"));
		assertTrue(text, text.contains("当前时间字符串:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " "));
		assertTrue(text, text.contains("当前星期:" + new SimpleDateFormat("EEEE").format(new Date()) + "\n"));
		assertTrue(text, text.endsWith("时间相差数1Red Blue"));
		assertEquals(PhotoTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
