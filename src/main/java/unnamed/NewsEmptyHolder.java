/*
 * Shows a fixed message in the empty-news row layout. It works like EmptyTextHolder but binds to a
 * different layout.
 */
package unnamed;

import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_place_news_empty)
@NonReusable
public final class NewsEmptyHolder {
	@View(R.id.tvEmpty)
	private TextView textView;

	private String text;

	@Resolve
	private void onResolve() {
		this.textView.setText(this.text);
	}

	public NewsEmptyHolder(String text) {
		super();
		this.text = text;
	}
}
