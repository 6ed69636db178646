/*
 * A row that holds no data and only inflates its fixed layout; it binds no views and handles no
 * clicks.
 */
package unnamed;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.tallenor.android.R;

@Layout(R.layout.item_my_places_empty)
@NonReusable
public final class EmptyMyPlacesRow {
    public EmptyMyPlacesRow() {
    }
}
