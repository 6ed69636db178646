/*
 * One entry row of the profile screen, for coupons or for history, chosen by an int row type. On
 * resolve it sets the icon and title for that type; on a tap it asks the profile controller to
 * open the matching screen. The controller is held weakly, so taps after it is gone are ignored.
 */
package unnamed;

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
import com.tallenor.android.ui.controller.profile.HistoryController;
import com.tallenor.android.ui.controller.profile.MyCouponsController;
import com.tallenor.android.ui.controller.profile.ProfileController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_profile_row)
@NonReusable
public final class ProfileRowView {
    private WeakReference<ProfileController> controllerRef;
    @View(R.id.ivIcon)
    private ImageView iconView;
    @View(R.id.tvTitle)
    private TextView titleView;
    /**
     * One of the RowType constants; any other value leaves icon and title as the layout has them.
     */
    private int rowType;

    /**
     * Returns new {@link ProfileRowView}
     * @param rowType {@link RowType} a row type
     * @param controller a {@link ProfileController} instance reference
     */
    public ProfileRowView(int rowType, ProfileController controller) {
        this.rowType = rowType;
        this.controllerRef = new WeakReference<>(controller);
    }

    /**
     * Bind fields to views
     */
    @Resolve
    private void onResolved() {
        // Icons come from the app context through the support library's drawable manager, and
        // titles from string resources.
        switch (rowType) {
            case RowType.COUPONS:
                iconView.setImageDrawable(AppCompatDrawableManager.get().getDrawable(App.getContext(),
                        R.drawable.ic_coupon));
                titleView.setText(R.string.my_coupons);
                break;
            case RowType.HISTORY:
                iconView.setImageDrawable(AppCompatDrawableManager.get().getDrawable(App.getContext(),
                        R.drawable.ic_history));
                titleView.setText(R.string.history);
                break;
            default:
                break;
        }
    }

    /**
     * Proceed row click action
     */
    @Click(R.id.flRowRoot)
    private void onRootClick() {
        if (controllerRef != null && controllerRef.get() != null) {
            // Any type other than COUPONS, unknown values included, opens history; a new
            // controller is built on each tap.
            if (rowType == RowType.COUPONS) {
                controllerRef.get().startControllerTransition(new MyCouponsController());
            } else {
                controllerRef.get().startControllerTransition(new HistoryController());
            }
        }
    }

    /**
     * Row types held as int constants
     */
    public static final class RowType {
        /**
         * Plain int constants rather than an enum; values() returns a copy of VALUES, so callers
         * cannot change the shared array.
         */
        public static final int COUPONS = 1;
        public static final int HISTORY = 2;
        private static final int[] VALUES = {COUPONS, HISTORY};

        public static int[] values() {
            return VALUES.clone();
        }

        protected RowType() {
        }
    }
}
