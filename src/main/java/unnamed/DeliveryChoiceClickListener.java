/*
 * Click listener for a delivery choice list dialog: it stores the tapped entry as the value of the
 * field keyed by the view's tag.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tallenor.android.ui.controller.cart.DeliveryController;

final class DeliveryChoiceClickListener implements DialogInterface.OnClickListener {

    private final DeliveryController controller;
    private final View view;
    private final ArrayAdapter adapter;

    DeliveryChoiceClickListener(DeliveryController controller, View view, ArrayAdapter adapter) {
        this.controller = controller;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row, for example 2 for the third entry, and the adapter
        // item there must be a String. The view's tag must unbox to an int.
        controller.setFieldValue((int) view.getTag(), (String) adapter.getItem(which));
    }
}
