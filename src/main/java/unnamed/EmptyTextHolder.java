/*
 * Shows a single message as a list row. The coupons and history lists use it when a response has
 * no items. The text is fixed at construction and set on bind.
 */
package unnamed;

import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_empty_center_text)
@NonReusable
public final class EmptyTextHolder {
	@View(R.id.tvEmpty)
	private TextView textView;
	private String text;

	@Resolve
	private void onResolve() {
		this.textView.setText(this.text);
	}

	public EmptyTextHolder(String text) {
		super();
		this.text = text;
	}
}
