package unnamed;

/**
 * The place object sits directly under data, with no further wrapper class.
 */
public final class PlaceResponse extends ResponseBase {
    @JsonKey(value = "data")
    @Exposed
    public Place data;
}
