/*
 * Picks one ViewGroup implementation when the class loads, the API 18 one on level 18 and up and a
 * base one below, and forwards overlay and layout-suppression calls to it.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

final class ViewGroupHelper {

    // Implementation chosen once for the running API level
    private static ViewGroupImpl impl;

    static {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 18) {
            impl = new ViewGroupImplApi18();
        } else {
            impl = new ViewGroupImplBase();
        }
    }

    static OverlayViewHandler getGroupOverlay(ViewGroup viewGroup) {
        return impl.getGroupOverlay(viewGroup);
    }

    static void suppressLayout(ViewGroup viewGroup, boolean value) {
        impl.suppressLayout(viewGroup, value);
    }

}
