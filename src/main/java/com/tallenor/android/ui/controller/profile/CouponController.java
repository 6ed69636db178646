/*
 * Shows one coupon passed in the arguments. All of its fields are filled when the view is set up,
 * so the content step has nothing left to do. Both prices go through one money template with the
 * old price struck through, the discount percentage is derived from the two prices, and the expiry
 * line is built from a date string plus an hour:minute time string. Two click handlers, attached
 * by the binding class, open the discount screen with the coupon's code or the place screen.
 */
package com.tallenor.android.ui.controller.profile;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatDrawableManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.place.PlaceController;

import java.text.ParseException;
import java.util.Calendar;

import unnamed.ApiClient;
import unnamed.BundleBuilder;
import unnamed.Promotion;
import unnamed.TimeUtils;

public class CouponController extends BaseController {

    @BindView(R.id.ivCouponImage)
    SimpleDraweeView ivCouponImage;
    @BindView(R.id.tvCouponDiscountPercent)
    TextView tvCouponDiscountPercent;
    @BindView(R.id.tvCouponDaysTimeValid)
    TextView tvCouponDaysTimeValid;
    @BindView(R.id.tvCouponTitle)
    TextView tvCouponTitle;
    @BindView(R.id.tvCouponOldPrice)
    TextView tvCouponOldPrice;
    @BindView(R.id.tvCouponNewPrice)
    TextView tvCouponNewPrice;
    @BindView(R.id.tvCouponDescription)
    TextView tvCouponDescription;
    @BindView(R.id.tvCouponPlaceTitle)
    TextView tvCouponPlaceTitle;
    @BindView(R.id.tvCouponPlaceDescription)
    TextView tvCouponPlaceDescription;

    private Promotion coupon;

    public CouponController() {
        this(null);
    }

    public CouponController(Bundle args) {
        super(args);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void initViews() {
        coupon = getArgs().getParcelable("CouponController.coupon");
        setTitle("")
                .makeBarsTransparent()
                .applyStatusBarInset()
                .setAppBarElevation(3)
                .showBackButton();
        // SRC_ATOP draws the filter only over the image's own pixels.
        ivCouponImage.setColorFilter(0x5A000000, PorterDuff.Mode.SRC_ATOP);
        ivCouponImage.setImageURI(ApiClient.getBaseUrl() + coupon.image.url);

        tvCouponTitle.setText(coupon.name);
        tvCouponDescription.setText(coupon.description);

        tvCouponOldPrice.setText(App.getContext()
                .getString(R.string.cost_money_template, coupon.price));
        // OR-ing in the strike-through flag keeps the paint's other flags.
        tvCouponOldPrice.setPaintFlags(tvCouponOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCouponNewPrice.setText(App.getContext()
                .getString(R.string.cost_money_template, coupon.discountPrice));
        // Example: price 200 and discountPrice 150 give 100 - 15000 / 200 = 100 - 75 = 25, shown
        // as "25 %"; the int cast drops any fraction.
        int discountPercent = (int) (100 - (100 * coupon.discountPrice) / coupon.price);
        tvCouponDiscountPercent.setText(String.valueOf(discountPercent) + " %");

        Drawable couponIcon = AppCompatDrawableManager.get()
                .getDrawable(App.getContext(), R.drawable.ic_sand_clock);
        tvCouponDaysTimeValid.setCompoundDrawablesWithIntrinsicBounds(couponIcon, null, null, null);
        try {
            // validToTime is split on ":" into hour and minute, so "18:30" sets 18:30:00 on the
            // parsed validToDate. Only a date parse failure is caught, and in that case no expiry
            // text is set here.
            String[] timeParts = coupon.validToTime.split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.dateFormat.parse(coupon.validToDate));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
            calendar.set(Calendar.SECOND, 0);
            TimeUtils.setExpiryText(calendar, tvCouponDaysTimeValid);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvCouponPlaceTitle.setText(coupon.place.name);
        tvCouponPlaceDescription.setText(coupon.place.description);
    }

    @Override
    protected void loadContent() {

    }

    /**
     * The annotation names no ID; the binding class attaches this handler to btnUseCoupon.
     */
    @OnClick
    protected void onUseClicked() {
        startControllerTransition(new DiscountController(new BundleBuilder(new Bundle())
                .putLong("DiscountController.code", coupon.code)
                .bundle));
    }

    /**
     * Attached by the binding class to llCouponPlaceRoot, so a tap anywhere on the place block
     * opens the place screen.
     */
    @OnClick
    protected void onPlaceClicked() {
        startControllerTransition(new PlaceController());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
