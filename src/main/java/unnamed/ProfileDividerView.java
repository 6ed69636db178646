/*
 * Marker row with no data that shows the item_profile_divider layout in a list.
 */
package unnamed;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.tallenor.android.R;

@Layout(R.layout.item_profile_divider)
@NonReusable
public final class ProfileDividerView {
}
