/*
 * Implements the picture selector library's ImageEngine with Glide, as a single lazily created
 * instance. Every load first calls ActivityCompatHelper.assertValidRequest and returns without
 * starting a request when it fails. Pausing and resuming go straight to the Glide request manager
 * for the context. Album covers get rounded corners through a custom target, while other loads go
 * straight into the ImageView.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.logomaker.logodesign.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageLoader implements ImageEngine {
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that passed the outer check at the same time from both
     * constructing one.
     */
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
    public void loadImage(Context context, String path, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String path, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // override decodes the image to the given bounds instead of the view's size.
        Glide.with(context).load(path).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String path, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Requests a 180x180 center-cropped bitmap, and sizeMultiplier 0.5 halves that, so the
        // cover is decoded at about 90x90. The placeholder shows until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.ps_image_placeholder)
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
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Grid thumbnails are decoded at 200x200 and center-cropped, with the same placeholder as
        // album covers.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
