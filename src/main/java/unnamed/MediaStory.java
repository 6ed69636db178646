/*
 * Story entry with a name, text, a video string and images, decoded by Gson and moved between
 * components as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MediaStory implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("image")
    @Expose
    public List<Image> images = null;
    @SerializedName("video")
    @Expose
    public String video;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public static final Creator<MediaStory> CREATOR = new Creator<MediaStory>() {
        @Override
        public MediaStory createFromParcel(Parcel in) {
            return new MediaStory(in);
        }

        @Override
        public MediaStory[] newArray(int size) {
            return new MediaStory[size];
        }
    };

    public MediaStory() {}

    /**
     * Fields are read in writeToParcel's order, not declaration order: images come last in both,
     * so the two methods must change together.
     */
    protected MediaStory(Parcel in) {
        id = in.readLong();
        name = in.readString();
        video = in.readString();
        text = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // createTypedArrayList uses Image.CREATOR; a null list written as count -1 comes back as
        // null, not empty.
        images = in.createTypedArrayList(Image.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(video);
        dest.writeString(text);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // writeTypedList writes each image through its own writeToParcel without class names,
        // which is why the reader needs Image.CREATOR.
        dest.writeTypedList(images);
    }

}
