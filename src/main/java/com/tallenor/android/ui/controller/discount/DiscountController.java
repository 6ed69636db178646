/*
 * Shows a numeric code as a QR image and as text. initViews reads the arguments to pick where the
 * code comes from: a code passed in directly, an invite code fetched for a place id, or the user's
 * own discount code fetched from the API. loadContent builds the fade animator and sizes the QR
 * before any of these paths reaches showCode, which renders the bitmap, sets the text and starts
 * the fade. Tapping the code copies it and a long press shares it, both only once the text is
 * non-empty.
 */
package com.tallenor.android.ui.controller.discount;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.main.MainActivity;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

import unnamed.ApiClient;
import unnamed.PlaceSetting;
import unnamed.BonusCodeResponse;
import unnamed.QrEncoder;

public class DiscountController extends BaseController
{
	@BindView(R.id.ivQrDiscountCode)
	protected ImageView ivQr;

	@BindView(R.id.tvDiscountCode)
	protected TextView tvCode;

	@BindView(R.id.tvShowCode)
	protected TextView tvShowCode;

	/**
	 * Created in loadContent and started by showCode, so showCode must not run before loadContent.
	 */
	private ValueAnimator fadeAnimator;
	/**
	 * Edge length in pixels of the square QR; it stays 0 until loadContent measures the display.
	 */
	private int qrSize = 0;
	/**
	 * -1 means no place was passed; together with discountCode it decides where the code comes
	 * from.
	 */
	private long placeId = -1;
	/**
	 * Stays null when the argument is absent or matches neither enum name; null selects the
	 * code-only share text.
	 */
	private PlaceSetting.BonusType bonusType = null;
	/**
	 * Inserted as given into the share template; "0" when it is not passed.
	 */
	private String discount = "0";
	/**
	 * -1 means there is no ready code; any other value is shown without a network call.
	 */
	private long discountCode = -1;

	public DiscountController()
	{
		this(null);
	}

	public DiscountController(Bundle bundle)
	{
		super(bundle);
		// RETAIN_DETACH keeps the view alive while the controller is detached, so the shown QR and
		// text are kept.
		setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fragment_discount;
	}

	@Override
	protected final void initViews()
	{
		placeId = getArgs().getLong("DiscountController.placeId", -1);
		String placeName = getArgs().getString("DiscountController.placeName", null);
		// The stored string is compared with each enum's toString, so the caller must write it
		// with those exact names.
		if (getArgs().containsKey("DiscountController.bonusType"))
		{
			if (getArgs().getString("DiscountController.bonusType", null)
				.equals(PlaceSetting.BonusType.Discount.toString()))
			{
				bonusType = PlaceSetting.BonusType.Discount;
			}
			else if (getArgs().getString("DiscountController.bonusType", null)
				.equals(PlaceSetting.BonusType.Cashback.toString()))
			{
				bonusType = PlaceSetting.BonusType.Cashback;
			}
		}
		discount = getArgs().getString("DiscountController.discount", "0");
		discountCode = getArgs().getLong("DiscountController.code", -1);
		// A ready code gets the generic title and a back button. No place id gets the generic
		// title without a back button. Otherwise the place name becomes the title and the hint
		// switches to showing the code for a user.
		if (discountCode != -1)
		{
			setTitleRes(R.string.discount)
				.applyStatusBarInset()
				.showBackButton();
		}
		else if (placeId == -1)
		{
			setTitleRes(R.string.discount)
				.applyStatusBarInset();
		}
		else
		{
			setTitle(placeName)
				.applyStatusBarInset()
				.showBackButton();
			tvShowCode.setText(R.string.show_code_for_user);
		}
	}

	@Override
	protected final void loadContent()
	{
		fadeAnimator = ValueAnimator.ofFloat(0, 1);
		fadeAnimator.setDuration(150);
		fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Each frame sets the same alpha on the image and the text, fading both from 0 to 1 over
		// 150 ms.
		fadeAnimator.addUpdateListener((animation) ->
		{
			float value = (float) animation.getAnimatedValue();
			try
			{
				ivQr.setAlpha(value);
				tvCode.setAlpha(value);
			}
			catch (Exception e)
			{
			}
		});

		// Display size in pixels, read through the window manager of the host activity.
		final Display display = ((WindowManager) getActivity()
			.getSystemService(Context.WINDOW_SERVICE))
			.getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		int realWidth = size.x;
		int realHeight = size.y;
		// The QR code takes three quarters of the smaller screen side
		int smallest = realWidth < realHeight ? realWidth : realHeight;
		// Example: a 1080 x 1920 display gives smallest 1080, so qrSize is 810.
		qrSize = (smallest * 3) / 4;
		if (discountCode != -1)
		{
			showCode(String.valueOf(discountCode));
		}
		else if (placeId != -1)
		{
			// The place id goes as a form field; flatMap turns the returned code into a string
			// before showCode receives it.
			FormBody requestParams = new FormBody.Builder()
				.add("place_id", String.valueOf(placeId))
				.build();
			// doOnSuccess throws on an error response, so it reaches this controller, the error
			// consumer, instead of showCode.
			Single<BonusCodeResponse> inviteStream = ApiClient.getApi().invite(requestParams)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess((r) ->
				{
					if (r.hasError())
						throw new Exception(r.getErrorMessage());
				});
			Function<BonusCodeResponse, SingleSource<String>> mapper = response -> Single.just(
				String.valueOf(response.data.code)
			);
			// bindController disposes the subscription at the matching lifecycle event, so
			// showCode is not called after that.
			inviteStream.flatMap(mapper)
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe(this::showCode, this);
		}
		else
		{
			// With neither a code nor a place id, the user's own code is fetched, and it is shown
			// only when data.joined is true.
			ApiClient.getApi().getDiscountCode()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess((r) ->
				{
					if (r.hasError())
						throw new Exception(r.getErrorMessage());
				})
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe(response ->
				{
					if (response.data.joined)
					{
						showCode(String.valueOf(response.data.number));
					}
					else
					{
						// Not joined: a short snackbar appears and the host, which must be a
						// MainActivity for this cast, switches to the start-game tab.
						Snackbar.make(getActivity().findViewById(android.R.id.content),
							R.string.you_not_joined, Snackbar.LENGTH_SHORT).show();
						((MainActivity) getActivity()).selectTab(R.id.action_start_game);
					}
				}, this);
		}
	}

	/**
	 * Encodes code into a qrSize square bitmap, then sets the text and starts the fade. The text
	 * and fade still happen when encoding throws WriterException, in which case the image keeps
	 * what it showed before.
	 */
	private void showCode(String code)
	{
		Bitmap bitmap = null;
		QrEncoder qrEncoder = new QrEncoder(code, null,
			"TEXT_TYPE", qrSize);
		try
		{
			// An invalid encoder leaves bitmap null, so the image is cleared.
			if (qrEncoder.valid)
			{
				CharSequence contentsToEncode = qrEncoder.content;
				Map<EncodeHintType, Object> hints = null;
				String encoding = null;
				// Content outside Latin-1 needs an explicit UTF-8 hint
				for (int i = 0; i < contentsToEncode.length(); i++) {
					// Example: a character such as U+0416 is above 0xFF and adds a CHARACTER_SET
					// hint; for plain ASCII digits hints stays null and the writer uses its
					// default.
					if (contentsToEncode.charAt(i) > 0xFF) {
						encoding = "UTF-8";
						break;
					}
				}
				if (encoding != null) {
					hints = new EnumMap<>(EncodeHintType.class);
					hints.put(EncodeHintType.CHARACTER_SET, encoding);
				}
				MultiFormatWriter writer = new MultiFormatWriter();
				BitMatrix result = writer.encode(qrEncoder.content, qrEncoder.format, qrEncoder.size, qrEncoder.size, hints);
				int width = result.getWidth();
				int height = result.getHeight();
				// Row-major ARGB array: module (x, y) goes to y * width + x, so x 5, y 2 in an
				// 810-wide matrix lands at 1625. Set modules are black and the rest white.
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					int offset = y * width;
					for (int x = 0; x < width; x++) {
						pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
					}
				}
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			}
			ivQr.setImageBitmap(bitmap);
		}
		catch (WriterException e)
		{
		}
		tvCode.setText(code);
		fadeAnimator.start();
	}

	@OnClick
	protected void onCodeClicked()
	{
		// Copies only after a code has been shown, with the clip labelled "invite_code".
		if (tvCode.getText().length() != 0)
		{
			CharSequence text = tvCode.getText();
			ClipboardManager clipboard = (ClipboardManager) App
				.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("invite_code", text);
			clipboard.setPrimaryClip(clip);
			showToast(R.string.code_copied);
		}
	}

	@OnLongClick
	protected boolean onCodeLongClicked()
	{
		// Returning false leaves the long press unconsumed while no code is shown.
		if (tvCode.getText().length() == 0)
		{
			return false;
		}

		String bonusName = "";
		if (bonusType == PlaceSetting.BonusType.Discount)
		{
			bonusName = App.getInstance().getString(R.string.share_discount);
		}
		else if (bonusType == PlaceSetting.BonusType.Cashback)
		{
			bonusName = App.getInstance().getString(R.string.cashback);
		}

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// With no bonus type the template gets only the code. Otherwise it gets the discount, the
		// code and the bonus name, which stays empty for a type matched by neither branch above.
		if (bonusType == null)
		{
			sendIntent.putExtra(Intent.EXTRA_TEXT, getFormattedString(R.string.share_only_code_template,
				tvCode.getText().toString()));
		}
		else
		{
			sendIntent.putExtra(Intent.EXTRA_TEXT, getFormattedString(R.string.share_code_template,
				discount, tvCode.getText().toString(), bonusName));
		}
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, App.getInstance().getString(R.string.send_to)));
		// Returning true consumes the long press, so the click handler does not also copy the
		// code.
		return true;
	}
}
