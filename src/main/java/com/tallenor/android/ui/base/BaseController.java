/*
 * Shared base for the router's screens: createView inflates the subclass layout, the binding fills
 * the toolbar fields, and then onViewBound runs initViews before loadContent. Subclasses build
 * their toolbar with chained setters that each return this. They navigate through
 * startControllerTransition, goBack or pushController. They also pass this object as the error
 * consumer of their Rx chains, and accept then shows either a no-network dialog or the server's
 * message. lifecycleProvider is shared with those chains so that subscriptions end with the
 * controller's lifecycle, while the keyboard, toast, string and drawable helpers read from the
 * application instance or the host activity.
 */
package com.tallenor.android.ui.base;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.cart.DeliveryController;
import com.tallenor.android.ui.controller.cart.PaymentDetailsController;
import com.tallenor.android.ui.controller.dialog.DialogPickerController;
import com.tallenor.android.ui.controller.dialog.EditProfileDialogController;
import com.tallenor.android.ui.controller.dialog.JoinCompleteDialogController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.news.NewsPostController;
import com.tallenor.android.ui.controller.place.PlaceBonusProgramController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoryDetailController;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;
import com.tallenor.android.ui.controller.play.InviteController;
import com.tallenor.android.ui.controller.play.JoinController;
import com.tallenor.android.ui.controller.play.QRScanController;
import com.tallenor.android.ui.controller.profile.AdsController;
import com.tallenor.android.ui.controller.profile.CouponController;
import com.tallenor.android.ui.controller.profile.EditProfileController;
import com.tallenor.android.ui.controller.profile.HistoryController;
import com.tallenor.android.ui.controller.profile.MyCouponsController;

import unnamed.ButterKnifeController;
import unnamed.RouterActivity;
import unnamed.BackButtonClickListener;
import unnamed.BackPressClickListener;
import android.support.v4.content.ContextCompat;
import unnamed.DialogHelper;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import io.reactivex.subjects.BehaviorSubject;
import com.bluelinelabs.conductor.rxlifecycle2.ControllerLifecycleSubjectHelper;
import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent;
import unnamed.NetworkClient;
import unnamed.DisplayUtils;
import io.reactivex.functions.Consumer;
import com.bluelinelabs.conductor.RouterTransaction;

/**
 * Base for screens shown by the router. It inflates getLayoutId(), then runs initViews() and
 * loadContent() once the views are bound. It also receives request errors as a
 * Consumer<Throwable>, and its chainable toolbar setters return this.
 */
public abstract class BaseController extends ButterKnifeController implements Consumer<Throwable> {

    /**
     * The toolbar fields are bound as optional, so any of them is null when the layout lacks that
     * id. Every setter below except tintToolbarContent assumes the views exist.
     */
    @BindView(R.id.abl)
    protected AppBarLayout abl;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.iv_toolbar_action_1)
    protected ImageView firstAction;

    @BindView(R.id.iv_toolbar_action_2)
    protected ImageView secondAction;

    @BindView(R.id.fl_toolbar_action_3_with_badge)
    protected FrameLayout thirdActionRoot;

    /**
     * thirdAction sits inside thirdActionRoot together with the badge counter, and the root, not
     * the icon, takes the clicks.
     */
    @BindView(R.id.iv_toolbar_action_3_with_badge)
    protected ImageView thirdAction;

    @BindView(R.id.tv_toolbar_action_3_badge_counter)
    protected TextView thirdActionBadgeCounter;

    /**
     * Created in the constructor, so it already exists before any view is bound. Request chains in
     * subclasses pass it to RxControllerLifecycle.bindController.
     */
    protected final BehaviorSubject<ControllerEvent> lifecycleProvider;

    /**
     * For a screen that finds its views unbound: logs it and shows the generic error text.
     */
    protected final ErrorHandler errorHandler = new ErrorHandler();

    /**
     * Inner class, so the log tag is the concrete subclass's simple name, for example
     * CartController.
     */
    protected final class ErrorHandler {
        public void handleError() {
            Log.e(BaseController.this.getClass().getSimpleName(), "views are not bound");
            // Uses the host activity, so it must run while the controller is attached.
            DialogHelper.showError(getActivity(), R.string.error);
        }
    }

    protected abstract void loadContent();
    /**
     * createView calls this each time a new view is made, so it must return a layout resource id
     * that LayoutInflater can inflate.
     */
    protected abstract int getLayoutId();
    /**
     * Runs before loadContent each time a view is bound, so loadContent may rely on fields that
     * initViews creates, but not the other way round.
     */
    protected abstract void initViews();

    public BaseController() {
        this(null);
    }

    /**
     * Both constructors end here, so every instance gets its lifecycle subject.
     */
    public BaseController(Bundle args) {
        super(args);

        // The helper ties the subject to this controller's lifecycle callbacks, which is what lets
        // bindController end request chains at the matching event.
        lifecycleProvider = ControllerLifecycleSubjectHelper.create(this);
    }

    /**
     * Final, so every screen builds its view only from getLayoutId. attachToRoot is false because
     * the router adds the view to the container itself.
     */
    @Override protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override protected void onViewBound(View view) {
        // An exception from either step is printed and not rethrown. If initViews throws,
        // loadContent is skipped and the screen stays partly built.
        try {
            initViews();
            loadContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the controller in a transaction with 150 ms fades for both push and pop, then pushes
     * it on this controller's router.
     */
    public final <C extends BaseController> void startControllerTransition(C controller) {
        RouterTransaction transaction = RouterTransaction.with(controller);

        // For the listed screens, the false argument keeps the previous view in the hierarchy
        // during a push, so the new screen fades in over it. Other screens use the default
        // handler, which removes the old view.
        if (controller instanceof EditProfileDialogController
                || controller instanceof JoinCompleteDialogController
                || controller instanceof QRScanController
                || controller instanceof NewsPostController
                || controller instanceof PlaceBonusProgramController
                || controller instanceof CartController
                || controller instanceof MenuCategoryDetailController
                || controller instanceof MyCouponsController
                || controller instanceof CouponController
                || controller instanceof PlaceController
                || controller instanceof DiscountController
                || controller instanceof AdsController
                || controller instanceof ProductDetailController
                || controller instanceof HistoryController
                || controller instanceof JoinController
                || controller instanceof InviteController
                || controller instanceof EditProfileController
                || controller instanceof DeliveryController
                || controller instanceof PaymentDetailsController
                || controller instanceof DialogPickerController) {
            transaction.pushChangeHandler(new FadeChangeHandler(150L, false));
            transaction.popChangeHandler(new FadeChangeHandler(150L, false));
        } else {
            transaction.pushChangeHandler(new FadeChangeHandler(150L));
            transaction.popChangeHandler(new FadeChangeHandler(150L));
        }

        getRouter().pushController(transaction);
    }

    /**
     * Hides the keyboard before popping, while the current view still has focus and a window
     * token.
     */
    protected final void goBack() {
        hideKeyboard();
        getRouter().popCurrentController();
    }

    /**
     * Static and tied to the application context, so it works even when the controller is not
     * attached. message must be a string resource id.
     */
    protected static void showToast(int message) {
        Toast.makeText(App.getInstance(),
            App.getInstance().getString(message),
            Toast.LENGTH_SHORT)
            .show();
    }

    /**
     * Error consumer for the Rx subscriptions in subclasses. The network check runs after the
     * failure, so a request that failed for another reason while the device is offline still shows
     * the no-connection text.
     */
    @Override public final void accept(Throwable error) {
        Log.e(getClass().getSimpleName(), error.getMessage(), error);
        if (!NetworkClient.isNetworkAvailable()) {
            DialogHelper.showMessageWithCallback(getActivity(),
                App.getInstance().getString(R.string.no_internet_connection), null);
        } else {
            // Otherwise the throwable's own message is shown, which is whatever text the failing
            // layer put in it.
            DialogHelper.showErrorMessage(getActivity(), error.getMessage());
        }
    }

    /**
     * Unlike accept, this always shows the no-connection text, and it goes through
     * showErrorMessage rather than the callback dialog.
     */
    protected final void showNoInternetError() {
        DialogHelper.showErrorMessage(getActivity(),
            App.getInstance().getString(R.string.no_internet_connection));
    }

    // The screens call the no-network message under these names too.
    protected final void showNoConnectionError() {
        showNoInternetError();
    }

    protected final void showNetworkError() {
        showNoInternetError();
    }

    protected final void showNoInternet() {
        showNoInternetError();
    }

    /**
     * For rows that report a request error through their controller, as accept(error) does.
     */
    public final void showError(Throwable error) {
        accept(error);
    }

    /**
     * Pushes through the hosting RouterActivity, with the fade handlers its pushController picks.
     */
    protected final void pushController(BaseController controller) {
        ((RouterActivity) getActivity()).pushController(controller);
    }

    /**
     * Starts the activity and then finishes the host, so going back from the new activity does not
     * return here. getActivity() must be non-null.
     */
    protected final void startActivityAndFinish(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
        getActivity().finish();
    }

    /**
     * Looks up the title TextView inside the toolbar on every call rather than keeping it in a
     * field.
     */
    public final BaseController setTitleRes(int titleRes) {
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setText(titleRes);
        return this;
    }

    public final BaseController setTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
        return this;
    }

    /**
     * Sets the top margin to the status bar height so the toolbar sits below it. The left, right
     * and bottom margins are reset to 0, overwriting any the layout gave.
     */
    public final BaseController applyStatusBarInset() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        lp.setMargins(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        toolbar.setLayoutParams(lp);
        return this;
    }

    /**
     * Clears both backgrounds, because with only the toolbar cleared the app bar's color would
     * still show behind it.
     */
    public final BaseController makeBarsTransparent() {
        abl.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * Colors the title text and the back icon with main_text_color. SRC_ATOP recolors the icon's
     * pixels while keeping its alpha shape.
     */
    public final BaseController tintToolbarContent() {
        // Reselecting a tab whose layout has no toolbar (the place screen) tints nothing.
        if (toolbar == null) return this;
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setTextColor(
            ContextCompat.getColor(App.getInstance(), R.color.main_text_color));
        ((ImageView) toolbar.findViewById(R.id.iv_toolbar_action_back)).setColorFilter(
            ContextCompat.getColor(App.getInstance(), R.color.main_text_color), PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    /**
     * Below API 21 nothing is applied and the call only returns this.
     */
    public final BaseController setAppBarElevation(int elevation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // An empty state set matches every state, so the app bar keeps this elevation whatever
            // its state. The value goes to setElevation in pixels, so 2 means 2 px, not 2 dp.
            stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(abl, "elevation", elevation));
            abl.setStateListAnimator(stateListAnimator);
        }
        return this;
    }

    /**
     * Makes the back icon visible and routes its clicks through a BackPressClickListener for this
     * controller. The icon drawable is left as the layout defines it.
     */
    public final BaseController showBackButton() {
        View backButton = toolbar.findViewById(R.id.iv_toolbar_action_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackPressClickListener(this));
        return this;
    }

    /**
     * Reuses the back icon view, but swaps its drawable for ic_close and attaches a
     * BackButtonClickListener instead.
     */
    public final BaseController showCloseButton() {
        ImageView backButton = toolbar.findViewById(R.id.iv_toolbar_action_back);
        backButton.setImageDrawable(AppCompatDrawableManager.get().getDrawable(
            getActivity(), R.drawable.ic_close));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackButtonClickListener(this));
        return this;
    }

    /**
     * An icon of -1 keeps the drawable already in the layout, and any other value is loaded as a
     * drawable resource. onClickListener must not be null, since the click handler calls run on
     * it.
     */
    public final BaseController setFirstAction(int icon,
                                               Runnable onClickListener) {
        if (icon != -1) {
            firstAction.setImageDrawable(loadDrawable(icon));
        }
        firstAction.setVisibility(View.VISIBLE);
        firstAction.setOnClickListener(v -> onClickListener.run());
        return this;
    }

    /**
     * Shows the frame holding the cart icon and badge, and sends clicks anywhere on that frame to
     * onClickListener. The badge text is set separately by setCartBadgeCount.
     */
    public final BaseController setThirdAction(int icon, int numberOfItems,
                                               Runnable onClickListener) {
        thirdAction.setImageDrawable(loadDrawable(R.drawable.ic_cart));
        thirdActionRoot.setVisibility(View.VISIBLE);
        thirdActionRoot.setOnClickListener(v -> onClickListener.run());
        return this;
    }

    /**
     * A count of 1 or more is shown as text, so 3 shows "3". Zero or a negative count hides the
     * badge and resets its text to "0".
     */
    public final void setCartBadgeCount(int count) {
        if (count > 0) {
            thirdActionBadgeCounter.setText(String.valueOf(count));
            thirdActionBadgeCounter.setVisibility(View.VISIBLE);
        } else {
            thirdActionBadgeCounter.setText("0");
            thirdActionBadgeCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setTitle but returns nothing, for calls outside a setter chain.
     */
    public final void setTitleText(String title) {
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    /**
     * Static, so it needs no attached activity, and it resolves the resource against the
     * application context.
     */
    protected static Drawable loadDrawable(int drawableRes) {
        return AppCompatDrawableManager.get().getDrawable(App.getInstance(), drawableRes);
    }

    /**
     * Conductor has no getContext(); the screens mean the hosting activity.
     */
    protected final Context getContext() {
        // Null when the controller is not attached to an activity.
        return getActivity();
    }

    /**
     * Formats the string resource with args through the application's resources. A resource
     * "Total: %1$s" with the argument 5 yields "Total: 5".
     */
    protected static String getFormattedString(int stringRes, Object... args) {
        return App.getInstance().getString(stringRes, args);
    }

    /**
     * Returns the same subject that subclasses pass to bindController.
     */
    public final BehaviorSubject<ControllerEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * Does nothing when the controller is detached or when no view has focus, since the window
     * token comes from the focused view.
     */
    public final void hideKeyboard() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Requests focus first so that the soft keyboard targets editText. toggleSoftInput flips the
     * keyboard's state rather than only showing it.
     */
    public final void showKeyboard(EditText editText) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

}
