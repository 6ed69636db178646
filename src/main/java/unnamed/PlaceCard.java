/*
 * Renders a place card with name, description, points, rating, logo, bonus type and percentage. A
 * tap acts only when the owning controller is an InviteController. It then opens the discount
 * screen with the place id, name, bonus type and the amount for that type. Under any other
 * controller the tap does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.play.InviteController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_place_view)
@NonReusable
public final class PlaceCard {
    /**
     * Held weakly; its runtime type also decides whether a tap does anything.
     */
    private WeakReference<BaseController> controllerRef = null;
    private Place place;

    @View(R.id.tvPlaceName)
    private TextView name;
    @View(R.id.tvPlaceDescription)
    private TextView description;
    @View(R.id.tvPlaceScore)
    private TextView score;
    @View(R.id.tvPlaceBonusTypeValue)
    private TextView bonusTypeValue;
    @View(R.id.tvPlaceBonusType)
    private TextView bonusType;
    @View(R.id.tvPlaceRating)
    private TextView rating;
    @View(R.id.ivPlaceImage)
    private SimpleDraweeView image;

    public PlaceCard(final BaseController controller, final Place place){
        controllerRef = new WeakReference<>(controller);
        this.place = place;
    }

    @Resolve
    public final void onResolve(){
        name.setText(place.name);
        description.setText(place.description);
        score.setText(String.valueOf(place.point));
        // Only Cashback and Discount set a label; any other bonus type leaves the layout's default
        // text.
        if(place.placeSetting.getBonusType() == PlaceSetting.BonusType.Cashback)
            bonusType.setText(App.get().getString(R.string.cashback));
        else if(place.placeSetting.getBonusType() == PlaceSetting.BonusType.Discount)
            bonusType.setText(App.get().getString(R.string.discount));
        // The percent sign is appended to basicDiscount for every bonus type; for example, "10"
        // shows as "10%".
        bonusTypeValue.setText(place.placeSetting.basicDiscount + "%");
        rating.setText(String.valueOf(place.rating));
        // The first logotype is read, so the place needs at least one.
        image.setImageURI(ApiClient.getBaseUrl() + place.logotypes.get(0).url);
    }

    @Click(R.id.flPlaceItemCard)
    private void onClick(){
        if (controllerRef != null && controllerRef.get() != null) {
            if (controllerRef.get() instanceof InviteController) {
                // The discount screen receives the place id, name and bonus type text under
                // DiscountController keys.
                BundleBuilder builder = new BundleBuilder(new Bundle())
                        .putLong("DiscountController.placeId", place.id)
                        .putString("DiscountController.placeName", place.name)
                        .putString("DiscountController.bonusType", place.placeSetting.getBonusType().toString());
                // The discount value depends on the type: cashbackAmount for Cashback and
                // basicDiscount for Discount; any other type sends no discount key.
                if (place.placeSetting.getBonusType() == PlaceSetting.BonusType.Cashback)
                    builder.putString("DiscountController.discount", place.placeSetting.cashbackAmount);
                else if (place.placeSetting.getBonusType() == PlaceSetting.BonusType.Discount)
                    builder.putString("DiscountController.discount", place.placeSetting.basicDiscount);
                // The discount screen is started through the current controller's transition
                // rather than the activity router.
                controllerRef.get().startControllerTransition(new DiscountController(builder.bundle));
            }
        }
    }
}
