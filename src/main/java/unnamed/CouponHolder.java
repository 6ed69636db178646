/*
 * Renders one coupon card. It shows a header with the place's avatar and name, then the coupon
 * image, title, the old price struck through, the new price, a discount percent worked out from
 * both prices, and a countdown to the expiry moment. A tap on the card opens the coupon screen
 * with the coupon as a Parcelable, and a tap on the header opens a place screen. Both taps go
 * through a weakly held controller and do nothing once it is gone.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.AppCompatDrawableManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.profile.CouponController;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Calendar;

@Layout(R.layout.item_coupon)
@NonReusable
public final class CouponHolder {
	@View(R.id.ivCouponHeaderAuthorImage)
	private SimpleDraweeView authorImageView;
	@View(R.id.tvCouponHeaderAuthorName)
	private TextView authorNameView;
	@View(R.id.ivCouponImage)
	private SimpleDraweeView couponImageView;
	@View(R.id.tvCouponTitle)
	private TextView titleView;
	@View(R.id.tvCouponDiscountPercent)
	private TextView discountPercentView;
	@View(R.id.tvCouponOldPrice)
	private TextView oldPriceView;
	@View(R.id.tvCouponNewPrice)
	private TextView newPriceView;
	@View(R.id.tvCouponDaysTimeValid)
	private TextView daysValidView;


	private Promotion coupon;
	private WeakReference controllerRef;

	@Resolve
	private void onResolve() {
		// Uses the first image of the coupon's place as the header avatar, so the place needs at
		// least one image.
		this.authorImageView.setImageURI(ApiClient.getBaseUrl() + this.coupon.place.images.get(0).url);
		this.authorNameView.setText(this.coupon.place.name);
		// semi-transparent black overlay over the coupon image
		this.couponImageView.setColorFilter(1509949440, PorterDuff.Mode.SRC_ATOP);
		this.couponImageView.setImageURI(ApiClient.getBaseUrl() + this.coupon.image.url);
		this.titleView.setText(this.coupon.name);
		// Both prices go through the same money string template, so they read alike apart from the
		// strike-through.
		this.oldPriceView.setText(App.getInstance().getString(R.string.cost_money_template, this.coupon.price));
		// strike through the old price
		this.oldPriceView.setPaintFlags(this.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		this.newPriceView.setText(App.getInstance().getString(R.string.cost_money_template, this.coupon.discountPrice));
		// Uses whole-number long math. For example, price 300 and discountPrice 200 give 20000 /
		// 300 = 66, and 100 - 66 = 34 %. Because the division truncates, the shown figure is equal
		// to or less than one point above the exact value. A price of 0 makes the division throw.
		int disc = (int)(100L - this.coupon.discountPrice * 100L / this.coupon.price);
		this.discountPercentView.setText(String.valueOf(disc) + " %");
		// Puts the sand-clock icon to the left of the expiry text.
		this.daysValidView.setCompoundDrawablesWithIntrinsicBounds(AppCompatDrawableManager.get().getDrawable(App.getInstance(), R.drawable.ic_sand_clock), null, null, null);

		try {
			// validToTime is read as "hours:minutes". Its hour and minute are laid onto the parsed
			// validToDate with seconds set to zero, so a date D with "18:30" becomes D 18:30:00 in
			// the default time zone. That moment is what the expiry text counts down to.
			String[] timeParts = this.coupon.validToTime.split(":");
			Calendar c = Calendar.getInstance();
			c.setTime(TimeUtils.dateFormat.parse(this.coupon.validToDate));
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
			c.set(Calendar.SECOND, 0);
			TimeUtils.setExpiryText(c, this.daysValidView);
		} catch (ParseException e) {
			// Only a date parse failure is caught and logged, and the expiry text then keeps its
			// layout value; a malformed time string raises an unchecked exception instead.
			e.printStackTrace();
		}

	}

	@Click(R.id.acvCouponRoot)
	private void onCouponClick() {
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			// The coupon travels as a Parcelable under the key "CouponController.coupon".
			CouponController couponController = new CouponController((new BundleBuilder((new Bundle())).putParcelable("CouponController.coupon", this.coupon)).bundle);
			((BaseController)this.controllerRef.get()).startControllerTransition(couponController);
		}

	}

	@Click(R.id.layCouponHeaderAuthor)
	private void onHeaderClick() {
		// The header opens a PlaceController built without arguments, so this coupon's place is
		// not passed to it.
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			((BaseController)this.controllerRef.get()).startControllerTransition(new PlaceController());
		}

	}

	public CouponHolder(Promotion coupon, BaseController controller) {
		super();
		this.coupon = coupon;
		this.controllerRef = new WeakReference(controller);
	}
}
