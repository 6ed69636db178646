package unnamed;

public final class ExtractLikesPayloadFunction implements Extractor {
    public static final Extractor INSTANCE = new ExtractLikesPayloadFunction();

    private ExtractLikesPayloadFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the nested data value of a likes response.
        return ((LikesResponse) obj).data.value;
    }
}
