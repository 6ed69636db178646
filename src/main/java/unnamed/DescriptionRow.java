/*
 * Renders one of three place sections (menu, bonus program, addresses) as a titled row with an
 * icon, and on a tap pushes the matching controller onto the host activity's router. Each
 * constructor fills only the fields its section needs: placeId and joined for the menu, the bonus
 * setting for the bonus program, and the place name and branch list for addresses. The type passed
 * to a constructor must match those fields, because onClick reads only the fields of the chosen
 * section.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatDrawableManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.PlaceAddressesController;
import com.tallenor.android.ui.controller.place.PlaceBonusProgramController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Layout(R.layout.item_place_description_row)
@NonReusable
public final class DescriptionRow {
    /**
     * Held weakly so the row does not keep the activity alive; every click checks it before use.
     */
    private WeakReference<RouterActivity> hostRef;
    private ArrayList<Branch> addresses;
    private PlaceSetting bonusProgram;

    /**
     * One of the PlaceSection constants; it selects both the rendered title and icon and the click
     * action.
     */
    private int type;
    private boolean joined;
    private long placeId;
    private String placeName;

    @View(R.id.ivIcon)
    private ImageView icon;
    @View(R.id.tvTitle)
    private TextView title;

    public DescriptionRow(final int type, final RouterActivity host, final long placeId, final boolean joined){
        this.type = type;
        hostRef = new WeakReference<>(host);
        this.placeId = placeId;
        this.joined = joined;
    }

    public DescriptionRow(final int type, final RouterActivity host, final PlaceSetting bonusProgram){
        this.type = type;
        hostRef = new WeakReference<>(host);
        this.bonusProgram = bonusProgram;
    }

    public DescriptionRow(final int type, final RouterActivity host, final String placeName, final ArrayList<Branch> addresses){
        this.type = type;
        hostRef = new WeakReference<>(host);
        this.placeName = placeName;
        this.addresses = addresses;
    }

    @Resolve
    public final void onResolve(){
        String titleString = null;
        Drawable iconDrawable = null;
        // A type outside the three constants leaves both values null, so the row shows no text and
        // no icon.
        switch (type) {
            case PlaceSection.MENU:
                titleString = App.get().getString(R.string.menu);
                iconDrawable = AppCompatDrawableManager.get().getDrawable(App.get(), R.drawable.ic_menu);
                break;
            case PlaceSection.BONUS:
                titleString = App.get().getString(R.string.bonus_program);
                iconDrawable = AppCompatDrawableManager.get().getDrawable(App.get(), R.drawable.ic_bonuses);
                break;
            case PlaceSection.ADDRESSES:
                titleString = App.get().getString(R.string.addresses_filials);
                iconDrawable = AppCompatDrawableManager.get().getDrawable(App.get(), R.drawable.ic_addresses);
                break;
        }

        title.setText(titleString);
        icon.setImageDrawable(iconDrawable);
    }

    @Click(R.id.flRowRoot)
    private void onClick(){
        if (hostRef != null && hostRef.get() != null) {
            switch (type) {
                case PlaceSection.MENU:
                    // The menu opens only for a joined user; otherwise a short snackbar on the
                    // activity's content view says so and nothing is pushed.
                    if (joined)
                        hostRef.get().pushController(new MenuCategoriesController(new BundleBuilder(new Bundle())
                            .putLong("PlaceMenuCategoriesController.placeId", placeId)
                            .bundle));
                    else
                        Snackbar.make(hostRef.get().findViewById(android.R.id.content), R.string.you_not_joined, Snackbar.LENGTH_SHORT).show();
                    break;
                case PlaceSection.BONUS:
                    hostRef.get().pushController(new PlaceBonusProgramController(bonusProgram));
                    break;
                case PlaceSection.ADDRESSES:
                    // The addresses screen gets the place name and the branch list under these two
                    // keys, so its reader must use the same keys.
                    Bundle extras = new Bundle();
                    extras.putString("key_place_name", placeName);
                    extras.putParcelableArrayList("key_place_addresses_list", addresses);
                    hostRef.get().pushController(new PlaceAddressesController(new BundleBuilder(extras).bundle));
                    break;
            }
        }
    }

    /**
     * Int constants for the section types; values() returns a copy of the internal array, so
     * callers cannot reorder or overwrite it.
     */
    public static final class PlaceSection{
        public static final int MENU = 1;
        public static final int BONUS = 2;
        public static final int ADDRESSES = 3;
        private static final int[] VALUES = {MENU, BONUS, ADDRESSES};

        public static int[] values(){
            return VALUES.clone();
        }

        protected PlaceSection(){}
    }
}
