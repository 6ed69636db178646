/*
 * Builds a string ArrayAdapter that uses the item_list_dialog layout and adds the elements of the
 * given list in their iteration order.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tallenor.android.R;

import java.util.ArrayList;

public final class ArrayAdapters {

    public static ArrayAdapter<String> createAdapter(Context context, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_list_dialog);

        for (String item : items) adapter.add(item);

        return adapter;
    }

}
