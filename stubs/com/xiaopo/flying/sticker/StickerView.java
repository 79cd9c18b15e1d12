/*
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying:sticker, not served), with the
 * members under the names the callers call. A FrameLayout that draws its stickers over its children
 * in list order (the last on top). Touching a sticker selects it and drags it; the handles of the
 * current sticker run their events; m exports the view as a bitmap without border and handles.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * a flipped, b zoom finished, c clicked, d double tapped, e added, f deleted, g drag finished,
     * h touched down, i moved.
     */
    public interface b_2 {
        void a(Sticker sticker);

        void b(Sticker sticker);

        void c(Sticker sticker);

        void d(Sticker sticker);

        void e(Sticker sticker);

        void f(Sticker sticker);

        void g(Sticker sticker);

        void h(Sticker sticker);

        void i(Sticker sticker);
    }

    /** Draw the border of the current sticker. */
    public boolean d;
    /** Draw the handles of the current sticker, and let them be touched. */
    public boolean e;
    private final List<Sticker> stickers = new ArrayList<>();
    private List<com.xiaopo.flying.sticker.b_2> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final Matrix downMatrix = new Matrix();
    private final float[] corners = new float[8];
    private Sticker currentSticker;
    private Sticker lastClicked;
    private com.xiaopo.flying.sticker.b_2 currentIcon;
    private b_2 listener;
    private boolean locked, constrained, moved, exporting;
    private float downX, downY, midX, midY, oldDistance, oldRotation;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(density);
        iconRadius = 12 * density;
    }

    public void setIcons(List<com.xiaopo.flying.sticker.b_2> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Locked: touches pass through untouched. */
    public void C(boolean locked) {
        this.locked = locked;
    }

    /** Constrained: a dragged sticker keeps its centre inside the view. */
    public void B(boolean constrained) {
        this.constrained = constrained;
    }

    public void D(b_2 listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** The live list, bottom first: reordering it reorders the drawing. */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Adds the sticker on top and makes it current, shrunk to fit the view, centred across and
     * either centred down or resting on the bottom edge. Placement comes after any transform the
     * caller already gave it. Before the first layout the add waits for it.
     */
    public void b(final Sticker sticker, final boolean centered) {
        if (!isLaidOut()) {
            post(new Runnable() {
                @Override
                public void run() {
                    b(sticker, centered);
                }
            });
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.s(), getHeight() / (float) sticker.getHeight()));
        Matrix placement = new Matrix();
        placement.postScale(scale, scale);
        float height = sticker.getHeight() * scale;
        placement.postTranslate((getWidth() - sticker.s() * scale) / 2f, centered ? (getHeight() - height) / 2f : getHeight() - height);
        sticker.n().preConcat(placement);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.e(sticker);
        invalidate();
    }

    /** Puts the sticker in the current sticker's place, with its transform and alpha. */
    public void z(Sticker sticker) {
        if (currentSticker == null) return;
        sticker.n().set(currentSticker.n());
        sticker.w(currentSticker.f());
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** The view as it is drawn, background and children included, without border and handles. */
    public Bitmap m() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        exporting = true;
        draw(new Canvas(bitmap));
        exporting = false;
        return bitmap;
    }

    public void removeCurrentSticker() {
        Sticker removed = currentSticker;
        if (removed == null) return;
        stickers.remove(removed);
        currentSticker = null;
        if (listener != null) listener.f(removed);
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker == null) return;
        currentSticker.n().preScale(-1f, 1f, currentSticker.s() / 2f, currentSticker.getHeight() / 2f);
        if (listener != null) listener.a(currentSticker);
        invalidate();
    }

    /** Scales and turns the current sticker about its centre as the handle moves away or around. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null || oldDistance == 0) return;
        float scale = (float) Math.hypot(event.getX() - midX, event.getY() - midY) / oldDistance;
        float rotation = (float) Math.toDegrees(Math.atan2(event.getY() - midY, event.getX() - midX));
        currentSticker.n().set(downMatrix);
        currentSticker.n().postScale(scale, scale, midX, midY);
        currentSticker.n().postRotate(rotation - oldRotation, midX, midY);
        invalidate();
    }

    public void zoomFinished() {
        if (listener != null && currentSticker != null) listener.b(currentSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (exporting || currentSticker == null) return;
        mapCorners(currentSticker);
        if (d) {
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        }
        if (e) {
            for (com.xiaopo.flying.sticker.b_2 icon : icons) {
                placeIcon(icon);
                icon.drawable.setBounds((int) (icon.x - iconRadius), (int) (icon.y - iconRadius), (int) (icon.x + iconRadius), (int) (icon.y + iconRadius));
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    drag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null && listener != null) {
                    if (moved) {
                        listener.g(currentSticker);
                    } else if (currentSticker == lastClicked && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.d(currentSticker);
                    } else {
                        listener.c(currentSticker);
                    }
                    lastClicked = currentSticker;
                    lastClickTime = event.getEventTime();
                }
                currentIcon = null;
                invalidate();
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = findIcon(downX, downY);
        if (currentIcon == null) {
            Sticker touched = findSticker(downX, downY);
            if (touched == null) return false;
            currentSticker = touched;
            if (listener != null) listener.h(touched);
        }
        downMatrix.set(currentSticker.n());
        float[] mid = {currentSticker.s() / 2f, currentSticker.getHeight() / 2f};
        currentSticker.n().mapPoints(mid);
        midX = mid[0];
        midY = mid[1];
        oldDistance = (float) Math.hypot(downX - midX, downY - midY);
        oldRotation = (float) Math.toDegrees(Math.atan2(downY - midY, downX - midX));
        invalidate();
        return true;
    }

    private void drag(MotionEvent event) {
        float dx = event.getX() - downX, dy = event.getY() - downY;
        if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return;
        moved = true;
        currentSticker.n().set(downMatrix);
        currentSticker.n().postTranslate(dx, dy);
        if (constrained) {
            float[] mid = {currentSticker.s() / 2f, currentSticker.getHeight() / 2f};
            currentSticker.n().mapPoints(mid);
            currentSticker.n().postTranslate(Math.max(0, Math.min(getWidth(), mid[0])) - mid[0], Math.max(0, Math.min(getHeight(), mid[1])) - mid[1]);
        }
        if (listener != null) listener.i(currentSticker);
        invalidate();
    }

    /** Corners in view coordinates as they look: left top, right top, left bottom, right bottom. */
    private void mapCorners(Sticker sticker) {
        float[] values = new float[9];
        sticker.n().getValues(values);
        boolean mirrored = values[Matrix.MSCALE_X] * values[Matrix.MSCALE_Y] - values[Matrix.MSKEW_X] * values[Matrix.MSKEW_Y] < 0;
        float left = mirrored ? sticker.s() : 0, right = mirrored ? 0 : sticker.s();
        float[] box = {left, 0, right, 0, left, sticker.getHeight(), right, sticker.getHeight()};
        sticker.n().mapPoints(corners, box);
    }

    private void placeIcon(com.xiaopo.flying.sticker.b_2 icon) {
        icon.x = corners[icon.gravity * 2];
        icon.y = corners[icon.gravity * 2 + 1];
    }

    private com.xiaopo.flying.sticker.b_2 findIcon(float x, float y) {
        if (!e || currentSticker == null) return null;
        mapCorners(currentSticker);
        for (com.xiaopo.flying.sticker.b_2 icon : icons) {
            placeIcon(icon);
            if (icon.iconEvent != null && Math.hypot(x - icon.x, y - icon.y) <= iconRadius) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            sticker.n().invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.s() && point[1] <= sticker.getHeight()) return sticker;
        }
        return null;
    }
}
