/*
 * Handles a pick in a product option dialog. It writes the chosen index into the matching row,
 * refreshes that row and recalculates the price.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailOptionClickListener implements DialogInterface.OnClickListener {
    private final ProductDetailController controller;
    /**
     * Used only for parameter options, as the position of the row to update.
     */
    private final int optionIndex;
    /**
     * Chooses between the variant branch and the parameter branch; for any other value only the
     * price is recalculated.
     */
    private final int optionType;

    /**
     * The order matters: the option type comes before the option index.
     */
    public ProductDetailOptionClickListener(ProductDetailController productDetailController, int optionType, int optionIndex) {
        this.controller = productDetailController;
        this.optionType = optionType;
        this.optionIndex = optionIndex;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        ProductDetailController productDetailController = this.controller;
        if (this.optionType == ProductDetailController.OptionType.VARIANT) {
            // The variant row is always taken from position 0, whatever optionIndex holds. The
            // choice is also saved on the controller as selectedVariantIndex.
            VariantRow variantRow = (VariantRow) productDetailController.ph.getViewResolverAtPosition(0);
            variantRow.selectedIndex[0] = which;
            variantRow.onResolve();
            productDetailController.selectedVariantIndex = which;
        } else if (this.optionType == ProductDetailController.OptionType.PARAMETER) {
            ProductParameterRow productParameterRow = (ProductParameterRow) productDetailController.ph.getViewResolverAtPosition(this.optionIndex);
            // A new one-element array replaces the earlier selection, so a parameter keeps a
            // single chosen value.
            productParameterRow.selectedIndexes = new int[]{which};
            productParameterRow.onResolve();
        }
        // The price is recalculated after the row is updated, so it reflects the new choice, and
        // then the dialog is closed.
        productDetailController.updatePrice();
        dialogInterface.dismiss();
    }
}
