/*
 * Shows a place's menu categories in a two-column grid with pull-to-refresh and a cart button in
 * the app bar. initViews reads the place id from the arguments and sets up the app bar, the
 * refresh layout and the grid. loadContent then starts loadMenu and keeps the cart badge in step
 * with CartManager's item count. loadMenu fetches the place's cart and its menu in parallel, and
 * onRefresh reruns it. openCategory looks a catalog up in catalogs by id. Every subscription is
 * bound to the controller lifecycle through RxControllerLifecycle, so it is disposed when the
 * controller's lifecycle ends.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.CartManager;
import unnamed.Catalog;
import unnamed.DisplayUtils;
import unnamed.GridSpacingDecoration;
import unnamed.MenuCategoriesAddItemConsumer;
import unnamed.MenuCategoriesCartOpener;
import unnamed.MenuCategoriesCountConsumer;
import unnamed.MenuCategoriesErrorConsumer;
import unnamed.MenuCategoriesHideRefreshConsumer;
import unnamed.MenuCategoriesLoadFunction;
import unnamed.MenuCategoriesOpenDetailConsumer;
import unnamed.MenuCategoriesShowRefreshConsumer;
import unnamed.ShopApiCalls;

/**
 * Displays the menu categories of a place
 */

public class MenuCategoriesController extends BaseController implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * openCategory searches this list. It is not assigned within this class, and it must be
     * non-null by the time openCategory runs, because Observable.fromIterable rejects a null
     * source.
     */
    public List<Catalog> catalogs;

    @BindView(R.id.phMenu)
    public PlaceHolderView phMenu;

    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;

    /**
     * Read from the arguments in initViews; both the cart request and the menu request use it.
     */
    public long placeId;

    public MenuCategoriesController(Bundle args) {
        super(args);

        // RETAIN_DETACH keeps the view when the controller is detached, so the bound views and the
        // grid contents stay when the controller comes back.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @SuppressWarnings("unused")
    public MenuCategoriesController() {
        this(null);
    }

    @Override
    protected final void initViews() {

        // The key must match the one the caller puts into the Bundle; if it is absent,
        // Bundle.getLong returns 0 and both requests run for place 0.
        placeId = getArgs().getLong("PlaceMenuCategoriesController.placeId");

        setTitleRes(R.string.menu)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .setThirdAction(R.drawable.ic_cart, 0,
                        new MenuCategoriesCartOpener(this))
                .showBackButton();

        srl.setColorSchemeColors(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
        srl.setOnRefreshListener(this);

        // Two columns; the spacing decoration below is built for the same column count.
        phMenu.getBuilder()
                .setHasFixedSize(false)
                .setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));

        // 16dp is converted to pixels; the second argument, 2, must stay equal to the column count
        // of the GridLayoutManager above.
        int spacing = DisplayUtils.dpToPx(16f);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spacing, 2);

        phMenu.addItemDecoration(itemDecoration);
    }

    @Override
    protected final void loadContent() {
        loadMenu();

        // The badge follows every later count emitted by CartManager; errors are only printed.
        CartManager.getItemCountObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(this::setCartBadgeCount, Throwable::printStackTrace);
    }

    /**
     * Runs on the first load and on each refresh, and each call starts two new requests. The menu
     * request runs on the IO scheduler and is observed on the main thread.
     * MenuCategoriesShowRefreshConsumer runs on subscribe, MenuCategoriesHideRefreshConsumer on
     * either success or error, and MenuCategoriesErrorConsumer on a successful response. The
     * single result is then expanded by MenuCategoriesLoadFunction into a stream whose items each
     * go to MenuCategoriesAddItemConsumer. Errors go to the controller itself as the error
     * consumer.
     */
    private void loadMenu() {
        ShopApiCalls.getCart(placeId)
                .map(it -> {
                    // The cart is stored in CartManager before it is mapped to its product list,
                    // so other screens reading CartManager.getCart() see this place's cart.
                    CartManager.setCart(it);
                    return it.getProducts();
                })
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(new MenuCategoriesCountConsumer(this), Throwable::printStackTrace);

        ((Observable) ApiClient.getApi().getMenu(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new MenuCategoriesShowRefreshConsumer(this))
                .doOnEvent(new MenuCategoriesHideRefreshConsumer(this))
                .doOnSuccess(new MenuCategoriesErrorConsumer(this))
                .toObservable()
                .flatMap(new MenuCategoriesLoadFunction(this))
                .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                .subscribe(new MenuCategoriesAddItemConsumer(this), this);
    }

    /**
     * Finds the first catalog whose id equals catalogId. Because elementAt(0L) yields a Maybe, an
     * id with no match completes empty and nothing is opened. With duplicate ids, the earliest one
     * in the list wins.
     */
    public final void openCategory(long catalogId) {
        Observable.fromIterable(catalogs).filter(catalog -> catalog.id == catalogId)
                .elementAt(0L)
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(new MenuCategoriesOpenDetailConsumer(this), Throwable::printStackTrace);
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh reloads the cart and the menu together.
        loadMenu();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place_menu_category;
    }
}
