/*
 * Throws when a promotion-list reply reports an error, so subscribers receive the server's message
 * as an error instead of a success value.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class PromotionListResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new PromotionListResponseGuard();
    private PromotionListResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        PromotionListResponse promotionListResponse = (PromotionListResponse)t;

        if (promotionListResponse.hasError()) {
            throw new Exception(promotionListResponse.getErrorMessage());
        }

    }

}
