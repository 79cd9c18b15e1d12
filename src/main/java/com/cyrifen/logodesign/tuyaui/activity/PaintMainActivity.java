/*
 * Hosts a drawing view, a horizontal strip that picks its shape, and Cancel and Save buttons.
 * PaintView commits each finished stroke to an offscreen bitmap. Save compresses that bitmap to a
 * PNG file and then returns to the caller.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.logomaker.logodesign.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The drawing board the editor starts for result 508. The pen draws the shape chosen in the
 * ShapeAdapter strip (straight line, polyline, rectangle, hexagon, ellipse, free hand) on white.
 * Save writes the drawing to DCIM/huitu.png under the external storage root and returns "save" =
 * true; Cancel returns without a result.
 */
public class PaintMainActivity extends AppCompatActivity {
    private PaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paint_main_activity);
        // PaintView takes its size from the paint_board frame; onSizeChanged then creates the
        // bitmap that save compresses.
        paintView = new PaintView(this);
        ((FrameLayout) findViewById(R.id.paint_board)).addView(paintView);

        RecyclerView shapeList = (RecyclerView) findViewById(R.id.paint_shapes);
        shapeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Strip positions are used directly as shape codes, so shape_names must list its shapes in
        // the order of shapePath's cases, with free hand as 5.
        ShapeAdapter shapeAdapter = new ShapeAdapter(this, getResources().getStringArray(R.array.shape_names));
        shapeAdapter.setOnItemClickListener(new ShapeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                paintView.setShape(position);
            }
        });
        shapeList.setAdapter(shapeAdapter);

        findViewById(R.id.paint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.paint_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The same root MainActivity reads huitu.png from on result 508.
        File root = getExternalFilesDir(null);
        // Climbs until the path no longer contains "/Android"; for a files dir of the form
        // <root>/Android/data/<package>/files it stops at <root>.
        do {
            root = root.getParentFile();
        } while (root.getAbsolutePath().contains("/Android"));
        File file = new File(root, Environment.DIRECTORY_DCIM + "/huitu.png");
        // Creates DCIM if it is missing; if that fails, opening the stream throws and the toast
        // shows.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; only strokes already committed
            // on finger-up are in the bitmap.
            paintView.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure the board stays open and no result is set.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("save", true));
        finish();
    }

    /**
     * Finished strokes live on a white bitmap; the stroke in progress is drawn over it until the
     * finger lifts. Shape 1 (polyline) goes on from where its last segment ended.
     */
    static class PaintView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private Bitmap bitmap;
        private Canvas canvas;
        /**
         * 5 is free hand, the shape used before any strip tap.
         */
        private int shape = 5;
        private float startX, startY;
        /**
         * End of the last committed polyline segment; null makes the next segment start at its own
         * touch-down point.
         */
        private PointF polylineEnd;

        PaintView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The stored size must parse as an integer and is taken as dp; e.g. "4" at density 3
            // gives a 12 px stroke.
            paint.setStrokeWidth(Integer.parseInt(SPUtils.getInstance().getString("pen_color_size")) * getResources().getDisplayMetrics().density);
        }

        void setShape(int shape) {
            this.shape = shape;
            // Changing shape drops the polyline chain, so coming back to polyline starts fresh.
            polylineEnd = null;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A new white bitmap is made on every size change, so earlier drawing does not survive
            // a resize.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas c) {
            c.drawBitmap(bitmap, 0, 0, null);
            c.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            // Down starts a fresh path. Every other action extends it: free hand appends points,
            // and the other shapes are rebuilt from the start point to the current one.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = x;
                startY = y;
                path.reset();
                path.moveTo(x, y);
            } else if (shape == 5) {
                path.lineTo(x, y);
            } else {
                shapePath(x, y);
            }
            // Up is handled after its final point was added above. The finished stroke is baked
            // into the bitmap and the live path is cleared; a polyline's end becomes the start of
            // its next segment.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                canvas.drawPath(path, paint);
                path.reset();
                if (shape == 1) polylineEnd = new PointF(x, y);
            }
            invalidate();
            return true;
        }

        /** Lays the chosen shape from the touch-down point to (x, y) into path. */
        private void shapePath(float x, float y) {
            path.reset();
            // The box is normalised, so any drag direction works; e.g. down at (200,300) with the
            // finger at (100,100) gives left 100, top 100, right 200, bottom 300.
            RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
            // Shape 5 never reaches this switch, and a code with no case leaves the path empty.
            switch (shape) {
                case 0:
                    path.moveTo(startX, startY);
                    path.lineTo(x, y);
                    break;
                case 1:
                    // A chained segment starts at the last end, whatever point this touch went
                    // down on.
                    if (polylineEnd == null) path.moveTo(startX, startY);
                    else path.moveTo(polylineEnd.x, polylineEnd.y);
                    path.lineTo(x, y);
                    break;
                case 2:
                    path.addRect(box, Path.Direction.CW);
                    break;
                case 3:
                    // Six vertices at 60° steps on the ellipse inside box, starting from its right
                    // middle; e.g. a box 0-200 by 0-100 gives (200,50), (150,93.3), (50,93.3),
                    // (0,50), (50,6.7), (150,6.7).
                    for (int i = 0; i < 6; i++) {
                        double angle = Math.PI / 3 * i;
                        float px = box.centerX() + box.width() / 2 * (float) Math.cos(angle);
                        float py = box.centerY() + box.height() / 2 * (float) Math.sin(angle);
                        if (i == 0) path.moveTo(px, py);
                        else path.lineTo(px, py);
                    }
                    path.close();
                    break;
                case 4:
                    path.addOval(box, Path.Direction.CW);
                    break;
            }
        }
    }
}
