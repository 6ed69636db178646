/*
 * Shows one cart line: the product image, the name, a multi-line summary of the chosen variant and
 * options with bold labels, the add-on and variant prices in roubles, and the count. The plus and
 * minus buttons send the item's product and variant ids to the weakly held cart controller.
 * buildAddonsText also hides the add-on price view when no options are chosen, so it has to run
 * inside onResolve after the views are bound.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.CartController;

import java.lang.ref.WeakReference;
import java.util.Iterator;

@Layout(R.layout.item_cart_item)
@NonReusable
public final class CartItemHolder {
	@View(R.id.ivCartItemImage)
	private SimpleDraweeView imageView;
	@View(R.id.tvCartItemName)
	private TextView nameView;
	@View(R.id.tvCartItemAddons)
	private TextView addonsView;
	@View(R.id.tvCartItemPrice)
	private TextView priceView;
	@View(R.id.tvCartItemCount)
	private TextView countView;
	@View(R.id.tvCartItemAddonsPrice)
	private TextView addonsPriceView;


	private CartItem item;
	private WeakReference controllerRef;

	@Resolve
	private void onResolve() {
		// The image is loaded only when a relative url is present; otherwise the view keeps
		// whatever its layout shows.
		if(!TextUtils.isEmpty(this.item.details.image.url)) {
			this.imageView.setImageURI(ApiClient.getBaseUrl() + this.item.details.image.url);
		}

		this.nameView.setText(this.item.details.name);
		this.addonsView.setText(this.buildAddonsText());
		// Both prices are shown as raw numbers followed by the rouble suffix, with no formatting.
		this.addonsPriceView.setText(this.item.addonsPrice + " руб.");

		this.priceView.setText(this.item.variant.price + " руб.");
		this.countView.setText(String.valueOf(this.item.count));
	}

	/**
	 * Builds text such as "Вариант: Large" followed by one line per option group, e.g. "Sauce:
	 * ketchup, mayo." for two values. It then makes the variant label and each "group name:" label
	 * bold by searching the built string for them.
	 */
	private final Spannable buildAddonsText() {
		StringBuilder builder = new StringBuilder();
		String variantLabel = "Вариант: ";
		builder.append(variantLabel).append(this.item.variant.name);
		Iterator iterator;
		// With no options chosen there is no add-on price to show, so that view is removed from
		// the layout.
		if(!this.item.options.isEmpty()) {
			iterator = this.item.options.iterator();

			while(iterator.hasNext()) {
				ProductOption option = (ProductOption)iterator.next();
				builder.append("\n");
				builder.append(option.name).append(": ");

				for(int i = 0; i < option.options.size(); ++i) {
					String value = option.options.get(i).name;
					builder.append(value);
					// Values are separated by commas, and the check below adds a period after the
					// last value, so a group with one value prints "value.". A group with no
					// values prints only "name: ".
					if(i != option.options.size() - 1) {
						value = ", ";
						builder.append(value);
					}

					if(i == option.options.size() - 1) {
						value = ".";
						builder.append(value);
					}
				}
			}
		} else {
			this.addonsPriceView.setVisibility(android.view.View.GONE);
		}

		Spannable text = new SpannableString(builder.toString());
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		// The label is appended first, so start is 0.
		int start = builder.indexOf(variantLabel);
		// 8 is the length of the variant label including its colon
		int end = start + 8;
		text.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		iterator = this.item.options.iterator();

		while(iterator.hasNext()) {
			ProductOption option = (ProductOption)iterator.next();
			StyleSpan optionSpan = new StyleSpan(Typeface.BOLD);
			String value = option.name + ":";
			int length = value.length();
			// indexOf returns the first match anywhere in the text, so the bold span covers the
			// earliest place where "name:" appears.
			int optionStart = builder.indexOf(value);
			int optionEnd = length + optionStart;
			text.setSpan(optionSpan, optionStart, optionEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		return text;
	}

	@Click(R.id.btnCartIncreaseItem)
	private void onIncClick() {
		// Both the reference and its target are checked, because the controller may have been
		// collected while this row is still shown.
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			((CartController)this.controllerRef.get()).addToCart(this.item.productId, this.item.variantId);
		}

	}

	@Click(R.id.btnCartDecreaseItem)
	private void onDecClick() {
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			((CartController)this.controllerRef.get()).removeFromCart(this.item.productId, this.item.variantId);
		}

	}

	public CartItemHolder(CartItem item, CartController controller) {
		super();
		this.item = item;
		this.controllerRef = new WeakReference(controller);
	}
}
