/*
 * Feeds hand-built MotionEvents to the three gesture detectors and records what each one reports.
 * listenTo attaches a listener that appends drag deltas, fling starts and velocities, and scale
 * factors to shared lists. event builds a multi-pointer event from flat x,y pairs, with pointer
 * ids numbered from 0. The tests cover drag then fling on all three detectors, touch slop and slow
 * release, pointer hand-off in the Eclair detector, and pinch scaling.
 */
package cn.garteno.dylan.photoview.library.gestures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorFactoryTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * These lists are shared across detectors in one test, so the loop clears them between
	 * detectors. scales is never cleared, and only its last entry is read.
	 */
	private final List<float[]> drags = new ArrayList<>();
	private final List<float[]> flings = new ArrayList<>();
	private final List<Float> scales = new ArrayList<>();

	private GestureDetector listenTo(GestureDetector detector) {
		detector.setOnGestureListener(new OnGestureListener() {
			@Override
			public void onDrag(float dx, float dy) {
				drags.add(new float[] { dx, dy });
			}

			@Override
			public void onFling(float startX, float startY, float velocityX, float velocityY) {
				flings.add(new float[] { startX, startY, velocityX, velocityY });
			}

			@Override
			public void onScale(float scaleFactor, float focusX, float focusY) {
				scales.add(scaleFactor);
			}
		});
		return detector;
	}

	private static MotionEvent event(long time, int action, float... xy) {
		// Values are read in pairs as x0,y0,x1,y1 and so on; an odd trailing value is dropped by
		// the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The down time is always 0. Meta and button state are 0, x and y precision are 1, and
		// device id, edge flags, source and flags are 0.
		return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void eachDetectorReportsDragThenFling() {
		GestureDetector[] detectors = { new CupcakeGestureDetector(context), new EclairGestureDetector(context),
				GestureDetectorFactory.create(context, null) };
		assertTrue(detectors[2] instanceof FroyoGestureDetector);
		for (GestureDetector detector : detectors) {
			drags.clear();
			flings.clear();
			listenTo(detector);
			// Down at 100,100, then moves of +50,0 and +50,+20, then up a further 50 right, all
			// within 30 ms. The first move exceeds touch slop, so both moves count as drags.
			detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 100));
			detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 150, 100));
			detector.onTouchEvent(event(20, MotionEvent.ACTION_MOVE, 200, 120));
			assertTrue(detector.isDragging());
			detector.onTouchEvent(event(30, MotionEvent.ACTION_UP, 250, 140));

			// The up event adds only the fling, not a drag: dx 50 comes from the first move and dy
			// 20 from the second.
			assertEquals(2, drags.size());
			assertEquals(50f, drags.get(0)[0], 0.01f);
			assertEquals(20f, drags.get(1)[1], 0.01f);
			assertEquals(1, flings.size());
			float[] fling = flings.get(0);
			assertEquals(250f, fling[0], 0.01f);
			// Moving right and down fast gives negated, large velocities.
			assertTrue(fling[2] < -1000 && fling[3] < 0);
		}
	}

	@Test
	public void moveWithinSlopIsNoDragAndSlowDragNoFling() {
		GestureDetector detector = listenTo(new CupcakeGestureDetector(context));
		detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 100));
		// A 1-pixel move stays inside touch slop, so no drag starts. The next move starts the drag
		// and reports 30, measured from the down point rather than from the ignored move.
		detector.onTouchEvent(event(100, MotionEvent.ACTION_MOVE, 101, 100));
		assertEquals(0, drags.size());
		detector.onTouchEvent(event(2000, MotionEvent.ACTION_MOVE, 130, 100));
		// The release comes 2000 ms after the last move at the same spot, so the velocity stays
		// below the fling minimum and no fling is reported.
		detector.onTouchEvent(event(4000, MotionEvent.ACTION_UP, 130, 100));
		assertEquals(1, drags.size());
		assertEquals(30f, drags.get(0)[0], 0.01f);
		assertEquals(0, flings.size());
	}

	@Test
	public void eclairFollowsTheRemainingPointerWithoutAJump() {
		GestureDetector detector = listenTo(new EclairGestureDetector(context));
		detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 100));
		// Pointer 1 goes down at 300,300, and pointer 0's move of +50 gives the first drag. Its
		// ACTION_POINTER_UP has no index bits, so it lifts pointer index 0. Tracking must then
		// switch to pointer 1 at its own last position: its move to 320 reports 20, not a jump of
		// 170 from pointer 0's last x.
		detector.onTouchEvent(event(5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 300));
		detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 150, 100, 300, 300));
		detector.onTouchEvent(event(15, MotionEvent.ACTION_POINTER_UP, 150, 100, 300, 300));
		detector.onTouchEvent(event(20, MotionEvent.ACTION_MOVE, 320, 300));
		assertEquals(2, drags.size());
		assertEquals(50f, drags.get(0)[0], 0.01f);
		assertEquals(20f, drags.get(1)[0], 0.01f);
	}

	@Test
	public void factoryDetectorReportsPinchAsScale() {
		GestureDetector detector = GestureDetectorFactory.create(context, null);
		listenTo(detector);
		detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 200));
		// Two fingers 200 apart spread to 300 and then 400 apart about a fixed centre. The last
		// factor is 400/300, the ratio of the last two spans.
		detector.onTouchEvent(event(5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 300, 200));
		detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 50, 200, 350, 200));
		detector.onTouchEvent(event(20, MotionEvent.ACTION_MOVE, 0, 200, 400, 200));
		assertTrue(detector.isScaling());
		assertEquals(400f / 300f, scales.get(scales.size() - 1), 0.01f);
	}
}
