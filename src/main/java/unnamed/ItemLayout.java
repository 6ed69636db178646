package unnamed;

import android.view.ViewGroup;

/**
 * Subclasses supply labels and a long id for each item.
 */
public abstract class ItemLayout {
    public abstract String[] getLabels();

    public abstract long getItemId(ViewGroup view, Item item, TransitionValues sceneRoot, TransitionValues binder);
}
