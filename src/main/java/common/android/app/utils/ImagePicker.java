/*
 * Static entry points for picking an image; the chooser returns to the calling activity under
 * request code -99.
 */
package common.android.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

/**
 * Starts the gallery for BaseActivity, whose onActivityResult takes -99 as a picked image and -100 as a
 * camera capture written to getCapturedPath().
 */
public class ImagePicker {

	public static String getCapturedPath() {
		// A fixed file at the external storage root, so each capture overwrites the last one.
		return new File(Environment.getExternalStorageDirectory(), "capture.jpg").getAbsolutePath();
	}

	public static void pickImage(Activity activity, String title) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, title), -99);
	}
}
