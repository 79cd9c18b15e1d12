/*
 * Contract for gesture detectors: feed touch events, query drag or scale state, set the callback
 * listener.
 */
package cn.garteno.dylan.photoview.library.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	boolean isDragging();

	void setOnGestureListener(OnGestureListener listener);

}
