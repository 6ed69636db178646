package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An overlay over a view group: drawables and views added here are drawn above its children.
 */
interface OverlayViewHandler {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}
