package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Throws with the server's message when an order reply reports an error; the reply must be an
 * OrderResponse.
 */
public final class OrderResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new OrderResponseGuard();
    private OrderResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        OrderResponse orderResponse = (OrderResponse)t;

        if (orderResponse.hasError()) {
            throw new Exception(orderResponse.getErrorMessage());
        }

    }

}
