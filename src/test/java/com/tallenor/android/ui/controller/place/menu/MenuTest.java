/*
 * Walks the menu from the category list to a product and into the cart, for a member and for a
 * user who has joined no place. pick selects a string from the latest AlertDialog list, while
 * multi-choice options go through a DialogPickerController screen tapped by text. Prices are
 * checked after the choices, and the resulting cart line is read back from the server.
 */
package com.tallenor.android.ui.controller.place.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ShopTest;
import com.tallenor.android.ui.controller.dialog.DialogPickerController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.CartItem;
import unnamed.CartResponse;

/** J20, J21: the menu from categories to products with the cart badge, a product configured into the cart; members only. */
public class MenuTest extends ShopTest {

    private static void pick(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Compares each adapter item with the text, so the entry must match exactly, price
        // included.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (item.equals(dialog.getListView().getAdapter().getItem(i))) {
                dialog.getListView().performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Fails the test when the wanted option is not offered in the dialog.
        throw new AssertionError(item + " is not offered");
    }

    @Test
    public void J20_categoriesToProductsWithCartBadge() {
        signIn(ANNA);
        // Puts one item in the server cart beforehand, so the badge should read 1 once the menu
        // loads the cart.
        addToServerCart(13, 131);
        MainActivity main = openMenu(null);
        View root = main.getWindow().getDecorView();
        assertTrue(top(main) instanceof MenuCategoriesController);
        shown(root, "Напитки");
        // The badge is filled asynchronously, hence the wait.
        idleUntil(() -> "1".equals(badge(main)));

        tapText(root, "Пицца");
        assertTrue(top(main) instanceof MenuCategoryDetailController);
        shown(root, "Маргарита");
        shown(root, "от 520.0 руб.");
        assertEquals("1", badge(main));
    }

    @Test
    public void J21_configureProductAndAddToCart() {
        MainActivity main = openMenu(ANNA);
        View root = main.getWindow().getDecorView();
        tapText(root, "Пицца");
        tapText(root, "Маргарита");
        ProductDetailController product = (ProductDetailController) top(main);
        idleUntil(() -> product.product != null);
        assertEquals("Томаты, моцарелла, базилик", product.tvProductDescription.getText().toString());
        // Base price, before any option is chosen.
        assertEquals("450.0 руб.", product.tvOrderAmountPrice.getText().toString());

        tapText(root, "30 см");
        // Choosing the 40 cm size replaces the base with 620.0.
        pick("40 см - 620.0 руб");
        tapText(root, "Соус");
        assertTrue(top(main) instanceof DialogPickerController);
        tapText(root, "Сырный - 25.0 руб");
        tapText(root, "Чесночный - 20.0 руб");
        // Both sauces stay checked until OK closes the picker.
        tapText(root, main.getString(R.string.ok));
        tapText(root, "Борт");
        pick("Сырный борт - 60.0 руб");
        // 620 for the size, plus 25 and 20 for the two sauces, plus 60 for the crust, gives 725.
        assertEquals("725.0 руб.", product.tvOrderAmountPrice.getText().toString());

        product.getView().findViewById(R.id.btnAddToOrder).performClick();
        idleUntil(() -> "1".equals(badge(main)));
        CartResponse cart = ApiClient.getApi().getCart(1).blockingGet();
        CartItem line = cart.getItems().get(0);
        // The server holds one line for the chosen variant, with two option entries and the same
        // 725.0 total.
        assertEquals(112, line.variantId);
        assertEquals(2, line.options.size());
        assertEquals(725.0, cart.items.totalPrice, 0);
    }

    @Test
    public void menuNeedsMembership() {
        // A fresh account that has joined no place.
        signUp("+375297770011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main.getWindow().getDecorView(), main.getString(R.string.menu));
        // The menu is refused: the place page stays on top and a snackbar says the user has not
        // joined.
        assertTrue(top(main) instanceof PlaceController);
        assertEquals(main.getString(R.string.you_not_joined),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
