package unnamed;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

/**
 * Empty row that keeps a gap of the given height in pixels between list sections.
 */
@Layout(R.layout.item_space)
@NonReusable
public final class SpaceRow {
	@View(R.id.viewSpace)
	private android.view.View spaceView;

	private int height;

	@Resolve
	private void onResolve() {
		android.view.ViewGroup.LayoutParams params = this.spaceView.getLayoutParams();
		params.height = this.height;
		this.spaceView.setLayoutParams(params);
	}

	public SpaceRow(int height) {
		super();
		this.height = height;
	}
}
