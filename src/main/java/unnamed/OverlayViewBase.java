package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of OverlayViewAdapter. Drawables go to handler, the overlay of the host group (the
 * platform's, API 18 and later).
 */
abstract class OverlayViewBase {
    final OverlayViewHandler handler;

    OverlayViewBase(Context context, ViewGroup hostView, View requestingView) {
        this.handler = new GroupOverlayImpl(hostView);
    }

    public void add(Drawable drawable) {
        handler.add(drawable);
    }

    public void remove(Drawable drawable) {
        handler.remove(drawable);
    }
}
