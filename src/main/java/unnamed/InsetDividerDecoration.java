/*
 * Draws the theme's listDivider drawable as a 0.4dp line under each visible RecyclerView child
 * except the last. Each line runs from the left padding, or the left inset, to the right padding
 * edge.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] attrs = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    /**
     * When nonzero, onDraw starts each divider at this x pixel instead of at the parent's left
     * padding; 0 keeps the padding.
     */
    private int leftInset = 0;

    public InsetDividerDecoration(Context context) {
        // The drawable is read before recycle(), because a TypedArray cannot be used after it is
        // returned to the pool.
        TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public InsetDividerDecoration(Context context, int inset) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();

        leftInset = DisplayUtils.dpToPx(16f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        if (leftInset != 0) left = leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Children are the laid-out views, not adapter items, so the divider is left off
            // beneath the last on-screen row even when more items follow.
            if(i == childCount - 1) continue;

            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            // The height is a fixed 0.4dp rather than the drawable's own height; at density 3,
            // dpToPx makes that 1 pixel.
            int bottom = top + DisplayUtils.dpToPx(0.4f);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
