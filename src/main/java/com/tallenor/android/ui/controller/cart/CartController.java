/*
 * Shows the cart for one place: loadContent either lists each item held by CartManager with a
 * total and an order button, or shows an empty-state row with no bottom panel. After confirmation,
 * the toolbar's delete action clears the cart on the server and then locally. addToCart and
 * removeFromCart send per-item requests whose results go to helper consumers that receive this
 * controller. Placing an order continues to DeliveryController, and every request is bound to
 * lifecycleProvider and reports errors to accept.
 */
package com.tallenor.android.ui.controller.cart;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

import unnamed.BundleBuilder;
import unnamed.CartItem;
import unnamed.CartItemHolder;
import unnamed.CartManager;
import unnamed.CartRemoveProgressConsumer;
import unnamed.CartProgressDismissAction;
import unnamed.CartReloadConsumer;
import unnamed.CartReplyGuard;
import unnamed.CartRetryConsumer;
import unnamed.ApiClient;
import unnamed.ShopApiCalls;
import unnamed.CartClearGuard;
import unnamed.DialogHelper;
import unnamed.EmptyTextHolder;
import unnamed.ListDividerDecoration;
import unnamed.RewardType;
import unnamed.DisplayUtils;
import unnamed.ResponseBase;

public class CartController extends BaseController {

    @BindView(R.id.phCart)
    PlaceHolderView placeholderCart;

    @BindView(R.id.flCartBottomPanel)
    FrameLayout flCartBottomPanel;

    @BindView(R.id.tvCartItemsAmountPrice)
    TextView tvCartItemsAmountPrice;

    /**
     * Created in initViews and not cancelable by the user, so whatever shows it must also dismiss
     * it.
     */
    public ProgressDialog progressDialog;

    /**
     * Read from args in initViews and sent with every cart request.
     */
    private long placeId;

    public CartController() {
        this(null);
    }

    /**
     * RETAIN_DETACH keeps the view when another screen is pushed on top, so returning from
     * DeliveryController does not rerun initViews and loadContent.
     */
    private CartController(Bundle bundle) {
        super(bundle);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Bundle capacity is 1 for the single placeId entry. A screen built with the public
     * no-argument constructor has no placeId in its args.
     */
    public static CartController newInstance(long placeId) {
        return new CartController(new BundleBuilder(new Bundle(1))
            .putLong("CartController.placeId", placeId)
            .bundle);
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_cart;
    }


    @Override public final void initViews() {
        placeId = getArgs().getLong("CartController.placeId");

        setTitleRes(R.string.cart)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .showCloseButton()
                .setFirstAction(R.drawable.ic_delete, () -> {
                    // Both a null item list and an empty one count as empty and only show a toast.
                    if (CartManager.getCart().getItems() == null || CartManager.getCart().getItems().size() == 0) {
                        showToast(R.string.empty_cart);
                    } else {
                        // After confirmation the server cart is cleared first. The local cart is
                        // cleared only when that call succeeds, and failures reach accept()
                        // through this.
                        DialogHelper.showConfirmDialog(getActivity(), R.string.remove_all_from_cart, () -> {
                            ApiClient.getApi()
                                    .removeAllFromCart(placeId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSuccess(CartClearGuard.INSTANCE)
                                    .doOnSubscribe(new CartRemoveProgressConsumer(this))
                                    .doOnTerminate(new CartProgressDismissAction(this))
                                    .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                                    .subscribe((Consumer<ResponseBase>) response -> {
                                        // Switches the screen straight to the empty state instead
                                        // of reloading the cart.
                                        CartManager.clearCart();
                                        showToast(R.string.remove_from_cart_complete);
                                        showEmptyCart();
                                    }, this);
                        });
                    }
                });

        // A vertical list with fixed size, whose rows are added one view at a time in
        // showCartItems.
        placeholderCart.getBuilder().setHasFixedSize(true).setLayoutManager(
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        placeholderCart.addItemDecoration(new ListDividerDecoration(getActivity(), 24));
        // Built once per view, which RETAIN_DETACH keeps across pushes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
    }

    @Override public final void loadContent() {
        // Chooses from the cart CartManager already holds; nothing is fetched here.
        if (!CartManager.isCartEmpty()) {
            showCartItems();
        } else {
            showEmptyCart();
        }
    }

    /**
     * The binding wires this to the order button. It moves on to delivery details without passing
     * any cart data.
     */
    @OnClick protected void buy() {
        startControllerTransition(new DeliveryController());
    }

    public final void showCartItems() {
        // The 64 dp bottom padding leaves room for the bottom panel made visible below, so the
        // last row is not hidden under it.
        placeholderCart.setPadding(0, 0, 0, DisplayUtils.dpToPx(64.0F));
        // Clearing first lets this be called again to rebuild the list without duplicating rows.
        placeholderCart.removeAllViews();
        for (CartItem cartItem : CartManager.getCart().getItems()) {
            placeholderCart.addView(new CartItemHolder(cartItem, this));
        }
        // The total is read from the cart's items object, not summed here.
        tvCartItemsAmountPrice.setText("Итого: " + CartManager.getCart().items.totalPrice + " руб.");
        flCartBottomPanel.setVisibility(View.VISIBLE);
    }

    public final void showEmptyCart() {
        // Padding goes back to 0 because the bottom panel is hidden.
        placeholderCart.setPadding(0, 0, 0, 0);
        placeholderCart.removeAllViews();
        placeholderCart.addView(new EmptyTextHolder(App.getInstance().getString(R.string.empty_cart)));
        flCartBottomPanel.setVisibility(View.GONE);
    }

    /**
     * The result goes to CartRetryConsumer. Errors go to accept() through this.
     */
    public final void addToCart(long productId, long variantId) {
        ShopApiCalls.addToCart(null, true, placeId, productId, variantId)
            .compose(RxControllerLifecycle.bindController(lifecycleProvider))
            .subscribe(new CartRetryConsumer(this), this);
    }

    public final void removeFromCart(long productId, long variantId) {
        // Form fields for the removal request. payment_method is always the MONEY reward type.
        FormBody formBody = new FormBody.Builder()
            .add("place_id", String.valueOf(placeId))
            .add("product_id", String.valueOf(productId))
            .add("payment_method", RewardType.MONEY.toString())
            .add("variant_id", String.valueOf(variantId))
            .build();
        ApiClient.getApi().removeFromCart(formBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(CartReplyGuard.INSTANCE)
            .compose(RxControllerLifecycle.bindController(lifecycleProvider))
            .subscribe(new CartReloadConsumer(this), this);
    }

}
