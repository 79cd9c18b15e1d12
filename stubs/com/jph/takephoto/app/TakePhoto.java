/*
 * Stand-in for TakePhoto's TakePhoto (com.jph.takephoto, not served): holds the compression a
 * photo taken through it would get. The app starts no pick through it.
 */
package com.jph.takephoto.app;

import com.jph.takephoto.compress.CompressConfig;

public class TakePhoto {

    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    /**
     * Only stores the settings here; nothing is compressed.
     */
    public void onEnableCompress(CompressConfig compressConfig, boolean showCompressDialog) {
        this.compressConfig = compressConfig;
        this.showCompressDialog = showCompressDialog;
    }
}
