package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Throws with the server's message when an order reply reports an error; the reply must be a
 * PromoCodeResponse.
 */
public final class PromoCodeResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new PromoCodeResponseGuard();
    private PromoCodeResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        PromoCodeResponse orderResponse = (PromoCodeResponse)t;

        if (orderResponse.hasError()) {
            throw new Exception(orderResponse.getErrorMessage());
        }

    }

}
