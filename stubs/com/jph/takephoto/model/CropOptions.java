/*
 * Stand-in for TakePhoto's CropOptions (com.jph.takephoto, not served): crop settings, here the
 * defaults only.
 */
package com.jph.takephoto.model;

public class CropOptions {

    /**
     * This builder has no crop setters, unlike the library's builder.
     */
    public static class Builder {
        public CropOptions create() {
            return new CropOptions();
        }
    }
}
