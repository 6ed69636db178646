package unnamed;

/**
 * Only the likes count is read from data.
 */
public final class LikesResponse extends ResponseBase {
    @JsonKey(value = "data")
    @Exposed
    public Data data;

    public final class Data {
        @JsonKey(value = "likes_count")
        @Exposed
        public int likesCount;
    }
}
