/*
 * Draws a divider row whose left margin, in pixels, is set per instance and applied when the row
 * binds.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_list_divider)
@NonReusable
public final class DividerHolder {
	@View(R.id.viewDivider)
	private android.view.View dividerView;

	private int leftMargin;

	@Resolve
	private void onResolve() {
		// The cast relies on the divider view being the row's root inside the RecyclerView.
		// Setting the params back makes the view lay out again with the new margin.
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)this.dividerView.getLayoutParams();
		params.leftMargin = this.leftMargin;
		this.dividerView.setLayoutParams(params);
	}

	public DividerHolder(int leftMargin) {
		super();
		this.leftMargin = leftMargin;
	}
}
