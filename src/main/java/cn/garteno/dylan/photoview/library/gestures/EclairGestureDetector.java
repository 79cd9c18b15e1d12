/*
 * Adds multi-pointer handling to CupcakeGestureDetector. It follows one active pointer id and
 * switches to another finger when that one lifts. It also makes the base class read coordinates
 * from the active pointer's index.
 */
package cn.garteno.dylan.photoview.library.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import cn.garteno.dylan.photoview.library.PointerUtils;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class EclairGestureDetector extends CupcakeGestureDetector {

	private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
	private int mActivePointerIndex = 0;

	public EclairGestureDetector(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mActivePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mActivePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			final int pointerIndex = PointerUtils.getPointerIndex(ev.getAction());
			final int pointerId = ev.getPointerId(pointerIndex);
			if (pointerId == mActivePointerId) {
				// This was our active pointer going up. Choose a new active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				mActivePointerId = ev.getPointerId(newPointerIndex);
				mLastTouchX = ev.getX(newPointerIndex);
				mLastTouchY = ev.getY(newPointerIndex);
			}
			break;
		}

		// Computed before super so the base class reads this event's active pointer; with no
		// active id, pointer id 0 is looked up.
		mActivePointerIndex = ev.findPointerIndex(mActivePointerId != MotionEvent.INVALID_POINTER_ID ? mActivePointerId : 0);
		return super.onTouchEvent(ev);
	}

	@Override
	float getActiveX(MotionEvent ev) {
		// If the id is missing from the event, the index is -1, the indexed read throws, and the
		// primary pointer's coordinate is used instead.
		try {
			return ev.getX(mActivePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	@Override
	float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(mActivePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}
}
