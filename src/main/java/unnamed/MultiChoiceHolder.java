/*
 * Shows one selectable add-on option as a checkable row, labelled like "Cheese - 50 руб", starting
 * in the given checked state. Taps flip the state through MultiChoiceClickListener. The current
 * choice is kept only in the view's checked flag, not in this holder.
 */
package unnamed;

import android.widget.CheckedTextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_dialog_multichoice)
@NonReusable
public final class MultiChoiceHolder {
	@View(R.id.tvText)
	public CheckedTextView textView;

	private final OptionValue option;
	private final boolean checked;

	@Resolve
	private void onResolve() {
		this.textView.setText(this.option.name + " - " + this.option.value + " руб");
		this.textView.setChecked(this.checked);
		this.textView.setOnClickListener(new MultiChoiceClickListener(this));
	}

	public MultiChoiceHolder(OptionValue option, boolean checked) {
		super();
		this.option = option;
		this.checked = checked;
	}
}
