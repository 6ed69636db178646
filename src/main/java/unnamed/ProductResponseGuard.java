/*
 * Validates a ProductResponse: the cast fails for other reply types, and an error reply throws
 * with its messages joined one per line.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ProductResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new ProductResponseGuard();
    private ProductResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ProductResponse response = (ProductResponse)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }

}
