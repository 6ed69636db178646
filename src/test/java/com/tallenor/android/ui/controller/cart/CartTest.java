/*
 * Walks the cart and checkout screens of MainActivity against the test server. Each test seeds the
 * server cart and opens the menu through the shared main field. It then reaches the cart by the
 * toolbar icon, or pushes the payment screen directly with delivery data. row, typeStep and
 * editText find views by their shown text, and dialog reads whatever dialog Robolectric saw last.
 * The expected totals follow from the seeded prices: Маргарита 450, Лимонад 150, the 620 variant
 * of product 11 and Карбонара 390.
 */
package com.tallenor.android.ui.controller.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.tallenor.android.R;
import com.tallenor.android.ShopTest;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import unnamed.ApiClient;
import unnamed.CartManager;
import unnamed.DeliveryData;

/** J22, J23: the cart changed with +, − and clear; checkout with delivery, points and the order id. */
public class CartTest extends ShopTest {

    /**
     * Set by each test before any helper runs; every helper reaches views and controllers through
     * it.
     */
    private MainActivity main;

    private View root() {
        return main.getWindow().getDecorView();
    }

    /** The menu's toolbar cart icon, as the user opens the cart (which shows the cart the menu last stored). */
    private CartController openCart() {
        // The menu must be the top controller with its view inflated before the icon can be
        // clicked; until then getView returns null.
        idleUntil(() -> top(main) instanceof MenuCategoriesController && top(main).getView() != null);
        top(main).getView().findViewById(R.id.fl_toolbar_action_3_with_badge).performClick();
        settle();
        // The cast fails if the click did not push the cart controller.
        return (CartController) top(main);
    }

    /** The list row that shows the text. */
    private View row(String text) {
        // Climbs from the view showing the text up to the RecyclerView's direct child, so buttons
        // in the same row can be found from it; the text must sit inside a RecyclerView.
        View view = shown(root(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search over the view tree that returns the first EditText in child order, or
     * null when there is none; the ViewGroup check in the loop condition stops at once on plain
     * views.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a delivery step and answers its dialog with the text. */
    private void typeStep(String step, String text) {
        tapText(root(), step);
        // The step's dialog field is found by searching under the dialog's window; the caller
        // presses the confirming button afterwards.
        editText(dialog().getWindow().getDecorView()).setText(text);
    }

    @Test
    public void J22_changeCartWithPlusMinusAndClear() {
        signIn(ANNA);
        // Two lines on the server, so the menu badge shows 2 once the cart is loaded.
        addToServerCart(11, 111);
        addToServerCart(14, 141);
        main = openMenu(null);
        idleUntil(() -> "2".equals(badge(main)));
        CartController cart = openCart();
        // 450 for Маргарита plus 150 for Лимонад.
        shown(root(), "Итого: 600.0 руб.");

        // One more Лимонад adds 150, so 600 + 150 = 750, and the row's count becomes 2.
        row("Лимонад").findViewById(R.id.btnCartIncreaseItem).performClick();
        shown(root(), "Итого: 750.0 руб.");
        assertEquals("2", ((TextView) row("Лимонад").findViewById(R.id.tvCartItemCount)).getText().toString());

        // Маргарита had a count of 1, so decreasing removes its row and leaves 2 × 150 = 300.
        row("Маргарита").findViewById(R.id.btnCartDecreaseItem).performClick();
        shown(root(), "Итого: 300.0 руб.");
        assertNull(viewWithText(root(), "Маргарита"));

        // Toolbar action 1 clears the cart once the confirmation dialog's positive button is
        // pressed.
        cart.getView().findViewById(R.id.iv_toolbar_action_1).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shown(root(), main.getString(R.string.empty_cart));
        assertEquals(main.getString(R.string.remove_from_cart_complete), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        settle();
        // Back on the menu, the badge shows empty text rather than 0.
        assertEquals("", badge(main));
    }

    @Test
    public void J23_checkoutDeliveryPointsOrder() {
        signIn(ANNA);
        addToServerCart(11, 112);
        main = openMenu(null);
        idleUntil(() -> "1".equals(badge(main)));
        openCart();
        tapText(root(), main.getString(R.string.make_order));

        tapText(root(), main.getString(R.string.press_to_pick_city));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);   // the cities, after the progress dialog
        // Clicking position 0 picks the first city in the list, Минск.
        dialog().getListView().performItemClick(null, 0, 0);
        settle();
        shown(root(), "Минск");
        typeStep(main.getString(R.string.press_to_pick_street), "Немига");
        // Each text step is confirmed with its dialog's positive button before the next step is
        // tapped.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        typeStep(main.getString(R.string.press_to_pick_house), "5");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        typeStep(main.getString(R.string.press_to_pick_apartment), "12");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tapText(root(), main.getString(R.string.next));

        PaymentDetailsController payment = (PaymentDetailsController) top(main);
        // The balance of 150 points showing means the client's data has arrived and the other
        // fields are filled.
        idleUntil(() -> "150.0".equals(payment.etClientPoints.getText().toString()));
        assertEquals("620.0", payment.etSumToPay.getText().toString());
        assertEquals("7.0", payment.etBaseDiscount.getText().toString());
        // The allowance of 186 equals 30 % of 620.
        assertEquals("186.0", payment.etAllowedPoints.getText().toString());
        payment.etPointsPay.setText("100");
        // 7 % of 620 is 43.4, so with 100 points the discount is 143.4, which is 143.4 / 620 =
        // 23.13 % of the sum, leaving 620 − 143.4 = 476.6 to pay.
        assertEquals(main.getString(R.string.total_discount_template, 143.4, 23.13), payment.etTotalDiscount.getText().toString());
        assertEquals("476.6", payment.etTotalPay.getText().toString());

        payment.btnMakeOrder.performClick();
        idleUntil(() -> payment.flSuccess.getVisibility() == View.VISIBLE);
        // The order id comes from the server, 1001 here.
        assertEquals(main.getString(R.string.your_order_accepted, 1001L), payment.tvOrderAccepted.getText().toString());
        payment.getView().findViewById(R.id.btnReturnToMenu).performClick();
        settle();
        // Returning to the menu leaves the cart empty, so the badge is blank.
        assertTrue(top(main) instanceof MenuCategoriesController);
        assertEquals("", badge(main));
    }

    /** The payment screen over the menu, for a cart of one line, with the delivery already given. */
    private PaymentDetailsController payment(String phone, long productId, long variantId) {
        signIn(phone);
        addToServerCart(productId, variantId);
        main = openMenu(null);
        // the menu has stored this user's cart (not the one of a user before), which the payment screen reads
        idleUntil(() -> !CartManager.isCartEmpty() && CartManager.getCart().getItems().get(0).productId == productId);
        // Passing DeliveryData under deliveryDataKey skips the city, street, house and apartment
        // steps.
        Bundle args = new Bundle();
        args.putParcelable(PaymentDetailsController.deliveryDataKey, new DeliveryData("Минск", "Немига", "5", "12"));
        PaymentDetailsController payment = new PaymentDetailsController(args);
        router(main).pushController(RouterTransaction.with(payment));
        // The points field fills only once the client's data loads, so the returned screen is
        // ready for input.
        idleUntil(() -> payment.etClientPoints.length() > 0);
        return payment;
    }

    @Test
    public void pointsAreClampedToBalanceAndAllowance() {
        // Igor: 40 points, 5 % off; 620 allows 186 points, so his balance bounds what he spends
        PaymentDetailsController igor = payment(IGOR, 11, 112);
        // The typed 100 is rewritten to 40, and the discount is 31 (5 % of 620) plus 40 = 71,
        // which is 11.45 % of 620, leaving 549.
        igor.etPointsPay.setText("100");
        assertEquals("40.0", igor.etPointsPay.getText().toString());
        assertEquals(main.getString(R.string.total_discount_template, 71.0, 11.45), igor.etTotalDiscount.getText().toString());
        assertEquals("549.0", igor.etTotalPay.getText().toString());
        igor.etPointsPay.setText(".");   // a decimal begun with its point spends nothing yet
        // With no points spent the pay is 620 − 31 = 589.
        assertEquals("589.0", igor.etTotalPay.getText().toString());

        // Anna: 150 points, 7 % off; 150 allows 45 points, so the allowance bounds it, and the server takes it
        PaymentDetailsController anna = payment(ANNA, 14, 141);
        anna.etPointsPay.setText("100");
        // 45 is 30 % of 150, and the discount is 10.5 (7 % of 150) + 45 = 55.5, which is 37 % of
        // 150, leaving 94.5.
        assertEquals("45.0", anna.etPointsPay.getText().toString());
        assertEquals(main.getString(R.string.total_discount_template, 55.5, 37.0), anna.etTotalDiscount.getText().toString());
        assertEquals("94.5", anna.etTotalPay.getText().toString());
        // The order with the clamped points is accepted, which the success panel shows.
        anna.btnMakeOrder.performClick();
        idleUntil(() -> anna.flSuccess.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyCartClearSendsNothingAndServerErrorShowsItsMessage() {
        main = openMenu(ANNA);
        CartController cart = openCart();
        shown(root(), main.getString(R.string.empty_cart));
        // With an empty cart the clear action only toasts empty_cart; no confirmation dialog
        // opens.
        cart.getView().findViewById(R.id.iv_toolbar_action_1).performClick();
        settle();
        assertEquals(main.getString(R.string.empty_cart), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // the line is put in and taken out again on another device while this cart shows it
        main.onBackPressed();
        // A line added on the server shows only after the menu refreshes, seen when the badge
        // reaches 1.
        addToServerCart(13, 131);
        ((MenuCategoriesController) top(main)).onRefresh();
        idleUntil(() -> "1".equals(badge(main)));
        openCart();
        // Removing the line at the server directly leaves the cart screen showing a line the
        // server no longer has.
        ApiClient.getApi().removeFromCart(new FormBody.Builder().add("place_id", "1").add("product_id", "13")
                .add("payment_method", "money").add("variant_id", "131").build()).blockingGet();
        row("Карбонара").findViewById(R.id.btnCartDecreaseItem).performClick();
        // The server's error text is shown in a dialog, and the total stays 390, so the local cart
        // keeps the line.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("item not in cart", message(dialog()));
        assertEquals("Итого: 390.0 руб.", shown(root(), "Итого: 390.0 руб.").getText().toString());
    }
}
