/*
 * Checks the SMS code for a phone number passed in the arguments, and lets the user ask for a new
 * code once a one-minute countdown ends. A correct code stores the returned user. It then opens
 * profile filling when the user has no profile, or MainActivity otherwise. The countdown is
 * created and started in loadContent, restarted after each successful resend and cancelled in
 * onDestroyView.
 */
package com.tallenor.android.ui.controller.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.main.MainActivity;

import unnamed.AuthResponse;
import unnamed.AuthResponseGuard;
import unnamed.BaseResponseGuard;
import unnamed.ApiClient;
import unnamed.Session;
import unnamed.DialogHelper;
import unnamed.TimeUtils;
import unnamed.NetworkClient;
import unnamed.EnterCodeLoadingConsumer;
import unnamed.EnterCodeDismissAction;
import unnamed.EnterCodeShowProgressConsumer;
import unnamed.EnterCodeDismissProgressConsumer;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import com.bluelinelabs.conductor.Controller;

public class EnterCodeController extends BaseController
{
	@BindView(R.id.etCode)
	EditText etCode;

	@BindView(R.id.btnSend)
	Button btnSend;

	@BindView(R.id.btnResendCode)
	Button btnResend;

	public ProgressDialog progressDialog;

	/**
	 * Prefixed number read from the arguments and sent with both the activation and the resend
	 * requests.
	 */
	private String phone;

	/**
	 * Created in loadContent; onResendClicked and onDestroyView both use it, so they rely on
	 * loadContent having run.
	 */
	private CountDownTimer resendTimer;

	public EnterCodeController()
	{
		this(null);
	}

	public EnterCodeController(Bundle bundle)
	{
		super(bundle);

		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fragment_enter_code;
	}

	@Override
	protected final void initViews()
	{
		// Read with no default, so it is null when the key is absent.
		phone = getArgs().getString("EnterCodeController.phone");

		setTitleRes(R.string.enter_sms_code)
			.applyStatusBarInset()
			.showBackButton()
			.setAppBarElevation(2);

		// Done on the keyboard sends the code just like the send button.
		etCode.setOnEditorActionListener((v, actionId, event) ->
		{
			if (actionId == EditorInfo.IME_ACTION_DONE)
			{
				onSendClicked();
				return true;
			}
			return false;
		});
	}

	@Override
	protected final void loadContent()
	{
		// Resend becomes available after one minute, ticking every second
		resendTimer = new CountDownTimer(60000L, 1000L)
		{
			public void onTick(long millisUntilFinished)
			{
				// Checked because unbind sets btnResend to null while the timer can still be
				// ticking.
				if (btnResend != null)
				{
					btnResend.setText(getFormattedString(
						R.string.code_repeat_across, TimeUtils.formatDuration(millisUntilFinished)));
				}
			}

			public void onFinish()
			{
				if (btnResend != null)
				{
					btnResend.setText(R.string.resend_code);
					// Only the finish re-enables resend; a successful resend disables it again.
					btnResend.setEnabled(true);
				}
			}
		};
		resendTimer.start();
		showKeyboard(etCode);
	}

	@OnClick
	protected void onSendClicked()
	{
		if (!NetworkClient.isNetworkAvailable())
		{
			showNoConnectionError();
			return;
		}

		boolean isValid = true;
		// Fewer than 4 characters, for example "123", shows a message and sends nothing.
		if (TextUtils.isEmpty(etCode.getText()) ||
			etCode.getText().length() < 4)
		{
			DialogHelper.showMessage(getActivity(), R.string.not_entered_code, null);
			isValid = false;
		}
		if (!isValid) return;

		String code = etCode.getText().toString();
		FormBody requestParams = new FormBody.Builder()
			.add("phone", phone)
			.add("code", code)
			.add("device_type", "android")
			.build();
		// device_type is always "android". Errors, including ones thrown in doOnSuccess, go to
		// this controller.
		ApiClient.getApi().activateCode(requestParams)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(AuthResponseGuard.INSTANCE)
			.doOnSubscribe(new EnterCodeLoadingConsumer(this))
			.doFinally(new EnterCodeDismissAction(this))
			.compose(RxControllerLifecycle.bindController(lifecycleProvider))
			.subscribe((Consumer<AuthResponse>) authResponse ->
			{
				// The user is stored before either navigation. With no profile, this screen is
				// left through goBack before FillProfileDataController is opened.
				Session.storeUser(authResponse);
				if (authResponse.data.user.profile == null)
				{
					goBack();
					startControllerTransition(new FillProfileDataController());
				}
				else
				{
					startActivityAndFinish(MainActivity.class);
				}
			}, this);
	}

	@OnClick
	protected void onResendClicked()
	{
		// Without a network it returns silently, unlike onSendClicked, which shows an error.
		if (!NetworkClient.isNetworkAvailable())
		{
			return;
		}

		ApiClient.getApi().resendCode(phone)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(BaseResponseGuard.INSTANCE)
			.doOnSubscribe(new EnterCodeShowProgressConsumer(this))
			.doFinally(new EnterCodeDismissProgressConsumer(this))
			.compose(RxControllerLifecycle.bindController(lifecycleProvider))
			.subscribe(response ->
			{
				// Success disables resend and runs the countdown again for another minute.
				btnResend.setEnabled(false);
				resendTimer.start();
				showToast(R.string.code_resended);
			}, this);
	}

	@Override
	protected final void onDestroyView(View view)
	{
		// Cancelled before the view goes away so that no more ticks arrive for it.
		resendTimer.cancel();
		super.onDestroyView(view);
	}
}
