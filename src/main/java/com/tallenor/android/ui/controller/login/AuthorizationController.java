/*
 * Collects a phone number and starts either a login or a registration request, both behind the
 * same checks: network available and at least 9 raw digits. The number sent is the raw input with
 * the fixed "+375" prefix in front. Each request's progress, result and error are handled by
 * separate helper objects built with this controller, and errors go to the controller itself.
 * openEnterCodeScreen passes the same prefixed number on to EnterCodeController.
 */
package com.tallenor.android.ui.controller.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import unnamed.CommonResponseGuard;
import unnamed.StatusResponseGuard;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.BundleBuilder;
import unnamed.NetworkClient;
import unnamed.AuthLoadingConsumer;
import unnamed.AuthDismissAction;
import unnamed.AuthRefreshConsumer;
import unnamed.AuthProgressConsumer;
import unnamed.AuthProgressDismissAction;
import unnamed.AuthRetryConsumer;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import com.bluelinelabs.conductor.Controller;

public class AuthorizationController extends BaseController
{
	@BindView(R.id.etPhone)
	MaskedEditText etPhone;
	public ProgressDialog progressDialog;

	public AuthorizationController()
	{
		// RETAIN_DETACH keeps the view alive while the controller is detached, so the typed number
		// is kept.
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fragment_authorization;
	}

	@Override
	protected final void initViews()
	{
		// The keyboard's Done action works like the sign-in button; returning true marks the
		// action as handled.
		etPhone.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				onSignInClick();

				return true;
			}
			return false;
		});
	}

	@Override
	protected final void loadContent()
	{
	}

	@OnClick
	protected void onSignInClick() {
		hideKeyboard();

		if (!NetworkClient.isNetworkAvailable()) {
			showNoConnectionError();
			return;
		}

		// getRawText is the input without mask characters. For example, 8 digits is rejected with
		// an error dialog and no request is made.
		if (etPhone.getRawText().length() < 9) {
			DialogHelper.showError(getActivity(), R.string.please_fill_valid_phone);
			return;
		}

		String phone = "+375" + etPhone.getRawText();

		FormBody requestParams = new FormBody.Builder()
			.add("phone", phone)
			.build();
		// The doOnSubscribe and doFinally helpers bracket the request, and doFinally runs after
		// success, error or disposal. Errors, including ones thrown in doOnSuccess, reach this
		// controller.
		ApiClient.getApi().login(requestParams)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(StatusResponseGuard.INSTANCE)
			.doOnSubscribe(new AuthLoadingConsumer(this))
			.doFinally(new AuthDismissAction(this))
			.compose(RxControllerLifecycle.bindController(lifecycleProvider))
			.subscribe(new AuthRefreshConsumer(this), this);
	}

	@OnClick
	protected void onSignUpClick()
	{
		hideKeyboard();

		if (!NetworkClient.isNetworkAvailable())
		{
			showNoConnectionError();
			return;
		}

		if (etPhone.getRawText().length() < 9)
		{
			DialogHelper.showError(getActivity(), R.string.please_fill_valid_phone);
			return;
		}
		String phone = "+375" + etPhone.getRawText();

		FormBody requestParams = new FormBody.Builder()
			.add("phone", phone)
			.build();
		// Same checks and flow as sign-in, but it calls the register endpoint with a different set
		// of helpers.
		ApiClient.getApi().register(requestParams)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(CommonResponseGuard.INSTANCE)
			.doOnSubscribe(new AuthProgressConsumer(this))
			.doFinally(new AuthProgressDismissAction(this))
			.compose(RxControllerLifecycle.bindController(lifecycleProvider))
			.subscribe(new AuthRetryConsumer(this), this);
	}

	public final void openEnterCodeScreen() {
		// The bundle key must match the one EnterCodeController.initViews reads. The number is
		// rebuilt from whatever the field holds when this runs.
		BaseController controller = new EnterCodeController(new BundleBuilder(new Bundle())
			.putString("EnterCodeController.phone", "+375" + etPhone.getRawText()).bundle);
		startControllerTransition(controller);
	}

	@Override
	protected final void onViewBound(View view)
	{
		super.onViewBound(view);

		// Hides the keyboard after binding, so it is not open when the screen appears.
		hideKeyboard();
	}
}
