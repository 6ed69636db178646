/*
 * Stands in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo.cropper), which no registry
 * serves, under the names the app calls it by: the picker (request code 200), the crop request the
 * app fills in and sends to CropImageActivity itself (request code 203), and the crop's result as
 * CropImageActivity returns it (extra "CROP_IMAGE_EXTRA_RESULT").
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImagePicker {
    private ImagePicker() {
    }

    /** Starts the system's image picker for a result with request code 200. */
    public static void startPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 200);
    }

    /** The picked image's Uri from the picker's result, or null when it holds none. */
    public static Uri getPickedUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** A crop of one image: its source and the settings for CropImageActivity. */
    public static final class CropRequest {
        public final Uri source;
        public final CropImageOptions options = new CropImageOptions();

        public CropRequest(Uri source) {
            this.source = source;
        }
    }

    /** The crop's result as it travels back in the result intent. */
    public static final class CropResult extends CropImageView.CropResult implements Parcelable {

        public CropResult(Uri uri, Exception error) {
            super(uri, error);
        }

        private CropResult(Parcel in) {
            super(in.<Uri>readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in);
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }
}
