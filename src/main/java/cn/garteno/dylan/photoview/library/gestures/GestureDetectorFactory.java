/*
 * Picks a detector by the running SDK level: Cupcake below Eclair, Eclair below Froyo, Froyo
 * otherwise. It sets the listener before returning, so the listener is in place before any event
 * arrives.
 */
package cn.garteno.dylan.photoview.library.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

	public static GestureDetector create(Context context, OnGestureListener listener) {
		final int sdkVersion = Build.VERSION.SDK_INT;
		GestureDetector detector;
		if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
			detector = new CupcakeGestureDetector(context);
		} else if (sdkVersion < Build.VERSION_CODES.FROYO) {
			detector = new EclairGestureDetector(context);
		} else {
			detector = new FroyoGestureDetector(context);
		}
		detector.setOnGestureListener(listener);

		return detector;
	}
}
