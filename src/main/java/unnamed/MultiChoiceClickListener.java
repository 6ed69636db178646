/*
 * Flips the checked state of a multi-choice row's text view on each tap, reaching the view through
 * the holder's public field.
 */
package unnamed;

import android.view.View;

final class MultiChoiceClickListener implements View.OnClickListener {
	private final MultiChoiceHolder holder;

	@Override
	public final void onClick(View view) {
		if(holder.textView.isChecked()) {
			holder.textView.setChecked(false);
		} else {
			holder.textView.setChecked(true);
		}

	}

	MultiChoiceClickListener(MultiChoiceHolder holder) {
		this.holder = holder;
	}
}
