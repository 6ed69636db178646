package unnamed;

/**
 * Lighter city shape with only id and name. Unlike City, it is not Parcelable.
 */
public final class CityShort {
    @JsonKey("id")
    @Exposed
    public long id;

    @JsonKey("name")
    @Exposed
    public String name;
}
