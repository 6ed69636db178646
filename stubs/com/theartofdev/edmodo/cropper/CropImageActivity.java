/*
 * Stands in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper), which no
 * registry serves. It reads the source Uri and CropImageOptions from the intent's
 * "CROP_IMAGE_EXTRA_BUNDLE" (keys "CROP_IMAGE_EXTRA_SOURCE", "CROP_IMAGE_EXTRA_OPTIONS"), crops the
 * image to the largest centred area of the fixed aspect ratio (the whole image when the ratio is
 * not fixed), scales it to outputWidth x outputHeight when both are set, saves it as a JPEG in the
 * cache dir and finishes with RESULT_OK and an ImagePicker.CropResult holding the file's Uri under
 * "CROP_IMAGE_EXTRA_RESULT"; on failure it finishes with result code 204 and the error. The crop
 * area is not chosen by hand: there is no crop window. An OVAL shape gives the same square crop (the
 * library too saves a rectangular image for it). EXIF rotation is not applied.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ImagePicker;

public class CropImageActivity extends Activity {
    /** The result code of a failed crop. */
    private static final int CROP_ERROR_RESULT_CODE = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Intent result = new Intent();
        try {
            if (bundle == null) {
                throw new IllegalArgumentException("No CROP_IMAGE_EXTRA_BUNDLE");
            }
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            if (options == null) {
                options = new CropImageOptions();
            }
            if (!TextUtils.isEmpty(options.activityTitle)) {
                setTitle(options.activityTitle);
            }
            Uri cropped = crop(source, options);
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new ImagePicker.CropResult(cropped, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new ImagePicker.CropResult(null, e));
            setResult(CROP_ERROR_RESULT_CODE, result);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        if (source == null) {
            throw new IllegalArgumentException("No image to crop");
        }
        // First the image's size alone, to decode it no larger than the crop needs.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot read the image " + source);
        }
        int[] area = cropArea(bounds.outWidth, bounds.outHeight, options);
        BitmapFactory.Options decoding = new BitmapFactory.Options();
        decoding.inSampleSize = 1;
        while (options.outputWidth > 0 && options.outputHeight > 0
                && area[2] / (decoding.inSampleSize * 2) >= options.outputWidth
                && area[3] / (decoding.inSampleSize * 2) >= options.outputHeight) {
            decoding.inSampleSize *= 2;
        }
        Bitmap image = decode(source, decoding);
        if (image == null) {
            throw new IOException("Cannot decode the image " + source);
        }
        area = cropArea(image.getWidth(), image.getHeight(), options);
        Bitmap cropped = Bitmap.createBitmap(image, area[0], area[1], area[2], area[3]);
        if (options.outputWidth > 0 && options.outputHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.outputWidth, options.outputHeight, true);
        }
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    /** {left, top, width, height} of the largest centred area of the options' aspect ratio. */
    private static int[] cropArea(int width, int height, CropImageOptions options) {
        int cropWidth = width;
        int cropHeight = height;
        if (options.fixAspectRatio) {
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                cropWidth = Math.max(1, (int) ((long) height * options.aspectRatioX / options.aspectRatioY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * options.aspectRatioY / options.aspectRatioX));
            }
        }
        return new int[]{(width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight};
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
