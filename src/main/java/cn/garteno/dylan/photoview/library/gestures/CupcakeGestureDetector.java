/*
 * Single-pointer drag and fling detection. onTouchEvent tracks the last touch point and reports
 * drags once movement passes the touch slop. On release it reports a fling when the velocity is
 * high enough. The listener must be set before move events arrive, and subclasses pick the pointer
 * read by overriding getActiveX and getActiveY.
 */
package cn.garteno.dylan.photoview.library.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import cn.garteno.dylan.photoview.library.log.LoggerFactory;

public class CupcakeGestureDetector implements GestureDetector {

	protected OnGestureListener mListener;
	/**
	 * Last reported position. It advances only while dragging, so before the slop is crossed, dx
	 * and dy keep growing from the down point.
	 */
	float mLastTouchX;
	float mLastTouchY;
	final float mTouchSlop;
	final float mMinimumVelocity;

	public CupcakeGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mTouchSlop = configuration.getScaledTouchSlop();
	}

	private VelocityTracker mVelocityTracker;
	private boolean mIsDragging;

	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}

	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}

	public boolean isScaling() {
		return false;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			mVelocityTracker = VelocityTracker.obtain();
			if (null != mVelocityTracker) {
				mVelocityTracker.addMovement(ev);
			} else {
				LoggerFactory.getLogger().info("CupcakeGestureDetector", "Velocity tracker is null");
			}

			mLastTouchX = getActiveX(ev);
			mLastTouchY = getActiveY(ev);
			mIsDragging = false;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float x = getActiveX(ev);
			final float y = getActiveY(ev);
			final float dx = x - mLastTouchX, dy = y - mLastTouchY;

			if (!mIsDragging) {
				// Use Pythagoras to see if drag length is larger than
				// touch slop
				mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
			}
			if (mIsDragging) {
				mListener.onDrag(dx, dy);
				mLastTouchX = x;
				mLastTouchY = y;

				if (null != mVelocityTracker) {
					mVelocityTracker.addMovement(ev);
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (mIsDragging) {
				if (null != mVelocityTracker) {
					mLastTouchX = getActiveX(ev);
					mLastTouchY = getActiveY(ev);

					// Compute velocity within the last 1000ms
					mVelocityTracker.addMovement(ev);
					// Units of 1000 ms give velocity in pixels per second.
					mVelocityTracker.computeCurrentVelocity(1000);

					final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker.getYVelocity();

					// If the velocity is greater than minVelocity, perform a fling
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
						// Velocities are passed negated, and the fling fires when either axis
						// alone reaches the minimum.
						mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
					}
				}
			}

			// Recycle Velocity Tracker
			if (null != mVelocityTracker) {
				// Released on both up and cancel, and nulled so the next down obtains a fresh
				// tracker.
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			break;
		}

		case MotionEvent.ACTION_CANCEL: {
			// Recycle Velocity Tracker
			if (null != mVelocityTracker) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}
			break;
		}
		}

		// Every event is reported as consumed.
		return true;
	}

	public void setOnGestureListener(OnGestureListener listener) {
		this.mListener = listener;
	}

	public boolean isDragging() {
		return mIsDragging;
	}
}
