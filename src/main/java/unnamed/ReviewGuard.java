/*
 * Attached by ShopApiCalls.addReview; a review reply flagged by hasError becomes an Exception with
 * the joined error text.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ReviewGuard implements Consumer {
    static final Consumer INSTANCE = new ReviewGuard();
    private ReviewGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase res = (ResponseBase)t;

        if (res.hasError()) {
            throw new Exception(res.getErrorMessage());
        }

    }
}
