/*
 * Feeds parsed cart replies through CartReplyGuard and checks the state CartManager keeps. The
 * badge observable is subscribed before any reply and must emit exactly 2 and then 0: it counts
 * product lines (two), not units (three), emits nothing on subscribing or for a refused reply, and
 * gives zero on clearing. Runs without Robolectric, on CartManager's static state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

/** The cart badge counts the cart's lines; the money total is the cart total; a bad reply keeps the cart. */
public class CartManagerTest {

    private static CartResponse cart(String json) {
        return new Gson().fromJson(json, CartResponse.class);
    }

    @Test
    public void countsTotalsAndClearing() throws Exception {
        TestObserver<Integer> badge = CartManager.getItemCountObservable().test();
        CartResponse good = cart("{\"status\":\"success\",\"errors\":[],\"place\":{\"id\":1},\"calculation\":{\"id\":57},"
                + "\"items\":{\"total_price\":950.5,\"products\":[{\"product_id\":3,\"count\":2},{\"product_id\":4,\"count\":1}]}}");

        CartReplyGuard.INSTANCE.accept(good);
        assertFalse(CartManager.isCartEmpty());
        assertEquals(950.5, CartManager.getMoneyTotal(), 0);
        assertEquals(57, CartManager.getCart().calculation.id);

        try {
            CartReplyGuard.INSTANCE.accept(cart("{\"status\":\"error\",\"errors\":[\"item not in cart\"]}"));
            fail("an error reply must not pass");
        } catch (Exception expected) {
            // The refused reply must leave the very same cart object in place.
            assertSame(good, CartManager.getCart());
        }

        CartManager.clearCart();
        assertTrue(CartManager.isCartEmpty());
        // A cleared cart totals zero.
        assertEquals(0, CartManager.getMoneyTotal(), 0);
        badge.assertValuesOnly(2, 0);
    }
}
