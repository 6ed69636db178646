/*
 * Draws the theme's listDivider drawable, at its intrinsic height, beneath every visible
 * RecyclerView child. Each line runs from the left padding, or an optional dp inset, to the right
 * padding edge.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] attrs = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    /**
     * The x pixel where each divider starts when nonzero. A value of 0 keeps the parent's left
     * padding, so an inset of 0dp behaves like the one-argument constructor.
     */
    private int leftInset = 0;

    public ListDividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public ListDividerDecoration(Context context, int inset) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();

        // inset is in dp; for example, 72 at density 2 becomes 144 pixels.
        leftInset = DisplayUtils.dpToPx(inset);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        if (leftInset != 0) left = leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts just past the child's bottom margin. Unlike
            // InsetDividerDecoration, the last visible child gets one too.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
