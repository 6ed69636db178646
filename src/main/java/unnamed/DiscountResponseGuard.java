/*
 * Fails the chain for a DiscountResponse that hasError flags; the cast throws ClassCastException
 * first if the value is some other type.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class DiscountResponseGuard implements Consumer {
    public static final Consumer INSTANCE =
            new DiscountResponseGuard();
    private DiscountResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        DiscountResponse discountResponse = (DiscountResponse) t;

        if (discountResponse.hasError()) {
            throw new Exception(discountResponse.getErrorMessage());
        }

    }
}
