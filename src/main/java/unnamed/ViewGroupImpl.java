package unnamed;

import android.view.ViewGroup;

/**
 * What ViewGroupHelper needs per API level: the group's overlay, and turning layout suppression on
 * or off.
 */
interface ViewGroupImpl {
    OverlayViewHandler getGroupOverlay(ViewGroup viewGroup);

    void suppressLayout(ViewGroup viewGroup, boolean value);
}
