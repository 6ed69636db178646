package unnamed;

public final class ExtractPlaceDataFunction implements Extractor {
    public static final Extractor INSTANCE = new ExtractPlaceDataFunction();

    private ExtractPlaceDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the data part of a place response.
        return ((PlaceResponse) obj).data;
    }
}
