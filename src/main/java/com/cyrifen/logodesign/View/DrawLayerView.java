/*
 * Draws one image that fills the whole view: either a stored drawable scaled to the view bounds,
 * or, when no drawable is set, a bitmap that AppUtils.textAsBitmap makes from the stored text and
 * color. The setters only store values and do not redraw; callers such as the layer adapter set
 * the fields and then request a new layout.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cyrifen.logodesign.utils.AppUtils;

public class DrawLayerView extends View {

    private Drawable drawable;

    private String textVal;

    private int paintColor;


    public DrawLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public String getTextVal() {
        return textVal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A non-null drawable wins over the text fields. It must be a BitmapDrawable, because the
        // cast below fails for any other type.
        if(drawable!=null){
            BitmapDrawable bitmapDrawable=(BitmapDrawable)drawable;
            // A null source rect takes the whole bitmap, which is then stretched to the view's
            // current width and height with no regard for aspect ratio.
            canvas.drawBitmap(bitmapDrawable.getBitmap(), null, new Rect(0, 0, getWidth(), getHeight()), null);
        }else{
            // The text bitmap is rebuilt on every draw from textVal and paintColor.
            canvas.drawBitmap(AppUtils.textAsBitmap(textVal,getPaintColor()), null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setTextVal(String textVal) {
        this.textVal = textVal;
    }
}
