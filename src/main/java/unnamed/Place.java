/*
 * Holds a place record parsed by Gson from JSON, with nested lists of images, reviews, addresses,
 * logotypes, articles, links and more, and passes the whole tree between Android components as a
 * Parcelable. Each nested type supplies its own CREATOR to the Parcel constructor and is written
 * back by writeToParcel, so parceling a Place also parcels everything it holds. The Parcel
 * constructor must read the twenty-one values in exactly the order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("pivot")
    @Expose
    private Pivot pivot;

    /**
     * Lists start null and stay null when the JSON omits them, because Gson assigns only the keys
     * that are present.
     */
    @SerializedName("likes")
    @Expose
    private List<Like> likes = null;

    @SerializedName("catalog")
    @Expose
    private List<Catalog> catalog = null;

    @SerializedName("is_liked")
    @Expose
    private boolean liked;

    @SerializedName("is_joined")
    @Expose
    public boolean joined;

    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;

    @SerializedName("images")
    @Expose
    public List<Image> images = null;

    @SerializedName("reviews")
    @Expose
    public List<Review> reviews = null;

    @SerializedName("addresses")
    @Expose
    public List<Branch> addresses = null;

    @SerializedName("logotype")
    @Expose
    public List<Logotype> logotypes = null;

    @SerializedName("articles")
    @Expose
    public List<Article> articles = null;

    @SerializedName("place_setting")
    @Expose
    public PlaceSetting placeSetting = null;

    /**
     * Defaults to 0.0 when the JSON has no "point" key; rating behaves the same way.
     */
    @SerializedName("point")
    @Expose
    public double point;

    @SerializedName("links")
    @Expose
    public List<PlaceLink> links = null;

    @SerializedName("rating")
    @Expose
    public double rating;

    public Place() {
    }

    protected Place(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.phone = in.readString();
        this.description = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        // readParcelable needs the class loader to find Pivot's CREATOR; a null pivot written by
        // writeParcelable reads back as null.
        this.pivot = in.readParcelable(Pivot.class.getClassLoader());
        this.likes = in.createTypedArrayList(Like.CREATOR);
        this.catalog = in.createTypedArrayList(Catalog.CREATOR);
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        this.liked = in.readByte() != 0;
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.reviews = in.createTypedArrayList(Review.CREATOR);
        this.addresses = in.createTypedArrayList(Branch.CREATOR);
        this.logotypes = in.createTypedArrayList(Logotype.CREATOR);
        this.articles = in.createTypedArrayList(Article.CREATOR);
        this.placeSetting = in.readParcelable(PlaceSetting.class.getClassLoader());
        this.point = in.readDouble();
        this.links = in.createTypedArrayList(PlaceLink.CREATOR);
        this.rating = in.readDouble();
        // joined is declared earlier but comes last on both sides; keeping it last here is what
        // lines it up with writeToParcel.
        this.joined = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.description);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // writeParcelable records the object's class name ahead of its data so that readParcelable
        // can pick the matching CREATOR.
        dest.writeParcelable(this.pivot, flags);
        dest.writeTypedList(likes);
        dest.writeTypedList(catalog);
        dest.writeByte((byte) (this.liked ? 1 : 0));
        dest.writeTypedList(tags);
        dest.writeTypedList(images);
        dest.writeTypedList(reviews);
        dest.writeTypedList(addresses);
        dest.writeTypedList(logotypes);
        dest.writeTypedList(articles);
        dest.writeParcelable(placeSetting, flags);
        dest.writeDouble(point);
        dest.writeTypedList(links);
        dest.writeDouble(rating);
        dest.writeByte((byte) (joined ? 1 : 0));
    }

    public static final Parcelable.Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
