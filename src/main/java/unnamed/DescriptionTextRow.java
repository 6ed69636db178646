/*
 * Shows one block of place description text in its own row, set from the constructor string when
 * the view is resolved.
 */
package unnamed;

import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_place_description_row_text)
@NonReusable
public final class DescriptionTextRow {
    private String text;

    @View(R.id.tvDescription)
    private TextView descriptionView;

    public DescriptionTextRow(String text){
        this.text = text;
    }

    @Resolve
    private void onResolve(){
        // A null text leaves the view empty.
        descriptionView.setText(text);
    }
}
