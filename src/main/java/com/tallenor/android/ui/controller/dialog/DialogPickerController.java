/*
 * Shows a multiple-choice list and reports the positions the user ticks back to the controller
 * that opened it. newInstance packs the caller's holder position, the checked positions and the
 * options into the argument bundle. initViews reads that bundle back and sets up the list, and
 * loadContent then adds one MultiChoiceHolder per option. On OK, onOkClicked scans the holders in
 * the same order to collect the ticked positions, passes them to the target controller's
 * onItemsPicked, and closes the dialog.
 */
package com.tallenor.android.ui.controller.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;
import java.util.List;

import unnamed.BundleBuilder;
import unnamed.OnItemsPickedCallback;
import unnamed.OptionValue;
import unnamed.MultiChoiceHolder;

public class DialogPickerController extends BaseController {

    /**
     * Argument keys for the values that newInstance writes and initViews reads back.
     */
    private static final String KEY_PICKER_POSITION = "com.souqvision.ksquare.ui.controller.dialog.PickerDialogController.holderPosition";
    private static final String KEY_PICKER_CHECKED = "com.souqvision.ksquare.ui.controller.dialog.PickerDialogController.checkedItems";
    private static final String KEY_ITEMS = "com.souqvision.ksquare.ui.controller.dialog.PickerDialogController.items";

    @BindView(R.id.ph) PlaceHolderView ph;

    /**
     * This is the caller's own position value, passed back unchanged so the caller can tell which
     * of its rows the answer belongs to.
     */
    private int holderPosition;
    private ArrayList<Integer> checkedItems;
    private ArrayList<OptionValue> items;

    /**
     * Conductor rebuilds controllers through a public no-argument constructor, so this one passes
     * nulls and relies on the restored arguments instead.
     */
    public DialogPickerController() {
        this(null, null);
    }

    /**
     * The intersection bound makes the target both a controller and an OnItemsPickedCallback,
     * which is the cast that onOkClicked relies on.
     */
    private <T extends BaseController & OnItemsPickedCallback> DialogPickerController(T controller, Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while the controller is detached, so the ticked states
        // survive a detach and reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setTargetController(controller);
    }

    public static <T extends BaseController & OnItemsPickedCallback> DialogPickerController newInstance(T controller,
                                                                                                        int holderPosition,
                                                                                                        ArrayList<Integer> checkedItems,
                                                                                                        ArrayList<OptionValue> items) {
        // The capacity of three matches the three keys written here.
        BundleBuilder builder = new BundleBuilder(new Bundle(3))
                .putInt(KEY_PICKER_POSITION, holderPosition);
        // The integer list is put straight onto the builder's bundle, between the two chained
        // builder calls.
        builder.bundle.putIntegerArrayList(KEY_PICKER_CHECKED, checkedItems);
        Bundle bundle = builder.putParcelableList(KEY_ITEMS, items).bundle;
        return new DialogPickerController(controller, bundle);
    }

    @Override
    protected final void initViews() {
        // The arguments are read here rather than in the constructor, so the values come from the
        // bundle even after Conductor restores the controller.
        holderPosition = getArgs().getInt(KEY_PICKER_POSITION);
        checkedItems = getArgs().getIntegerArrayList(KEY_PICKER_CHECKED);
        items = getArgs().getParcelableArrayList(KEY_ITEMS);
        ph.getBuilder().setHasFixedSize(true).setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected final void loadContent() {
        // For example, checkedItems [0, 2] and three items give holders that are checked,
        // unchecked and checked. checkedItems must be non-null here, since the inner loop iterates
        // it.
        for (int i = 0; i < items.size(); i++) {
            // An item is checked when its position is among the checked positions
            boolean checked = false;
            for (Integer val : checkedItems)
                checked = val == i || checked;
            ph.addView(new MultiChoiceHolder(items.get(i), checked));
        }
    }

    @OnClick
    protected void onOkClicked() {
        List<Integer> checkedPositions = new ArrayList<>();
        // Resolver indexes equal item indexes because loadContent adds exactly one MultiChoiceHolder per
        // item, in order.
        for (int i = 0; i < ph.getViewResolverCount(); i++) {
            final MultiChoiceHolder selectionHolder = (MultiChoiceHolder) ph.getViewResolverAtPosition(i);
            if (selectionHolder.textView.isChecked())
                checkedPositions.add(i);
        }
        // The list is copied into an array, which is the form onItemsPicked takes. If nothing is
        // ticked, the array is empty.
        Integer[] positions = new Integer[checkedPositions.size()];
        checkedPositions.toArray(positions);
        // The cast holds because both constructors only accept a target that implements
        // OnItemsPickedCallback. A null target skips the callback, but the dialog still closes.
        final OnItemsPickedCallback callback = (OnItemsPickedCallback) getTargetController();
        if (callback != null)
            callback.onItemsPicked(holderPosition, positions);
        goBack();
    }

    @OnClick
    protected void onCancelClicked() {
        goBack();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_dialog_picker;
    }
}
