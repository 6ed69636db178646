package com.tallenor.android;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's want, not the app's: Robolectric's own shadow of MediaStore.Images.Media.getBitmap
 * answers a blank 100x100 bitmap for any Uri; this one (registered in robolectric.properties) runs
 * the platform's real method, which decodes what the content resolver opens.
 */
@Implements(MediaStore.Images.Media.class)
public class RealMediaBitmapShadow {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap",
                ClassParameter.from(ContentResolver.class, resolver), ClassParameter.from(Uri.class, uri));
    }
}
