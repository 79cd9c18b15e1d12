/*
 * Stand-in for the uCrop fork's UCrop (com.yalantis.ucrop, not served): of makes a request from a
 * source and a destination Uri, setImageEngine sets the image engine, withOptions the options, and
 * start runs the crop. There is no crop screen: the crop is the whole image (uCrop's
 * starting frame), written as JPEG to the destination and handed to the fragment's onActivityResult
 * under the request code, with the extras PictureSelector reads (the destination as
 * "com.yalantis.ucrop.OutputUri", its width and height); a failure comes back as result 96 with the
 * error under "com.yalantis.ucrop.Error".
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    /** Colours and bars of the crop screen, which this stand-in does not show. */
    public static class Options {
        public void isDarkStatusBarBlack(boolean darkStatusBarBlack) {
        }

        public void setHideBottomControls(boolean hideBottomControls) {
        }

        public void setToolbarColor(int toolbarColor) {
        }

        public void setStatusBarColor(int statusBarColor) {
        }

        public void setToolbarWidgetColor(int toolbarWidgetColor) {
        }
    }

    private final Uri source;
    private final Uri destination;
    /**
     * The engine and the options are only stored and never read in this stub, while the uCrop
     * fork's crop screen loads its image through the engine and styles itself from the options.
     */
    private UCropImageEngine imageEngine;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void withOptions(Options options) {
        this.options = options;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("cannot decode " + source);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Intent result = new Intent()
                    .putExtra("com.yalantis.ucrop.OutputUri", destination)
                    .putExtra("com.yalantis.ucrop.ImageWidth", bitmap.getWidth())
                    .putExtra("com.yalantis.ucrop.ImageHeight", bitmap.getHeight());
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException e) {
            fragment.onActivityResult(requestCode, 96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
    }
}
