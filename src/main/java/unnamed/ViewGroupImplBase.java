package unnamed;

import android.view.ViewGroup;

/**
 * Before API 18: views go through OverlayViewAdapter; layout cannot be suppressed there, so the
 * flag is ignored.
 */
class ViewGroupImplBase implements ViewGroupImpl {
    @Override
    public OverlayViewHandler getGroupOverlay(ViewGroup viewGroup) {
        return new OverlayViewAdapter(viewGroup.getContext(), viewGroup, null);
    }

    @Override
    public void suppressLayout(ViewGroup viewGroup, boolean value) {
    }
}
