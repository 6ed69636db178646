/*
 * Connects AuthorizationController to its layout. The phone field goes into etPhone, and the
 * sign-in and sign-up buttons call onSignInClick and onSignUpClick through debouncing click
 * listeners. The button views are kept only so unbind can remove their listeners; unbind then
 * clears everything and throws if it runs twice.
 */
package com.tallenor.android.ui.controller.login;

import android.view.View;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorizationController_ViewBinding extends BaseController_ViewBinding
{
	private AuthorizationController target;

	/**
	 * Held only for unbind, since the controller has no fields for the buttons.
	 */
	private View signInButton;
	private View signUpButton;

	public AuthorizationController_ViewBinding(AuthorizationController target, View source)
	{
		super(target, source);

		this.target = target;

		target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", MaskedEditText.class);
		View signInButton = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onSignInClick'");
		this.signInButton = signInButton;
		signInButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onSignInClick();
			}
		});
		View signUpButton = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUpClick'");
		this.signUpButton = signUpButton;
		signUpButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View view)
			{
				target.onSignUpClick();
			}
		});
	}

	@Override
	public final void unbind()
	{
		AuthorizationController target = this.target;

		// A second unbind finds target null and fails instead of touching released views.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;

		signInButton.setOnClickListener(null);
		signInButton = null;
		signUpButton.setOnClickListener(null);
		signUpButton = null;

		super.unbind();
	}
}
