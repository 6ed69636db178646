/*
 * Dialog button listener that saves the text typed into editText as the value of the delivery
 * field identified by the view's tag.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tallenor.android.ui.controller.cart.DeliveryController;

public final class DeliveryAddressClickListener implements DialogInterface.OnClickListener {

    private final DeliveryController controller;
    private final View view;
    private final EditText editText;

    public DeliveryAddressClickListener(DeliveryController controller, View view, EditText editText) {
        this.controller = controller;
        this.view = view;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The tag must be an Integer: a null tag throws NullPointerException on unboxing and any
        // other type throws ClassCastException. The text is read at click time, so it reflects the
        // final edit.
        controller.setFieldValue((int) view.getTag(), editText.getText().toString());
    }
}
