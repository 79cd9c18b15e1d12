/*
 * Draws on PaintMainActivity's board with synthetic touch strokes, then checks what leaves the
 * screen. Save writes huitu.png under DCIM and finishes with RESULT_OK and a true "save" extra.
 * Cancel finishes with RESULT_CANCELED, no result intent and no file. NATIVE graphics mode makes
 * canvas drawing and PNG encoding real, so the saved pixels can be read back. Each test deletes
 * the file first so that a leftover from an earlier run cannot satisfy the checks.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.logomaker.logodesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintMainActivityTest {
    /**
     * Expected pixel colours as ARGB ints: BLACK where a stroke was drawn, WHITE for the untouched
     * board.
     */
    private static final int BLACK = 0xff000000, WHITE = 0xffffffff;

    private static PaintMainActivity open() {
        PaintMainActivity activity = Robolectric.buildActivity(PaintMainActivity.class).setup().get();
        // Running the main looper lets posted layout and adapter work finish, so the board has its
        // size and the shape list has its rows before any touch.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** huitu.png where MainActivity reads it: DCIM under the external files dir less its /Android part. */
    private static File drawing(Activity activity) {
        File root = activity.getExternalFilesDir(null);
        // Climbs at least one folder and stops at the first path without "/Android"; for example,
        // /storage/emulated/0/Android/data/pkg/files climbs four times to /storage/emulated/0.
        do {
            root = root.getParentFile();
        } while (root.getAbsolutePath().contains("/Android"));
        return new File(root, Environment.DIRECTORY_DCIM + "/huitu.png");
    }

    private static void chooseShape(PaintMainActivity activity, int position) {
        RecyclerView shapes = activity.findViewById(R.id.paint_shapes);
        // Scrolling first gets the row laid out; findViewHolderForAdapterPosition gives null for a
        // row that is not laid out, and the click would then throw.
        shapes.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        shapes.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** One stroke through the given points: down at the first, moves, up at the last. */
    private static void stroke(View board, float... xy) {
        // All events share the down time t, and the event time grows with the index i only so that
        // the times keep increasing.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // For the points 20,20, 60,50 and 100,80: i=0 is DOWN at (20,20), i=2 is MOVE at
            // (60,50) and i=4 is UP at (100,80). Two points give no MOVE. With a single point the
            // DOWN test is made first, so no UP is ever sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            board.dispatchTouchEvent(event);
            // The event is returned to MotionEvent's pool once the view has handled it.
            event.recycle();
        }
    }

    @Test
    public void rectangleAndFreeLineAreSavedToHuituPng() throws Exception {
        PaintMainActivity activity = open();
        File file = drawing(activity);
        file.delete();
        // The drawing view is the board FrameLayout's first child, so touches are dispatched to it
        // directly.
        View board = ((FrameLayout) activity.findViewById(R.id.paint_board)).getChildAt(0);

        // The rows at positions 2 and 5 of paint_shapes are the rectangle and the free line, as
        // the pixel checks below require.
        chooseShape(activity, 2);
        // A drag from (20,20) to (100,80) gives a rectangle whose sides at x=20 and x=100 cross
        // y=50, with (60,50) inside it.
        stroke(board, 20, 20, 60, 50, 100, 80);
        chooseShape(activity, 5);
        // A free line through (20,150), (60,170) and (100,150), whose bend is at (60,170).
        stroke(board, 20, 150, 60, 170, 100, 150);
        activity.findViewById(R.id.paint_save).performClick();

        // Saving finishes the activity and hands its result back through setResult.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("save", false));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The file has the board's width, so board coordinates equal pixel coordinates in the
        // checks that follow.
        assertEquals(board.getWidth(), saved.getWidth());
        assertEquals(BLACK, saved.getPixel(20, 50));   // rectangle's left side
        assertEquals(BLACK, saved.getPixel(100, 50));  // and right side
        assertEquals(WHITE, saved.getPixel(60, 50));   // not its inside
        assertEquals(BLACK, saved.getPixel(60, 170));  // the free line's bend
        // (60,120) lies between the rectangle, which ends at y=80, and the line, which starts at
        // y=150, so it must stay blank.
        assertEquals(WHITE, saved.getPixel(60, 120));
    }

    @Test
    public void cancelLeavesWithoutSaving() {
        PaintMainActivity activity = open();
        File file = drawing(activity);
        file.delete();
        // A stroke is drawn first so that cancel is tested with unsaved work rather than an empty
        // board.
        stroke(((FrameLayout) activity.findViewById(R.id.paint_board)).getChildAt(0), 20, 20, 80, 80);
        activity.findViewById(R.id.paint_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // Cancel must not write the file, even with a drawing on the board.
        assertFalse(file.exists());
    }
}
