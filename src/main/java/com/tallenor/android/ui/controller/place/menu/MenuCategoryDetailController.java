/*
 * Shows the products of one catalog in a two-column grid. The products, the catalog name and the
 * place id come from the arguments rather than from a request. On load, the cart badge is taken
 * from the cart in CartManager when that cart belongs to the same place; otherwise the cart is
 * fetched again and stored. After that, the badge follows CartManager's item count for the rest of
 * the controller's lifecycle.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.CartManager;
import unnamed.DisplayUtils;
import unnamed.GridSpacingDecoration;
import unnamed.MenuCategoryDetailCartOpener;
import unnamed.MenuCategoryDetailCountConsumer;
import unnamed.Product;
import unnamed.ProductRow;
import unnamed.ShopApiCalls;

/**
 * Displays catalog details
 */

public class MenuCategoryDetailController extends BaseController {

    /**
     * Filled from the arguments in initViews and iterated in loadContent. If the key is absent,
     * getParcelableArrayList returns null and that loop throws.
     */
    private List<Product> products;
    private String catalogName;
    public long placeId;

    @BindView(R.id.phMenuDetail)
    PlaceHolderView phMenuDetail;

    public MenuCategoryDetailController(Bundle args) {
        super(args);

        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @SuppressWarnings("unused")
    public MenuCategoryDetailController() {
        this(null);
    }

    @Override
    protected final void initViews() {

        // These keys carry the "PlaceMenuCategoryDetailController." prefix, and the caller must
        // use the same strings.
        catalogName = getArgs().getString("PlaceMenuCategoryDetailController.catalogName");
        placeId = getArgs().getLong("PlaceMenuCategoryDetailController.placeId");
        products = getArgs().getParcelableArrayList("PlaceMenuCategoryDetailController.products");

        setTitle(catalogName)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .setThirdAction(R.drawable.ic_cart, 0, new MenuCategoryDetailCartOpener(this))
                .showBackButton();

        phMenuDetail.getBuilder()
                .setHasFixedSize(false)
                .setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));

        int spacing = DisplayUtils.dpToPx(16f);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spacing, 2);

        phMenuDetail.addItemDecoration(itemDecoration);
    }

    @Override
    protected final void loadContent() {
        // Example: with a cached cart for place 5 and placeId 7, loadCart runs. With a cached cart
        // for place 7 holding 3 product entries, the badge is set to 3 with no request. A missing
        // cart, or one without products, also triggers loadCart.
        if (CartManager.getCart() == null
                || CartManager.getCart().getProducts() == null) {
            loadCart();
        } else {
            if (CartManager.getCart().place.id == placeId) {
                setCartBadgeCount(CartManager.getCart()
                        .getProducts().size());
            } else loadCart();
        }

        // One ProductRow per product, in argument order; each runs again every time loadContent
        // runs.
        for (Product p : products) phMenuDetail.addView(new ProductRow(p, this));

        CartManager.getItemCountObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(this::setCartBadgeCount, Throwable::printStackTrace);
    }

    /**
     * Stores the fetched cart in CartManager before mapping it to its product list for
     * MenuCategoryDetailCountConsumer; errors are only printed.
     */
    private void loadCart() {
        ShopApiCalls.getCart(placeId)
                .map(it -> {
                    CartManager.setCart(it);
                    return it.getProducts();
                })
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(new MenuCategoryDetailCountConsumer(this), Throwable::printStackTrace);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place_menu_category_detail;
    }
}
