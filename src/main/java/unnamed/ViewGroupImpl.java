package unnamed;

import android.view.ViewGroup;

/**
 * What ViewGroupHelper needs per API level: the group's overlay, and turning layout suppression on
 * or off.
 */
interface ViewGroupImpl {
    OverlayViewHandler getHolder(ViewGroup viewGroup);

    void setHolderFlag(ViewGroup viewGroup, boolean value);
}
