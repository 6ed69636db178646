/*
 * Overlay handler that forwards view add and remove calls to the handler held by OverlayViewBase.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class OverlayViewAdapter extends OverlayViewBase implements OverlayViewHandler {
    OverlayViewAdapter(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    @Override
    public final void add(View view) {
        this.handler.add(view);
    }

    @Override
    public final void remove(View view) {
        this.handler.remove(view);
    }
}
