package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Throws with the server's message when a promo code reply reports an error; the reply must be a
 * PromoCodeResponse.
 */
public final class PromoCodeResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new PromoCodeResponseGuard();
    private PromoCodeResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        PromoCodeResponse validatePromoCodeResponse = (PromoCodeResponse)t;

        if (validatePromoCodeResponse.hasError()) {
            throw new Exception(validatePromoCodeResponse.getErrorMessage());
        }

    }

}
