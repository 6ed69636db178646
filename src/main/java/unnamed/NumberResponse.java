package unnamed;

/**
 * Holds a single number plus the is_joined flag under data.
 */
public final class NumberResponse extends ResponseBase {
    @JsonKey(value = "data")
    @Exposed
    public Data data;

    public final class Data {
        @JsonKey(value = "number")
        @Exposed
        public long number;

        @JsonKey(value = "is_joined")
        public boolean joined;
    }
}
