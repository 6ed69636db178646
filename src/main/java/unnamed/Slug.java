/*
 * Wraps a single "slug" string from JSON and lets it travel between Android components as a
 * Parcelable. The Parcel holds only that one string, and a null slug reads back as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slug implements Parcelable {
    @Expose
    @SerializedName("slug")
    public String slug;

    public Slug() {
    }

    protected Slug(Parcel in) {
        this.slug = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slug);
    }

    public static final Creator<Slug> CREATOR = new Creator<Slug>() {
        @Override
        public Slug createFromParcel(Parcel in) {
            return new Slug(in);
        }

        @Override
        public Slug[] newArray(int size) {
            return new Slug[size];
        }
    };
}
