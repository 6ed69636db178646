/*
 * Consumer that receives a list of strings and shows it as a choice dialog over the delivery
 * controller's activity. Tapping an entry writes it into the field identified by the captured
 * view's tag. Cancel calls DeliveryController.dismissDialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.DeliveryController;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class DeliveryChoiceConsumer implements Consumer<Object> {

    private final DeliveryController controller;
    private final View view;

    public DeliveryChoiceConsumer(DeliveryController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object result) {
        // The unchecked cast requires the emitted value to be an ArrayList of String; any other
        // type throws ClassCastException here. The adapter is shared with the click listener so a
        // row index resolves to the same string.
        final ArrayAdapter adapter = ArrayAdapters.createAdapter(controller.getActivity(),
                (ArrayList<String>) result);
        // setCancelable(false) stops back or outside taps from closing the dialog, so only a row
        // tap or the Cancel button ends it.
        new AlertDialog.Builder(controller.getActivity())
                .setAdapter(adapter, new DeliveryChoiceClickListener(controller, view, adapter))
                .setNegativeButton(R.string.cancel, DeliveryController::dismissDialog)
                .setCancelable(false)
                .show();
    }
}
