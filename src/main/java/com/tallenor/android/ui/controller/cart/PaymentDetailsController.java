/*
 * Shows the payment breakdown for the cart and submits the order. initViews reads the delivery
 * address from the arguments. loadContent takes the cart total, fetches discount data, fills the
 * read-only fields and only then starts watching the points field. Each edit to that field clamps
 * the points, updates pointsPay and recomputes the total discount and the amount due through
 * calculateDiscount. The order button posts the cart's calculation id, the address and pointsPay;
 * on success the cart is cleared and a full-screen success panel is revealed.
 */
package com.tallenor.android.ui.controller.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

import unnamed.ApiClient;
import unnamed.CartManager;
import unnamed.DeliveryData;
import unnamed.DiscountResponse;
import unnamed.DisplayUtils;
import unnamed.OrderResponseGuard;
import unnamed.DiscountResponseGuard;
import unnamed.PaymentDismissAction;
import unnamed.PaymentLoadingConsumer;

public class PaymentDetailsController extends BaseController {

    /**
     * Bundle key under which the caller puts a DeliveryData parcelable; initViews reads it back
     * and onMakeOrderClicked dereferences it.
     */
    static String deliveryDataKey = "com.souqvision.ksquare.ui.controller.cart.deliveryData";

    @BindView(R.id.etSumToPay)
    AppCompatEditText etSumToPay;

    @BindView(R.id.tilSumToPay)
    TextInputLayout tilSumToPay;

    @BindView(R.id.etBaseDiscount)
    AppCompatEditText etBaseDiscount;

    @BindView(R.id.tilBaseDiscount)
    TextInputLayout tilBaseDiscount;

    @BindView(R.id.etClientPoints)
    AppCompatEditText etClientPoints;

    @BindView(R.id.tilClientPoints)
    TextInputLayout tilClientPoints;

    @BindView(R.id.etAllowedPoints)
    AppCompatEditText etAllowedPoints;

    @BindView(R.id.tilAllowedPoints)
    TextInputLayout tilAllowedPoints;

    @BindView(R.id.etPointsPay)
    AppCompatEditText etPointsPay;

    @BindView(R.id.tilPointsPay)
    TextInputLayout tilPointsPay;

    @BindView(R.id.etTotalDiscount)
    AppCompatEditText etTotalDiscount;

    @BindView(R.id.tilTotalDiscount)
    TextInputLayout tilTotalDiscount;

    @BindView(R.id.etTotalPay)
    AppCompatEditText etTotalPay;

    @BindView(R.id.tilTotalPay)
    TextInputLayout tilTotalPay;

    @BindView(R.id.btnMakeOrder)
    Button btnMakeOrder;

    @BindView(R.id.tvOrderAccepted)
    TextView tvOrderAccepted;

    @BindView(R.id.flSuccess)
    FrameLayout flSuccess;

    /**
     * Public, unlike the other state, and never assigned in this class.
     */
    public ProgressDialog progressDialog;

    /**
     * Address read from the arguments in initViews and sent field by field with the order.
     */
    private DeliveryData deliveryData;
    /**
     * Set only when the order-data request succeeds; the points watcher and calculateDiscount
     * dereference it, so neither may run before then.
     */
    private DiscountResponse orderData;

    /**
     * Cart total read in loadContent; the base for the allowed points and the discount percent.
     */
    private double sumToPay = 0.0;
    /**
     * Points the client chose to spend, already clamped by the watcher; added one-to-one as money
     * in calculateDiscount and sent as points_pay.
     */
    private double pointsPay = 0.0;
    /**
     * Most points usable on this order: sumToPay times the server's allowedPointsRate, rounded to
     * two places.
     */
    private double allowedPoints = 0.0;

    private TextWatcher pointsPayWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field means no points are spent, so the totals fall back to the base
            // discount alone.
            if(TextUtils.isEmpty(s)){
                pointsPay = 0.0;
            }
            else{
                double newPointsPay;
                try {
                    newPointsPay = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // Text that is no number yet, such as a lone ".", counts as no points.
                    newPointsPay = 0.0;
                }
                // Limit the entered points to the smaller of the client's balance and the allowed amount
                if(newPointsPay > orderData.data.clientPoints || newPointsPay > allowedPoints) {
                    // Exceeding either limit replaces the value with the smaller limit, e.g.
                    // balance 50, allowed 30 and input 40 gives 30.
                    if (orderData.data.clientPoints >= allowedPoints) {
                        newPointsPay = allowedPoints;
                    } else if (allowedPoints >= orderData.data.clientPoints) {
                        newPointsPay = orderData.data.clientPoints;
                    }
                    // Writing the clamped text calls this watcher again; that pass sees a value
                    // within both limits, so it does not loop and stores the same number. The
                    // cursor is then moved to the end.
                    etPointsPay.setText(String.valueOf(newPointsPay));
                    etPointsPay.setSelection(etPointsPay.getText().length());
                }
                pointsPay = newPointsPay;
            }
            double totalDiscount = calculateDiscount();
            // Percent of the cart total, e.g. a discount of 80 on a total of 1000 gives 8.0.
            double percentTotalDiscount = roundValue(100.0 * totalDiscount / sumToPay, 2);
            etTotalDiscount.setText(getFormattedString(R.string.total_discount_template,
                    totalDiscount, percentTotalDiscount));
            // Amount due is the total less the rounded discount, e.g. 1000 - 80 = 920.0, and is
            // not rounded again.
            double totalPay = sumToPay - calculateDiscount();
            etTotalPay.setText(String.valueOf(totalPay));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public PaymentDetailsController() {
        this(null);
    }

    public PaymentDetailsController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void initViews() {
        // getParcelable gives null when the key is absent; the value is first used on the order
        // click.
        deliveryData = getArgs().getParcelable(deliveryDataKey);
        setTitleRes(R.string.payment_details)
                .applyStatusBarInset()
                .showBackButton()
                .setAppBarElevation(2);
    }

    @Override
    protected void loadContent() {
        // The total is read before the request, so all fields reflect the cart as it was when the
        // screen loaded.
        sumToPay = CartManager.getMoneyTotal();
        ApiClient.getApi().getOrderData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(DiscountResponseGuard.INSTANCE)
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe((Consumer<DiscountResponse>) response -> {
                    orderData = response;
                    etSumToPay.setText(String.valueOf(sumToPay));
                    etBaseDiscount.setText(String.valueOf(orderData.data.baseDiscount));
                    etClientPoints.setText(String.valueOf(orderData.data.clientPoints));
                    // E.g. total 1000 and rate 0.2 give 200.0 allowed points.
                    allowedPoints = roundValue(sumToPay * orderData.data.allowedPointsRate, 2);
                    etAllowedPoints.setText(String.valueOf(allowedPoints));
                    // The watcher is attached only here, after orderData is set, because it reads
                    // orderData on every change.
                    etPointsPay.addTextChangedListener(pointsPayWatcher);
                    // First totals use the points already chosen, 0.0 on a fresh screen.
                    double totalDiscount = calculateDiscount();
                    double percentTotalDiscount = roundValue(100.0 * totalDiscount / sumToPay, 2);
                    etTotalDiscount.setText(getFormattedString(R.string.total_discount_template,
                            totalDiscount, percentTotalDiscount));
                    double totalPay = sumToPay - calculateDiscount();
                    etTotalPay.setText(String.valueOf(totalPay));
                }, this);
    }

    private double calculateDiscount() {
        // The base discount is a percent of the total and points add as money: total 1000, base 5
        // and points 30 give 50 + 30 = 80.0.
        return roundValue(sumToPay * orderData.data.baseDiscount / 100.0 + pointsPay, 2);
    }

    private static double roundValue(double value, int places) {
        // Rounds half up from the exact binary value of the double, e.g. 1234.5678 becomes
        // 1234.57.
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_details_controller;
    }

    @OnClick
    protected void onMakeOrderClicked(){
        // The order is identified to the server by the cart's calculation id, not by its items.
        final long calculationId = CartManager.getCart().calculation.id;
        FormBody body = new FormBody.Builder()
                .add("id", String.valueOf(calculationId))
                .add("city", deliveryData.city)
                .add("street", deliveryData.street)
                .add("house", deliveryData.house)
                .add("apartment", deliveryData.apartment)
                .add("points_pay", String.valueOf(pointsPay))
                .build();
        ApiClient.getApi().makeOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((Consumer<Object>) OrderResponseGuard.INSTANCE)
                .doOnSubscribe(new PaymentLoadingConsumer(this))
                .doFinally(new PaymentDismissAction(this))
                .map(response -> response.data.orderId)
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(this::onSuccess, this);
    }

    private void onSuccess(long orderId){
        CartManager.clearCart();
        // Hiding the button keeps the accepted order from being submitted again from this screen.
        btnMakeOrder.setVisibility(View.GONE);
        tvOrderAccepted.setText(
                getFormattedString(R.string.your_order_accepted, orderId));
        Animator animator = null;
        int x = 0;
        int y = 0;
        // Circular reveal needs Lollipop; older versions fade the panel in instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x = DisplayUtils.getScreenWidth() / 2;
            y = DisplayUtils.getScreenHeight() / 2;
            // The larger screen side exceeds the centre-to-corner distance, so the circle covers
            // the screen: 1080x1920 gives centre 540,960 and radius 1920 against a corner distance
            // near 1101.
            int radius = Math.max(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
            animator =
                    ViewAnimationUtils.createCircularReveal(flSuccess, x, y, 0, radius);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Raised elevation draws the panel above the form.
            flSuccess.setElevation(3);
            // Made visible just before the reveal starts from radius 0, so it does not flash at
            // full size.
            flSuccess.setVisibility(View.VISIBLE);
            animator.start();
        }
        else{
            flSuccess.animate()
                    .alpha(1f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(400)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Alpha is zeroed before showing so the fade starts from transparent.
                            flSuccess.setAlpha(0f);
                            flSuccess.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    @OnClick
    protected void onReturnClicked(){
        // Pops the back stack down to the controller with this tag.
        getRouter().popToTag("MenuCategoriesController.C_TAG");
    }
}
