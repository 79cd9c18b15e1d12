/*
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying:sticker, not served). A
 * FrameLayout that draws its stickers over its children in list order (the last on top). Touching a
 * sticker selects it and drags it; the handles of the current sticker run their events;
 * createBitmap exports the view as a bitmap without border and handles.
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
     * What happens to a sticker: flipped, zoom finished, clicked, double tapped, added, deleted, drag
     * finished, touched down, moved.
     */
    public interface OnStickerOperationListener {
        void onStickerFlipped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerMoved(Sticker sticker);
    }

    /** Draw the border of the current sticker. */
    public boolean showBorder;
    /** Draw the handles of the current sticker, and let them be touched. */
    public boolean showIcons;
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final Matrix downMatrix = new Matrix();
    private final float[] corners = new float[8];
    private Sticker currentSticker;
    private Sticker lastClicked;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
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

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Locked: touches pass through untouched. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Constrained: a dragged sticker keeps its centre inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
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
    public void addSticker(final Sticker sticker, final boolean centered) {
        if (!isLaidOut()) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker, centered);
                }
            });
            return;
        }
        // Only a sticker larger than the view is shrunk here, and a smaller one keeps its size;
        // the library's addSticker scales every sticker to half of what would fit the view.
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        Matrix placement = new Matrix();
        placement.postScale(scale, scale);
        float height = sticker.getHeight() * scale;
        placement.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, centered ? (getHeight() - height) / 2f : getHeight() - height);
        sticker.getMatrix().preConcat(placement);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts the sticker in the current sticker's place, with its transform and alpha. */
    public void replace(Sticker sticker) {
        if (currentSticker == null) return;
        sticker.getMatrix().set(currentSticker.getMatrix());
        sticker.setAlpha(currentSticker.getAlpha());
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** The view as it is drawn, background and children included, without border and handles. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // The current sticker stays selected here, and a flag hides its border and handles; the
        // library's createBitmap deselects the sticker instead.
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
        if (listener != null) listener.onStickerDeleted(removed);
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker == null) return;
        // Takes no direction and mirrors only horizontally, unlike the library's
        // flipCurrentSticker(direction), and it sets no flipped flag on the sticker.
        currentSticker.getMatrix().preScale(-1f, 1f, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        if (listener != null) listener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /** Scales and turns the current sticker about its centre as the handle moves away or around. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null || oldDistance == 0) return;
        float scale = (float) Math.hypot(event.getX() - midX, event.getY() - midY) / oldDistance;
        float rotation = (float) Math.toDegrees(Math.atan2(event.getY() - midY, event.getX() - midX));
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postScale(scale, scale, midX, midY);
        currentSticker.getMatrix().postRotate(rotation - oldRotation, midX, midY);
        invalidate();
    }

    public void zoomFinished() {
        if (listener != null && currentSticker != null) listener.onStickerZoomFinished(currentSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (exporting || currentSticker == null) return;
        mapCorners(currentSticker);
        if (showBorder) {
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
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
        // Only one finger is followed here, with no pinch zoom or two-finger rotate as in the
        // library.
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
                        listener.onStickerDragFinished(currentSticker);
                    } else if (currentSticker == lastClicked && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onStickerDoubleTapped(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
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
            // A touch on empty space keeps the current sticker selected here; the library clears
            // the selection.
            if (touched == null) return false;
            currentSticker = touched;
            if (listener != null) listener.onStickerTouchedDown(touched);
        }
        downMatrix.set(currentSticker.getMatrix());
        float[] mid = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
        currentSticker.getMatrix().mapPoints(mid);
        midX = mid[0];
        midY = mid[1];
        oldDistance = (float) Math.hypot(downX - midX, downY - midY);
        oldRotation = (float) Math.toDegrees(Math.atan2(downY - midY, downX - midX));
        invalidate();
        return true;
    }

    private void drag(MotionEvent event) {
        float dx = event.getX() - downX, dy = event.getY() - downY;
        // Motion under the touch slop is ignored here, so small jitters leave the sticker in
        // place; the library's drag moves the sticker with every move event.
        if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return;
        moved = true;
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postTranslate(dx, dy);
        if (constrained) {
            float[] mid = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
            currentSticker.getMatrix().mapPoints(mid);
            currentSticker.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), mid[0])) - mid[0], Math.max(0, Math.min(getHeight(), mid[1])) - mid[1]);
        }
        if (listener != null) listener.onStickerMoved(currentSticker);
        invalidate();
    }

    /** Corners in view coordinates as they look: left top, right top, left bottom, right bottom. */
    private void mapCorners(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        boolean mirrored = values[Matrix.MSCALE_X] * values[Matrix.MSCALE_Y] - values[Matrix.MSKEW_X] * values[Matrix.MSKEW_Y] < 0;
        float left = mirrored ? sticker.getWidth() : 0, right = mirrored ? 0 : sticker.getWidth();
        float[] box = {left, 0, right, 0, left, sticker.getHeight(), right, sticker.getHeight()};
        sticker.getMatrix().mapPoints(corners, box);
    }

    private void placeIcon(BitmapStickerIcon icon) {
        icon.x = corners[icon.gravity * 2];
        icon.y = corners[icon.gravity * 2 + 1];
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (!showIcons || currentSticker == null) return null;
        mapCorners(currentSticker);
        for (BitmapStickerIcon icon : icons) {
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
            sticker.getMatrix().invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) return sticker;
        }
        return null;
    }
}
