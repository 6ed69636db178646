/*
 * Holds four lookup tables of views with empty starting contents: transition values per view, and
 * views by integer id, by long key and by name.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;
import android.view.View;

final class ViewSnapshotState {
    final SimpleArrayMap<View, TransitionValues> viewInfos = new SimpleArrayMap<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final LongSparseArray<View> orderedViews = new LongSparseArray<>();
    final SimpleArrayMap<String, View> viewsByName = new SimpleArrayMap<>();

    ViewSnapshotState() {
    }
}
