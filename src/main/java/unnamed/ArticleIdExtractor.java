package unnamed;

/**
 * Maps an add-like response to its data.id. The object must be a Response.
 */
final class ArticleIdExtractor implements Extractor {
    static final Extractor INSTANCE = new ArticleIdExtractor();

    @Override
    public final Object extract(Object object) {
        return ((Response) object).data.id;
    }

    private ArticleIdExtractor() {
    }
}
