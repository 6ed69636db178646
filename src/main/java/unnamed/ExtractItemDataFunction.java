package unnamed;

public final class ExtractItemDataFunction implements Extractor {
    public static final Extractor INSTANCE = new ExtractItemDataFunction();

    private ExtractItemDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the data part of an item response.
        return ((ItemResponse) obj).data;
    }
}
