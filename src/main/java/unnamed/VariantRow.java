/*
 * Shows the chosen product variant's name and price in a data field. On a tap it builds a
 * single-choice list of all product variants and asks the product detail controller to show it.
 * The one-element selectedIndex array is handed to the dialog, and each resolve reads its first
 * element.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;
import com.tallenor.android.views.ItemOrderDataField;

import java.lang.ref.WeakReference;
import java.util.List;

@Layout(R.layout.item_product_parameter)
@NonReusable
public final class VariantRow {
    private final List<Variant> variants;
    private final WeakReference<ProductDetailController> controllerRef;
    /**
     * A one-element array so it can go where an index array is expected; it starts at the first
     * variant.
     */
    public int[] selectedIndex = new int[]{0};

    @View(R.id.dataField)
    private ItemOrderDataField dataField;

    public VariantRow(final ProductDetailController controller, final List<Variant> variants){
        this.variants = variants;
        this.controllerRef = new WeakReference<>(controller);
    }

    @Resolve
    public final void onResolve(){
        // An empty variant list leaves the field as it is.
        if (variants.size() > 0){
            Variant selectedItem = variants.get(selectedIndex[0]);
            dataField.setTitle(R.string.variant);
            dataField.setValue(selectedItem.name);
            dataField.setPrice(selectedItem.value);
        }
    }

    @Click(R.id.flOrderParameterRoot)
    private void onFieldClicked(){
        if (controllerRef.get() != null) {
            ProductDetailController controller = controllerRef.get();
            // Entries come from controller.product.variants, not this row's list, each as the
            // name, " - ", the value and the currency text.
            ArrayAdapter<String> variantsAdapter = new ArrayAdapter<>(controller.getHostContext(), R.layout.item_dialog_singlechoice);
            for (Variant variant : controller.product.variants)
                variantsAdapter.add(variant.name + " - " + variant.value + " руб");

            // Position 0 marks this as the variant row, which comes before the parameter rows.
            controller.showOptionsDialog(variantsAdapter, selectedIndex, ProductDetailController.OptionType.SINGLE, 0);
        }
    }
}
