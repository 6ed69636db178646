/*
 * Checks an article-detail reply; when hasError finds an error entry and an "error" status, it
 * throws with the message so the Rx chain fails.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ArticleDetailGuard implements Consumer {

    public static final Consumer INSTANCE =
            new ArticleDetailGuard();
    private ArticleDetailGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse)t;

        if (articleDetailResponse.hasError()) {
            throw new Exception(articleDetailResponse.getErrorMessage());
        }

    }

}
