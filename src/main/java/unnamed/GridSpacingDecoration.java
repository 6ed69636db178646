/*
 * Sets per-item offsets in a RecyclerView grid so that columns are separated by spacing pixels and
 * every row after the first has spacing above it. The horizontal offsets depend on the item's
 * column, taken from its adapter position modulo spanCount. They also depend on a flag carried
 * between calls that records whether the last item seen was in the leftmost column.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    /**
     * Set by a leftmost item and cleared by every other branch, so its value depends on the order
     * in which RecyclerView queries the items.
     */
    private boolean pendingLeftOffset = false;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // itemSize is each column's width once the spanCount-1 gaps are removed, and overhang is
        // how much that falls short of an even share. For example, width 1000, spacing 20 and
        // spanCount 3 give itemSize (1000-40)/3 = 320 and overhang 333-320 = 13.
        final int itemSize = (int) ((parent.getWidth() - (float) spacing * (spanCount - 1)) / (float) spanCount);
        final int overhang = parent.getWidth() / spanCount - itemSize;
        final int topOverhang = 0;

        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (position < spanCount) {
            outRect.top = topOverhang;
        } else {
            outRect.top = spacing;
        }

        if (position % spanCount == 0) {//most left
            outRect.left = 0;
            outRect.right = overhang;
            pendingLeftOffset = true;
        } else if ((position + 1) % spanCount == 0) {//most right
            pendingLeftOffset = false;
            outRect.left = overhang;
            outRect.right = 0;
        } else {
            if (pendingLeftOffset) {
                pendingLeftOffset = false;

                //center2
                outRect.left = spacing - overhang;

                // True for the second-to-last column. For example, with spanCount 3, position 1
                // gives (1+2)%3 == 0, and after a leftmost item both sides become 20-13 = 7.
                if ((position + (2)) % spanCount == 0) {
                    outRect.right = spacing - overhang;
                } else {
                    outRect.right = spacing / 2;
                }
            } else if ((position + (2)) % spanCount == 0) {
                pendingLeftOffset = false;

                outRect.left = spacing / 2;
                outRect.right = spacing - overhang;
            } else {
                pendingLeftOffset = false;

                //center1
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }

        outRect.bottom = 0;
    }

}
