package unnamed;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the last cart the server returned and publishes the number of its lines for the cart
 * badges. getCart() is null until the first cart has loaded.
 */
public final class CartManager {

    private static CartResponse cart;

    private static final BehaviorSubject<Integer> itemCount = BehaviorSubject.create();

    private CartManager() {}

    public static synchronized CartResponse getCart() {
        return cart;
    }

    public static synchronized void setCart(CartResponse response) {
        cart = response;
        updateCount(response.getProducts() == null ? 0 : response.getProducts().size());
    }

    public static synchronized boolean isCartEmpty() {
        return cart == null || cart.getItems() == null || cart.getItems().isEmpty();
    }

    /**
     * Drops the lines locally once the server has emptied the cart.
     */
    public static synchronized void clearCart() {
        if (cart != null && cart.items != null) {
            cart.items.products = new ArrayList<>();
            cart.items.totalPrice = 0;
        }
        updateCount(0);
    }

    public static void updateCount(int count) {
        itemCount.onNext(count);
    }

    /**
     * Every line is paid in money (RewardType.MONEY), so the amount to pay is the cart total.
     */
    public static synchronized double getMoneyTotal() {
        return cart == null || cart.items == null ? 0 : cart.items.totalPrice;
    }

    public static Observable<Integer> getItemCountObservable() {
        return itemCount;
    }
}
