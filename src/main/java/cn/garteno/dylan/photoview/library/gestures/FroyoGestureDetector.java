/*
 * Wraps the inherited drag and fling detection with a platform scale detector. Each touch event
 * goes to the scale detector first and then to the parent. Scale steps are passed to the same
 * listener that receives drags and flings.
 */
package cn.garteno.dylan.photoview.library.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds two-finger scaling, through the platform's ScaleGestureDetector, to the Eclair drag and fling.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class FroyoGestureDetector extends EclairGestureDetector {

	private final ScaleGestureDetector mScaleDetector;

	public FroyoGestureDetector(Context context) {
		super(context);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Each factor is relative to the previous step, around the gesture's focus point.
				mListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				// Returning true marks the step as consumed, so the next factor is measured from
				// this point.
				return true;
			}
		});
	}

	@Override
	public boolean isScaling() {
		return mScaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Its return value is ignored; the parent's result alone decides whether the event counts
		// as handled.
		mScaleDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}
}
