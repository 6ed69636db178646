/*
 * Adapts a ViewGroup's overlay to the OverlayViewHandler interface by forwarding each add and
 * remove of a drawable or view to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

final class GroupOverlayImpl implements OverlayViewHandler {
    private final ViewGroupOverlay overlay;

    GroupOverlayImpl(ViewGroup viewGroup) {
        // The overlay is fetched once here, so every later call goes to the overlay of the group
        // passed in.
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public final void add(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override
    public final void remove(Drawable drawable) {
        this.overlay.remove(drawable);
    }

    @Override
    public final void add(View view) {
        this.overlay.add(view);
    }

    @Override
    public final void remove(View view) {
        this.overlay.remove(view);
    }
}
