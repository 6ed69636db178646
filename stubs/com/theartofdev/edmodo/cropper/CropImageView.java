/*
 * Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no
 * registry serves: only the nested types the app names, under its names: a (the crop result: b the
 * saved image's Uri, c the error) and b (the crop window's shape). The cropping itself is
 * CropImageActivity's.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** The result of a crop: the saved image's Uri, or the error that stopped it. */
    public static class a {
        /** The cropped image, saved to a file; null on error. */
        public final Uri b;
        /** Why the crop failed; null on success. */
        public final Exception c;

        public a(Uri uri, Exception error) {
            this.b = uri;
            this.c = error;
        }
    }

    /** The crop window's shape. */
    public enum b {
        RECTANGLE, OVAL
    }
}
