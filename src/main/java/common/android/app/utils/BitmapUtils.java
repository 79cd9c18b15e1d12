/*
 * Static helpers that scaleAndSave chains together. decodeSampledFile cuts memory with a
 * power-of-two sample, scaleBitmap trims the result to the exact box, and saveBitmap writes it
 * out.
 */
package common.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap loading, scaling and saving. A format is the ordinal of Bitmap.CompressFormat: 0 JPEG, 1 PNG.
 */
public class BitmapUtils {

	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Shrinks the bitmap, keeping its proportions, to fit in width x height; a smaller one is returned as is.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// E.g. 2000x1000 into 500x500: the scale is min(0.25, 0.5) = 0.25, giving 500x250.
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		if (scale >= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * Decodes the file with the largest power-of-two sample size that keeps it at least reqWidth x reqHeight.
	 */
	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// E.g. 4000x3000 for 800x600: 2 and 4 both still fit, but 8 would give 500 wide, so a
		// sample of 4 decodes 1000x750.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static boolean saveBitmap(Bitmap bitmap, String path, int format, int quality) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// format must be an index into CompressFormat.values(); false also comes back on an
			// IOException.
			return bitmap.compress(Bitmap.CompressFormat.values()[format], quality, out);
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean scaleAndSave(String path, int width, int height, String destPath, int format, int quality) {
		// E.g. the 1000x750 decode above is then scaled by 0.8 to 800x600.
		Bitmap bitmap = scaleBitmap(decodeSampledFile(path, width, height), width, height);
		return saveBitmap(bitmap, destPath, format, quality);
	}
}
