/*
 * Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto, not served): the activity base
 * that owns a TakePhoto and receives its results through takeSuccess, takeFail and takeCancel.
 */
package com.jph.takephoto.app;

import android.app.Activity;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto();
        return takePhoto;
    }

    /**
     * Nothing calls these in this stub, unlike the library's activity.
     */
    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
