/*
 * Drives the photo test screen through its two image results. Clicking the file image must start
 * an intent that wraps a GET_CONTENT image request in EXTRA_INTENT. Returning a 2000 by 1200 PNG
 * must then save hello.png to external storage, show a toast, and display the image halved to 1000
 * by 600. For capture, a PNG written at the picker's capture path plus a result for request code
 * -100 must save hello2.jpg and show a 250-pixel-wide image.
 */
package cn.edu.vellelor.utils.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import cn.edu.vellelor.utils.R;
import common.android.app.utils.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoTestActivityTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets a freshly set-up
	 * screen.
	 */
	private final PhotoTestActivity activity = Robolectric.buildActivity(PhotoTestActivity.class).setup().get();

	private static File image(File file) throws IOException {
		// An all-black 2000 by 1200 image; the scaling assertions compare against this size.
		ImageIO.write(new BufferedImage(2000, 1200, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	private Bitmap shown(int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void pickedImageIsScaledSavedAndShown() throws IOException {
		File picked = image(new File(activity.getCacheDir(), "picked.png"));
		activity.findViewById(R.id.img_fromfile_test).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());

		// The result is returned under the same intent that was started, so the shadow can match
		// it to that request's code.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		File saved = new File(Environment.getExternalStorageDirectory(), "hello.png");
		assertTrue(saved.length() > 0);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1000, shown(R.id.img_fromfile_test).getWidth());
		assertEquals(600, shown(R.id.img_fromfile_test).getHeight());
	}

	@Test
	public void capturedImageIsSavedAndShownSmall() throws IOException {
		image(new File(ImagePicker.getCapturedPath()));

		shadowOf(activity).callOnActivityResult(-100, Activity.RESULT_OK, null);

		assertTrue(new File(Environment.getExternalStorageDirectory(), "hello2.jpg").length() > 0);
		assertEquals(250, shown(R.id.img_test).getWidth());
	}
}
