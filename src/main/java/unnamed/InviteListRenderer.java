/*
 * Rebuilds the invite list container from a loaded ItemListResponse, with one card per place or a
 * single placeholder row when there are none.
 */
package unnamed;

import com.tallenor.android.ui.controller.play.InviteController;
import io.reactivex.functions.Consumer;

public final class InviteListRenderer implements Consumer<Object> {
    private final InviteController controller;

    public InviteListRenderer(InviteController inviteController) {
        this.controller = inviteController;
    }

    @Override
    public final void accept(Object obj) {
        ItemListResponse itemListResponse = (ItemListResponse) obj;
        // The container is cleared first so repeated loads replace the old cards rather than add
        // to them.
        controller.ph.removeAllViews();
        // A null list and an empty list are handled alike: both show exactly one EmptyMyPlacesRow.
        if (itemListResponse.data == null || itemListResponse.data.size() == 0) {
            controller.ph.addView(new EmptyMyPlacesRow());
            return;
        }
        for (Place place : itemListResponse.data) {
            controller.ph.addView(new PlaceCard(controller, place));
        }
    }
}
