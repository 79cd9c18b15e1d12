package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.logomaker.logodesign.R;

public class GlideImageLoader implements c.i.a.a.s.d_2 {
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(Context context, String path, ImageView imageView) {
        if (!c.i.a.a.c0.c_2.a(context)) return;
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void d(Context context, String path, int maxWidth, int maxHeight, final c.i.a.a.v.c_2<Bitmap> callback) {
        if (!c.i.a.a.c0.c_2.a(context)) return;
        Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.a(null);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.a(resource);
                }
            }
        });
    }

    @Override
    public void e(Context context, String path, ImageView imageView) {
        if (!c.i.a.a.c0.c_2.a(context)) return;
        Glide.with(context)
                .asBitmap()
                .load(path)
                .override(180, 180)
                .c()
                .e0(0.5f)
                .X(R.drawable.ps_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    @Override
    public void f(Context context, String url, ImageView imageView) {
        if (!c.i.a.a.c0.c_2.a(context)) return;
        Glide.with(context).load(url)
                .override(200, 200)
                .c()
                .X(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void b(Context context) {
        Glide.with(context).u();
    }

    @Override
    public void c(Context context) {
        Glide.with(context).v();
    }
}
