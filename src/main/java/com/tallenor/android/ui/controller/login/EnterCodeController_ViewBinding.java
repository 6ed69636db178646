/*
 * Connects EnterCodeController to its layout. The code field, the send button and the resend
 * button fill the controller's fields, and the two buttons call onSendClicked and onResendClicked
 * through debouncing click listeners. unbind nulls those fields, removes the listeners and fails
 * if it is called a second time. Because btnResend is nulled here, the controller's countdown
 * checks it for null.
 */
package com.tallenor.android.ui.controller.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterCodeController_ViewBinding extends BaseController_ViewBinding
{
	private EnterCodeController target;

	private View sendButton;
	private View resendButton;

	public EnterCodeController_ViewBinding(EnterCodeController target, View source)
	{
		super(target, source);

		this.target = target;

		target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
		// One lookup serves both the field and the listener, and castView requires the view to be
		// a Button.
		View sendButton = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSendClicked'");
		target.btnSend = Utils.castView(sendButton, R.id.btnSend, "field 'btnSend'", Button.class);
		this.sendButton = sendButton;
		sendButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onSendClicked();
			}
		});
		View resendButton = Utils.findRequiredView(source, R.id.btnResendCode, "field 'btnResend' and method 'onResendClicked'");
		target.btnResend = Utils.castView(resendButton, R.id.btnResendCode, "field 'btnResend'", Button.class);
		this.resendButton = resendButton;
		resendButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onResendClicked();
			}
		});
	}

	@Override
	public final void unbind()
	{
		EnterCodeController target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etCode = null;
		target.btnSend = null;
		// After this, the controller's countdown callbacks see a null btnResend and skip updating
		// it.
		target.btnResend = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// into the released controller.
		sendButton.setOnClickListener(null);
		sendButton = null;
		resendButton.setOnClickListener(null);
		resendButton = null;

		super.unbind();
	}
}
