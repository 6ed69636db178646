/*
 * Stands in for Android-Image-Cropper's CropImageOptions (com.theartofdev.edmodo.cropper), which no
 * registry serves: the crop settings the app sets (as fields) and packs into the intent for
 * CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CropImageOptions implements Parcelable {
    /** The crop's width : height when fixAspectRatio is set. */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    /** The size the cropped image is scaled to; 0 keeps the cropped size. */
    public int outputWidth;
    public int outputHeight;
    /** OVAL gives a square crop of the image as well: the image file itself is rectangular. */
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CharSequence activityTitle = "";

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readByte() != 0;
        outputWidth = in.readInt();
        outputHeight = in.readInt();
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    /** Throws if the settings cannot give a crop. */
    public void validate() {
        if (aspectRatioX <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (aspectRatioY <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (outputWidth < 0) throw new IllegalArgumentException("Cannot set output width to a number < 0.");
        if (outputHeight < 0) throw new IllegalArgumentException("Cannot set output height to a number < 0.");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
        dest.writeInt(cropShape.ordinal());
        TextUtils.writeToParcel(activityTitle, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
