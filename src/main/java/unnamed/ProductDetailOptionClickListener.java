package unnamed;

import android.content.DialogInterface;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailOptionClickListener implements DialogInterface.OnClickListener {
    private final ProductDetailController controller;
    private final int optionIndex;
    private final int optionType;

    /**
     * The order matters: i is the option type and i2 is the option index.
     */
    public ProductDetailOptionClickListener(ProductDetailController productDetailController, int i, int i2) {
        this.controller = productDetailController;
        this.optionType = i;
        this.optionIndex = i2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductDetailController productDetailController = this.controller;
        int i2 = this.optionType;
        int i3 = this.optionIndex;
        if (i2 == ProductDetailController.OptionType.VARIANT) {
            // Variants always sit at position 0, so optionIndex is not used for them.
            VariantRow variantRow = (VariantRow) productDetailController.ph.getViewResolverAtPosition(0);
            variantRow.selectedIndex[0] = i;
            variantRow.onResolve();
            productDetailController.selectedVariantIndex = i;
        } else if (i2 == ProductDetailController.OptionType.PARAMETER) {
            ProductParameterRow productParameterRow = (ProductParameterRow) productDetailController.ph.getViewResolverAtPosition(i3);
            // Replaces any earlier choice with only the clicked item.
            productParameterRow.selectedIndexes = new int[]{i};
            productParameterRow.onResolve();
        }
        // The price is recomputed for every option type before the dialog closes.
        productDetailController.updatePrice();
        dialogInterface.dismiss();
    }
}
