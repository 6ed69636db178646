/*
 * Collects a delivery address in four steps (city, street, house, apartment), each a
 * DeliveryProgressView tagged 1 to 4 in that order. A click reads the tag. The city step loads a
 * list from the server for DeliveryChoiceConsumer, and the other steps open a text dialog whose OK
 * handler is DeliveryAddressClickListener. setFieldValue stores a value and activates the next
 * step, and storing the apartment enables the next button. onNextClicked packs the four values
 * into DeliveryData and opens PaymentDetailsController.
 */
package com.tallenor.android.ui.controller.cart;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.StringListResponseGuard;
import unnamed.ApiClient;
import unnamed.BundleBuilder;
import unnamed.DeliveryAddressClickListener;
import unnamed.DeliveryChoiceConsumer;
import unnamed.DeliveryData;
import unnamed.DeliveryDismissAction;
import unnamed.DeliveryLoadingConsumer;
import unnamed.DeliveryProgressView;
import unnamed.FieldExtractor;

public class DeliveryController extends BaseController implements View.OnClickListener {

    @BindView(R.id.llProgressContainer)
    LinearLayout llProgressContainer;

    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Created in initViews, not bound from the layout. Their tags are the step numbers that
     * onClick and setFieldValue switch on.
     */
    private DeliveryProgressView cityField;
    private DeliveryProgressView streetField;
    private DeliveryProgressView houseField;
    private DeliveryProgressView apartmentField;

    public ProgressDialog progressDialog;

    public DeliveryController() {
        this(null);
    }

    public DeliveryController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the filled-in steps when PaymentDetailsController is pushed on top
        // and the user comes back.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_delivery_details;
    }

    @Override public final void initViews() {
        setTitleRes(R.string.delivery_details)
                .applyStatusBarInset()
                .showBackButton()
                .setAppBarElevation(2);

        // The tag is stored as a boxed Integer, which onClick casts back.
        cityField = new DeliveryProgressView(getActivity());
        cityField.setTag(1);
        cityField.setOnClickListener(this);
        streetField = new DeliveryProgressView(getActivity());
        streetField.setTag(2);
        streetField.setOnClickListener(this);
        houseField = new DeliveryProgressView(getActivity());
        houseField.setTag(3);
        houseField.setOnClickListener(this);
        apartmentField = new DeliveryProgressView(getActivity());
        apartmentField.setTag(4);
        apartmentField.setOnClickListener(this);

        // Added in step order, so the list reads from city at the top to apartment at the bottom.
        llProgressContainer.addView(cityField);
        llProgressContainer.addView(streetField);
        llProgressContainer.addView(houseField);
        llProgressContainer.addView(apartmentField);
    }

    @Override public final void loadContent() {
        // Only the first and last steps get an explicit position; the middle two keep the view's
        // default.
        cityField.setPosition(DeliveryProgressView.ProgressPosition.FIRST);
        cityField.setTitle(R.string.pick_city);
        cityField.setValue(R.string.press_to_pick_city);

        streetField.setTitle(R.string.pick_street);
        streetField.setValue(R.string.press_to_pick_street);

        houseField.setTitle(R.string.pick_house);
        houseField.setValue(R.string.press_to_pick_house);

        apartmentField.setPosition(DeliveryProgressView.ProgressPosition.LAST);
        apartmentField.setTitle(R.string.pick_apartment);
        apartmentField.setValue(R.string.press_to_pick_apartment);

        // Only the city step starts enabled and active, and setFieldValue turns on each later
        // step.
        cityField.setState(true);
        cityField.setActive(true);
    }

    @Override public void onClick(View v) {
        // A new EditText and dialog builder are made on every click, so no text carries over
        // between dialogs.
        EditText editText = new EditText(getActivity());
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Posted so that focus and the keyboard are requested after the dialog has attached the
        // field.
        editText.post(() -> showKeyboard(editText));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())
            .setView(editText)
            .setPositiveButton(R.string.ok, new DeliveryAddressClickListener(this, v, editText))
            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
            .setCancelable(false);
        // Every view using this listener has an Integer tag from initViews.
        switch ((Integer) v.getTag()) {
            case 1 :
                // The city step never shows dialogBuilder. The server's list, after the response
                // check and FieldExtractor, goes to DeliveryChoiceConsumer along with the clicked
                // view.
                ApiClient.getApi().getCities()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(StringListResponseGuard.INSTANCE)
                        .doOnSubscribe(new DeliveryLoadingConsumer(this))
                        .doOnTerminate(new DeliveryDismissAction(this))
                        .map(FieldExtractor.INSTANCE)
                        .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                        .subscribe(new DeliveryChoiceConsumer(this, v), this);
                break;
            case 2 :
                dialogBuilder.setTitle(R.string.pick_street).show();
                break;
            case 3 :
                dialogBuilder.setTitle(R.string.pick_house).show();
                break;
            case 4 :
                // The apartment step switches the field to number input before the dialog is
                // shown.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialogBuilder.setTitle(R.string.pick_apartment).show();
                break;
            default:
                break;
        }
    }

    public static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Empty or null text is ignored. So is text equal to the step's current value, which leaves
     * the next step untouched. Example: setFieldValue(1, "X") while another city is shown sets the
     * city, deactivates it, and enables and activates the street step.
     */
    public final void setFieldValue(int fieldId, String text) {
        if (!TextUtils.isEmpty(text)) {
            switch (fieldId) {
                case 1:
                    if (!text.equals(cityField.getValue())) {
                        cityField.setValue(text);
                        cityField.setActive(false);

                        streetField.setState(true);
                        streetField.setActive(true);
                    }
                    break;
                case 2:
                    if (!text.equals(streetField.getValue())) {
                        streetField.setValue(text);
                        streetField.setActive(false);

                        houseField.setState(true);
                        houseField.setActive(true);
                    }
                    break;
                case 3:
                    if (!text.equals(houseField.getValue())) {
                        houseField.setValue(text);
                        houseField.setActive(false);

                        apartmentField.setState(true);
                        apartmentField.setActive(true);
                    }
                    break;
                case 4:
                    if (!text.equals(apartmentField.getValue())) {
                        apartmentField.setValue(text);
                        apartmentField.setActive(false);
                        // The last step has no next step, so it enables the button instead.
                        btnNext.setEnabled(true);
                    }
                    break;
            }
        }
    }

    /**
     * Values are read straight from the four views, so each is whatever that step currently shows.
     */
    @OnClick protected void onNextClicked() {
        DeliveryData deliveryData = new DeliveryData(cityField.getValue(),
            streetField.getValue(), houseField.getValue(), apartmentField.getValue());

        // PaymentDetailsController reads the DeliveryData back under its own deliveryDataKey.
        Bundle args = new BundleBuilder(new Bundle())
            .putParcelable(PaymentDetailsController.deliveryDataKey, deliveryData)
            .bundle;

        startControllerTransition(new PaymentDetailsController(args));
    }

}
