/*
 * Draws a vertical wheel of strings, each in its own typeface, with the selected string centered
 * and its neighbors smaller and fainter. Dragging adds to moveLength, and each time the drag
 * passes half an item spacing, both lists rotate by one, so currentIndex stays put while the
 * content moves under it. On release, a timer task posts to the handler every 10 ms. Each message
 * steps moveLength 2 pixels back toward zero, and the select listener fires when it settles. The
 * items and typefaces lists must have the same length, since every rotation and every draw indexes
 * both.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    /**
     * Both text sizes are replaced in onMeasure with a quarter and an eighth of the view height.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    // text透明度变化
    private float maxAlpha = 255;
    private float minAlpha = 120;

    //画笔颜色
    private int textColor = 0xFFFFFF;
    /**
     * The color is set without an alpha byte, but draws always set the alpha afterwards, so text
     * appears white at the computed alpha.
     */
    private Paint paint;

    // text之间间距和minTextSize之比
    private float lineSpacingMultiplier = 2.8f;
    // 选中的Item
    public int currentIndex;
    private OnSelectListener selectListener;
    private Timer timer;
    private ScrollTask scrollTask;
    private List<String> items;
    private float lastTouchY;
    /**
     * Pixel offset of the whole wheel from rest, positive downward. Rotation during a drag keeps
     * it within half an item spacing.
     */
    private float moveLength = 0;
    private int viewWidth;
    private int viewHeight;

    private ArrayList<Typeface> typefaces;

    /**
     * Becomes true once onMeasure has supplied a size; until then onDraw draws nothing.
     */
    private boolean loaded = false;

    public interface OnSelectListener{
        void onSelect(String text, int index);
    }

    public void setOnSelectListener(OnSelectListener selectListener){
        this.selectListener = selectListener;
    }

    private void callSelectListener(){
        if(selectListener != null) {
            // currentIndex is the center's position in the rotated list, which can differ from the
            // item's position in the list first passed to setData.
            selectListener.onSelect(items.get(currentIndex), currentIndex);
        }
    }

    public PickerView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init();
    }

    private void init(){
        items = new ArrayList<>();
        typefaces = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    private void onActionDown(MotionEvent event){
        // A new touch cancels any settle animation, so the drag continues from the current offset.
        if(scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionMove(MotionEvent event){
        float move = event.getY() - lastTouchY;
        moveLength += move;

        // With item spacing at 140, an offset of 75 moves the last item to the front and becomes
        // -65. The wheel is then drawn in the same place with a new center item.
        if(moveLength > minTextSize * lineSpacingMultiplier / 2.0f) {
            moveTailToHead();
            moveLength -= minTextSize * lineSpacingMultiplier;
        } else if(moveLength < -minTextSize * lineSpacingMultiplier / 2.0f) {
            // 往上滑动超过半个item间距，把头部一项移到尾部
            moveHeadToTail();
            moveLength += minTextSize * lineSpacingMultiplier;
        }

        lastTouchY = event.getY();
        invalidate();
    }

    private void onActionUp(MotionEvent event){
        // A release with no net offset needs no settle animation.
        if(Math.abs(moveLength) < 0.0001) {
            moveLength = 0;
            return;
        }

        if(scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // Runs at once and then every 10 ms on the timer's thread. Those runs only post messages,
        // so moveLength changes on the thread that created the view.
        timer.schedule(scrollTask, 0, 10);
    }

    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                default:
                    // Within 2 pixels, the offset snaps to 0 and the selection is reported;
                    // otherwise it moves 2 pixels toward zero. An offset of -65 reaches -1 after
                    // 32 steps and settles on the 33rd message, about a third of a second.
                    if(Math.abs(moveLength) < 2) {
                        moveLength = 0;
                        // The null check makes the listener fire once, even if a message already
                        // queued arrives after the task was cancelled.
                        if(scrollTask != null) {
                            scrollTask.cancel();
                            scrollTask = null;

                            callSelectListener();
                        }
                    } else {
                        moveLength = moveLength - moveLength / Math.abs(moveLength) * 2;
                    }

                    invalidate();
                    break;
            }
        };
    };

    // 移动头部item到尾部
    private void moveHeadToTail(){
        String head = items.get(0);
        items.remove(0);
        items.add(head);

        Typeface headFont = typefaces.get(0);
        typefaces.remove(0);
        typefaces.add(headFont);
    }

    // 移动尾部item到头部
    private void moveTailToHead(){
        String tail = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, tail);

        Typeface tailFont = typefaces.get(typefaces.size() - 1);
        typefaces.remove(typefaces.size() - 1);
        typefaces.add(0, tailFont);
    }

    /**
     * 根据基准距离h和当前绘制item的偏移y计算出一个百分比，根据这个百分比算出绘制Item的α值和字体大小
     * @param h 基准距离
     * @param y 当前绘制item相对中心的偏移
     */
    private float computeScale(float h, float y){
        // Falls from 1 at the center to 0 at distance h, and is clamped at 0 beyond that. With h
        // at 100, y 50 gives 0.75 and y 120 gives 0.
        float scale = (float) (1 - Math.pow((y / h), 2));
        return scale < 0 ? 0 : scale;
    }

    private void drawOther(Canvas canvas, int position, int type) {
        // type is -1 above the center and 1 below, and position counts steps from the center. The
        // offset is multiplied by type here and again when y is computed, so every row shifts by
        // moveLength in the same direction as the center.
        float d = minTextSize * lineSpacingMultiplier * position + type * moveLength;
        // At a height of 400, h is 100 and the spacing is 140. A neighbor at rest therefore gets
        // scale 0 and is drawn at minTextSize with alpha 120.
        float scale = computeScale(viewHeight / 4.0f, d);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float y = (float) (viewHeight / 2.0 + type * d);

        paint.setTypeface(typefaces.get(currentIndex + type * position));
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracts half of top plus bottom, so the glyphs are centered vertically on y instead of
        // resting on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(currentIndex + type * position), (float) (viewWidth / 2.0), baseline, paint);
    }

    private void drawCenter(Canvas canvas){
        float scale = computeScale(viewHeight / 4.0f, moveLength);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + moveLength);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        paint.setTypeface(typefaces.get(currentIndex));

        canvas.drawText(items.get(currentIndex), x, baseline, paint);

        // Draws every item on both sides, not only those in view; rows beyond the view bounds fall
        // outside the canvas.
        for(int i = 1; (currentIndex - i) >= 0; i++) {
            drawOther(canvas, i, -1);
        }

        for(int i = 1; (currentIndex + i) < items.size(); i++) {
            drawOther(canvas, i, 1);
        }
    }

    // The scroll timer's thread lives only while the view is on screen.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is created on each attach, because a cancelled Timer cannot schedule tasks
        // again.
        timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Text sizes follow the measured height: at 400 pixels they become 100 and 50.
        maxTextSize = viewHeight / 4.0f;
        minTextSize = viewHeight / 8.0f;

        loaded = true;
        invalidate();
    }

    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(loaded) {
            // 画中间的item
            drawCenter(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Always returns true, so the view receives the rest of the gesture. Actions other than
        // down, move and up, such as cancel, are ignored.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
        }

        return true;
    }

    class ScrollTask extends TimerTask{
        Handler handler;

        public ScrollTask(Handler handler) {
            super();
            this.handler = handler;
        }

        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Keeps the caller's lists as they are, so later rotations reorder them. The center starts at
     * the middle index, for example index 2 of 5 items.
     */
    public void setData(List<String> items, ArrayList<Typeface> typefaces){
        this.items = items;
        this.currentIndex = items.size() / 2;
        this.typefaces = typefaces;
        invalidate();
    }

    public void setSelected(int selected){
        currentIndex = selected;
        // Rotates until the chosen item sits at the middle index. With 5 items and selected 4, p
        // is -2, so two head-to-tail moves bring that item to index 2.
        int p = items.size() / 2 - currentIndex;
        if(p < 0) {
            for(int i = 0; i < -p; i++) {
                moveHeadToTail();
                currentIndex--;
            }
        } else if(p > 0) {
            for(int i = 0; i < p; i++) {
                moveTailToHead();
                currentIndex++;
            }
        }

        invalidate();
    }

    public void setSelected(String item){
        // Selects the first equal string. If none matches, nothing changes.
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }
}
