package unnamed;

import android.support.transition.Transition;
import android.view.ViewGroup;

/**
 * Subclasses supply labels and a long id for each item.
 */
public abstract class ItemLayout {
    public abstract String[] getLabels();

    public abstract long getItemId(ViewGroup view, Transition item, TransitionValues sceneRoot, TransitionValues binder);
}
