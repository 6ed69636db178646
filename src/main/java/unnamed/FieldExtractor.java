package unnamed;

public final class FieldExtractor implements Extractor {

    public static final Extractor INSTANCE = new FieldExtractor();

    private FieldExtractor() {
    }

    @Override
    public final Object extract(Object response) {
        // Assumes the response is a StringListResponse. Any other type throws ClassCastException.
        return ((StringListResponse) response).data;
    }
}
