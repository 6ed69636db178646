/*
 * Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no
 * registry serves: only the nested types the app names: CropResult (the saved image's Uri, or the
 * error) and CropShape (the crop window's shape). The cropping itself is CropImageActivity's.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** The result of a crop: the saved image's Uri, or the error that stopped it. */
    public static class CropResult {
        /** The cropped image, saved to a file; null on error. */
        public final Uri uri;
        /** Why the crop failed; null on success. */
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }
    }

    /** The crop window's shape. */
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
