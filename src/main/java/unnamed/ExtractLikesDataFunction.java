package unnamed;

public final class ExtractLikesDataFunction implements Extractor {
    public static final Extractor INSTANCE = new ExtractLikesDataFunction();

    private ExtractLikesDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the nested data value of a likes response.
        return ((LikesResponse) obj).data.value;
    }
}
