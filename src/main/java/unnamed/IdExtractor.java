package unnamed;

/**
 * Maps a remove-like response to its data.id. The object must be a Response.
 */
final class IdExtractor implements Extractor {
    static final Extractor INSTANCE = new IdExtractor();

    @Override
    public final Object extract(Object object) {
        return ((Response) object).data.id;
    }

    private IdExtractor() {
    }
}
