/*
 * Shows one product option as a data field with its name, the comma-joined names of the chosen
 * values, and their summed price. A tap asks the product detail controller to show a
 * multiple-choice dialog with this row's option adapter, its public selectedIndexes array and its
 * list position. Each resolve rebuilds the text and price from selectedIndexes.
 */
package unnamed;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;
import com.tallenor.android.views.ItemOrderDataField;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_product_parameter)
@NonReusable
public final class ProductParameterRow {
    private final WeakReference<ProductDetailController> controllerRef;
    /**
     * Set by the list library to this row's index; it picks the adapter and tells the controller
     * which row the dialog answers.
     */
    @Position
    private int position;

    @View(R.id.dataField)
    private ItemOrderDataField dataField;

    public final ProductOption option;
    /**
     * Indexes into option.options; an empty array means nothing is chosen.
     */
    public int[] selectedIndexes = new int[0];

    public ProductParameterRow(final ProductDetailController controller, final ProductOption option) {
        this.option = option;
        this.controllerRef = new WeakReference<>(controller);
    }

    @Resolve
    public final void onResolve(){
        dataField.setTitle(option.name);
        double price = 0;
        // An empty selection shows the not-picked text and a price of zero.
        if (selectedIndexes.length == 0){
            dataField.setValue(R.string.not_picked);
            dataField.setPrice(0.0);
        } else {
            StringBuilder selectedNames = new StringBuilder();
            // For example, indexes {0, 2} with values 50 and 30 show the two names joined by ", "
            // and a price of 80.0.
            for (int i = 0; i < selectedIndexes.length; i++){
                if (i != 0)
                    selectedNames.append(", ");
                selectedNames.append(option.options.get(selectedIndexes[i]).name);
                price += option.options.get(selectedIndexes[i]).value;
            }
            dataField.setValue(selectedNames.toString());
            dataField.setPrice(price);
        }
    }

    @Click(R.id.flOrderParameterRoot)
    private void onFieldClicked(){
        if (controllerRef.get() != null) {
            ProductDetailController controller = controllerRef.get();

            // Adapters are indexed from the first parameter row, which follows the variant row
            controller.showOptionsDialog(controller.optionAdapters.get(position - 1), selectedIndexes,
                    ProductDetailController.OptionType.MULTIPLE, position);
        }
    }
}
