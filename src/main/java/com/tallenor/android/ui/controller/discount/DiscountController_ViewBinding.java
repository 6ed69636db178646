/*
 * Connects DiscountController to its layout. It stores the QR image, the code text and the hint
 * text in the controller's fields, and routes taps and long presses on the code text to
 * onCodeClicked and onCodeLongClicked. unbind undoes all of this and may run only once; a second
 * call throws IllegalStateException.
 */
package com.tallenor.android.ui.controller.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscountController_ViewBinding extends BaseController_ViewBinding
{
	private DiscountController target;

	/**
	 * Kept so unbind can remove both listeners from the code text.
	 */
	private View codeView;

	public DiscountController_ViewBinding(DiscountController target, View source)
	{
		super(target, source);

		this.target = target;

		target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQrDiscountCode, "field 'ivQr'", ImageView.class);
		View codeView = Utils.findRequiredView(source, R.id.tvDiscountCode, "field 'tvCode', method 'onCodeClicked', and method 'onCodeLongClicked'");
		target.tvCode = Utils.castView(codeView, R.id.tvDiscountCode, "field 'tvCode'", TextView.class);
		this.codeView = codeView;
		// The debouncing listener merges rapid repeated taps into one call.
		codeView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onCodeClicked();
			}
		});
		codeView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public final boolean onLongClick(View view)
			{
				// The controller's return value decides whether the long press is consumed.
				return target.onCodeLongClicked();
			}
		});
		target.tvShowCode = Utils.findRequiredViewAsType(source, R.id.tvShowCode, "field 'tvShowCode'", TextView.class);
	}

	@Override
	public final void unbind()
	{
		DiscountController target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so that a later unbind fails the null check above.
		this.target = null;

		target.ivQr = null;
		target.tvCode = null;
		target.tvShowCode = null;

		codeView.setOnClickListener(null);
		codeView.setOnLongClickListener(null);
		codeView = null;

		super.unbind();
	}
}
