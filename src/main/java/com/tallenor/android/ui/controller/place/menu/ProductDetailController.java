/*
 * Shows one product, fetched by id, under a collapsing image header. The list below it holds a
 * variant row followed by one row per product option, with a running price and an add-to-cart
 * button. initViews wires the app bar, an overscroll-aware layout manager, the alpha animator and
 * a deferred measure step. loadContent fetches the product, hands it to ProductDetailBindConsumer
 * and syncs the cart badge. The rest of the code relies on one fixed layout: position 0 is the
 * VariantRow, and position i ≥ 1 is the ProductParameterRow for product.options.get(i - 1).
 * updatePrice, showOptionsDialog, onItemsPicked and addForMoney all depend on it, and addRows
 * builds it.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.other.OverScrollLinearLayoutManager;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.dialog.DialogPickerController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.AppBarStateListener;
import unnamed.CartManager;
import unnamed.CartResponse;
import unnamed.OnItemsPickedCallback;
import unnamed.OptionValue;
import unnamed.Product;
import unnamed.ProductDetailAlphaUpdater;
import unnamed.ProductDetailBindConsumer;
import unnamed.ProductDetailCartOpener;
import unnamed.ProductDetailCountConsumer;
import unnamed.ProductDetailMeasureRunnable;
import unnamed.ProductDetailOptionClickListener;
import unnamed.ProductDetailOverScrollEndListener;
import unnamed.ProductDetailOverScrollStartListener;
import unnamed.ProductOption;
import unnamed.ProductParameterRow;
import unnamed.ProductResponseGuard;
import unnamed.ShopApiCalls;
import unnamed.VariantRow;

/**
 * Displays product details
 */

public class ProductDetailController extends BaseController implements OnItemsPickedCallback {

    /**
     * Read from the arguments in initViews and used only for the product request.
     */
    private long productId;
    @BindView(R.id.pbProduct)
    public FrameLayout pb;
    @BindView(R.id.shadowOverlay)
    public View shadowOverlay;
    @BindView(R.id.ivProductImage)
    public SimpleDraweeView ivProductImage;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.ph)
    public PlaceHolderView ph;
    @BindView(R.id.tvOrderAmountPrice)
    TextView tvOrderAmountPrice;
    @BindView(R.id.tvProductDescription)
    public TextView tvProductDescription;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout ctl;

    /**
     * Not assigned within this class. addRows, showOptionsDialog, updatePrice and addForMoney all
     * read it, so it must be set before any of them runs.
     */
    public Product product;
    /**
     * An index into product.variants that addForMoney sends as variant_id. updatePrice reads the
     * VariantRow's own selectedIndex instead.
     */
    public int selectedVariantIndex = 0;

    /**
     * One adapter per product option, filled by addRows in options order, so entry k belongs to
     * product.options.get(k), which is list row k + 1.
     */
    public ArrayList<ArrayAdapter<String>> optionAdapters = new ArrayList<>();

    /**
     * collapsedHeight and maxHeight start at 0 and hold no real values until they are set after
     * layout.
     */
    public int collapsedHeight = 0;
    public int maxHeight = 0;
    public ValueAnimator heightAnimator = null;
    /**
     * Created once per controller rather than per view, so it outlives view recreation under
     * RETAIN_DETACH.
     */
    public ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
    public boolean alphaReversed = false;
    /**
     * Kept current by the offset listener registered in initViews.
     */
    public int appBarState = AppBarStateListener.AppBarState.EXPANDED;

    public ProductDetailController(Bundle args) {
        super(args);

        // Keeps the view on detach, so the bound views and the list rows stay.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @SuppressWarnings("unused")
    public ProductDetailController() {
        this(null);
    }

    @Override
    protected final void initViews() {
        // If the key is absent, getLong returns 0 and product 0 is requested.
        productId = getArgs().getLong("ProductDetailController.productId");

        // The progress overlay shows from the start; ProductDetailProgressHider sets it to GONE
        // when the animation it listens to ends.
        pb.setVisibility(View.VISIBLE);

        // View.setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pb.setElevation(3f);
        }

        // An empty title and transparent bars leave the header image visible behind the toolbar.
        setTitle("")
                .makeBarsTransparent()
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .setThirdAction(R.drawable.ic_cart, 0, new ProductDetailCartOpener(this))
                .showBackButton();

        // The layout manager reports overscroll through one listener and scroll-state changes
        // through the other; both call back into this controller.
        final OverScrollLinearLayoutManager manager = new OverScrollLinearLayoutManager(getActivity());
        manager.overScrollListener = new ProductDetailOverScrollStartListener(this);
        manager.scrollStateListener = new ProductDetailOverScrollEndListener(this);

        alphaAnimator.setDuration(250);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The animator outlives the view, so the listener of an earlier view goes first.
        alphaAnimator.removeAllUpdateListeners();
        // Each update of the 0→1, 250 ms animation goes to ProductDetailAlphaUpdater.
        alphaAnimator.addUpdateListener(new ProductDetailAlphaUpdater(this));

        // Unlike the menu grids, this list is set up with a fixed size.
        ph.getBuilder()
                .setHasFixedSize(true)
                .setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(loadDrawable(R.drawable.product_details_divider));
        ph.addItemDecoration(decoration);

        // Records each new app bar state in appBarState for the other code that reads it.
        abl.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public final void onStateChanged(AppBarLayout appBarLayout, int state) {
                appBarState = state;
            }
        });

        // post defers the runnable to the main thread's queue until after initViews returns.
        ctl.post(new ProductDetailMeasureRunnable(this));
    }

    /**
     * The product request runs on the IO scheduler and is observed on the main thread.
     * ProductResponseGuard.INSTANCE runs on success before ProductDetailBindConsumer receives the
     * result, and errors go to the controller itself.
     */
    @Override
    protected final void loadContent() {
        ((Single) ApiClient.getApi().getProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ProductResponseGuard.INSTANCE)
                .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                .subscribe(new ProductDetailBindConsumer(this), this);

        // The initial badge comes from the cached cart without checking its place, unlike
        // MenuCategoryDetailController.
        if (CartManager.getCart() != null
                && CartManager.getCart().getProducts() != null)
            setCartBadgeCount(CartManager.getCart()
                    .getProducts().size());

        CartManager.getItemCountObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(this::setCartBadgeCount, Throwable::printStackTrace);
    }

    /**
     * The order here sets the row positions: the VariantRow first, then one ProductParameterRow
     * per option. Each option's choices become adapter entries made of the value's name, a dash,
     * its value and the rouble suffix.
     */
    public final void addRows() {
        ph.addView(new VariantRow(this, product.variants));

        for (ProductOption option : product.options) {
            ph.addView(new ProductParameterRow(this, option));
        }

        for (ProductOption option : product.options) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_dialog_singlechoice);
            for (OptionValue o : option.options) {
                adapter.add(o.name + " - " + o.value + " руб");
            }

            optionAdapters.add(adapter);
        }
    }

    /**
     * Only MULTIPLE can allow several choices, and only when that row's option has multiple == 1.
     * Any other type, or a MULTIPLE option with another value, gets a single-choice AlertDialog.
     * In the multi path, the row's current indexes are copied and DialogPickerController is opened
     * with this controller as the callback. It is given the values of product.options.get(position
     * - 1), and its answer arrives in onItemsPicked.
     */
    public final void showOptionsDialog(ArrayAdapter<String> adapter, int[] selected, int type, final int position) {
        boolean allowMultiple = false;
        switch (type) {
            case OptionType.SINGLE:
                allowMultiple = false;
                break;
            case OptionType.MULTIPLE:
                ProductParameterRow parameterRow = (ProductParameterRow) ph.getViewResolverAtPosition(position);
                allowMultiple = parameterRow.option.multiple == 1;
                break;
        }

        if (allowMultiple) {
            ArrayList<Integer> checkedItems = new ArrayList<>();

            ProductParameterRow row = (ProductParameterRow) ph.getViewResolverAtPosition(position);
            for (int i : row.selectedIndexes) checkedItems.add(i);
            startControllerTransition(DialogPickerController.newInstance(this, position, checkedItems, product.options.get(position - 1).options));
        } else {
            // -1 means no item is checked; otherwise the first entry of selected is preselected.
            int preselect = -1;
            if (selected.length > 0) preselect = selected[0];
            new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(adapter, preselect, new ProductDetailOptionClickListener(this, type, position))
                    .show();
        }

    }

    /**
     * Rebuilds the total from scratch on every call. Example: a chosen variant worth 200, plus a
     * row with selected indexes {0, 2} worth 30 and 20, gives 250, shown as "250.0 руб." because a
     * double is concatenated.
     */
    public final void updatePrice() {
        double price = 0;

        for (int i = 0; i < ph.getViewResolverCount(); i++) {
            if (i == 0) {
                VariantRow variantRow = (VariantRow) ph.getViewResolverAtPosition(i);
                // A negative index means no variant is chosen, so it adds nothing.
                if (variantRow.selectedIndex[0] >= 0) {
                    price += product.variants.get(variantRow.selectedIndex[0]).value;
                }
            } else {
                ProductParameterRow row = (ProductParameterRow) ph.getViewResolverAtPosition(i);
                Log.d("picked", "length: " + row.selectedIndexes.length);
                for (int k : row.selectedIndexes) Log.d("picked", "picked: " + k);
                if (row.selectedIndexes.length == 0) continue;
                // Row i maps to product.options.get(i - 1), since row 0 is the variant row.
                for (int k : row.selectedIndexes)
                    price += product.options.get(i - 1).options.get(k).value;
            }
        }
        tvOrderAmountPrice.setText(price + " руб.");
    }

    /**
     * DialogPickerController's result: the boxed indices replace the row's selection, the row is
     * redrawn with onResolve and the total is recomputed. A null element in indices would throw
     * while unboxing.
     */
    @Override
    public final void onItemsPicked(int position, Integer[] indices) {
        ProductParameterRow parameterRow = (ProductParameterRow) ph.getViewResolverAtPosition(position);
        parameterRow.selectedIndexes = new int[indices.length];
        for (int i = 0; i < indices.length; i++) parameterRow.selectedIndexes[i] = indices[i];
        parameterRow.onResolve();
        updatePrice();
    }

    /**
     * Builds the cart request from the product, the place, the payment method "money" and the
     * variant at selectedVariantIndex. options maps each option id, as a string, to an array of
     * {id, count: 1} objects for the selected values. Values priced at 0 or less are left out, but
     * the option's key is still written with an empty array. Example: option 12 with selections
     * worth 0 and 30 gives "12": [{"id": <id of the second>, "count": 1}]. A JSONException is only
     * printed and nothing is sent.
     */
    @OnClick(R.id.btnAddToOrder)
    protected void addForMoney() {
        try {
            JSONObject request = new JSONObject();
            request.put("product_id", product.id);
            request.put("place_id", product.placeId);
            request.put("payment_method", "money");
            request.put("variant_id", product.variants.get(selectedVariantIndex).id);

            JSONObject options = new JSONObject();
            // Starts at 1 to skip the VariantRow at position 0.
            for (int i = 1; i < ph.getViewResolverCount(); i++) {
                ProductParameterRow row = (ProductParameterRow) ph.getViewResolverAtPosition(i);
                if (row.selectedIndexes.length < 0) continue;

                ProductOption option = row.option;
                JSONArray ids = new JSONArray();
                for (int id : row.selectedIndexes) {
                    if (option.options.get(id).value <= 0f) continue;
                    JSONObject o = new JSONObject();
                    o.put("id", option.options.get(id).id);
                    o.put("count", 1);
                    ids.put(o);
                }
                options.put(String.valueOf(option.id), ids);
            }

            request.put("options", options);

            // The new cart's product list goes to ProductDetailCountConsumer; errors go to the
            // controller itself.
            ShopApiCalls.addToCart(request.toString(), false, 0L, 0L, 0L)
                    .map(CartResponse::getProducts)
                    .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                    .subscribe(new ProductDetailCountConsumer(this), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both animators are ended before super runs, so their end callbacks, such as
     * ProductDetailProgressHider's, run while the views are still assigned.
     */
    @Override
    protected final void onDestroyView(View view) {
        if (alphaAnimator != null) alphaAnimator.end();
        if (heightAnimator != null) heightAnimator.end();
        super.onDestroyView(view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    /**
     * The context the option rows build their dialog adapters with.
     */
    public final Context getHostContext() {
        return getActivity();
    }

    /**
     * Values compared against the type in showOptionsDialog.
     */
    public static final class OptionType {
        protected OptionType() {
        }

        /**
         * SINGLE and MULTIPLE are the two cases showOptionsDialog switches on.
         */
        public static final int SINGLE = 1;
        public static final int MULTIPLE = 2;
        /**
         * The option click listener is built with the type the dialog was opened with: the variant
         * row opens it as SINGLE, the parameter rows as MULTIPLE.
         */
        public static final int VARIANT = SINGLE;
        public static final int PARAMETER = MULTIPLE;

        /**
         * Lists only the two distinct codes, since VARIANT and PARAMETER are aliases of them.
         */
        private static final int[] VALUES = new int[]{
                SINGLE,
                MULTIPLE,
        };
    }

}
