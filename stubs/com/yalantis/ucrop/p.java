/*
 * Stand-in for the uCrop fork's image engine (com.yalantis.ucrop, not served), under the name
 * MainActivity calls: how the crop screen would load an image into a view (a) or as a bitmap handed
 * to a_2 (b).
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface p {

    void a(Context context, String url, ImageView imageView);

    void b(Context context, Uri url, int maxWidth, int maxHeight, a_2<Bitmap> call);

    interface a_2<T> {
        void onCall(T data);
    }
}
