/*
 * Keeps a VIP flag in the private user_info preferences and renders text into a padded,
 * transparent bitmap. The two VIP methods share the same file and key, so isVip returns whatever
 * setVip last committed, or false if it was never set.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cyrifen.logodesign.application.AppApplication;

public class AppUtils {

    public static boolean isVip(Context context) {
        SharedPreferences read = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return read.getBoolean("isVIP", false);
    }

    /**
     * Uses the application instance instead of a passed context, so it can be called from
     * callbacks that have none. commit writes synchronously before returning.
     */
    public static void setVip(boolean vip) {
        SharedPreferences.Editor editor = AppApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isVIP", vip);
        editor.commit();
    }

    /**
     * create a bitmap from text.
     */
    public static Bitmap textAsBitmap(String text, int textColor) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);

        // Wraps the text at 175 pixels with 1.3 line spacing. The size of 30 is in raw pixels,
        // because TextPaint is given no density scaling.
        StaticLayout myStaticLayout = new StaticLayout(text, textPaint, 175, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, true);

        // Adds a 10-pixel margin on every side. A layout 175 wide and 78 high gives a 195x98
        // bitmap, and the translate below moves drawing inside that margin.
        Bitmap bitmap = Bitmap.createBitmap(myStaticLayout.getWidth() + 20, myStaticLayout.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(10, 10);
        // Clears the new bitmap to fully transparent pixels, so only the glyphs are opaque.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        myStaticLayout.draw(canvas);

        Log.d("textAsBitmap", String.format("1:%d %d", myStaticLayout.getWidth(), myStaticLayout.getHeight()));

        return bitmap;
    }
}
