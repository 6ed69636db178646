package unnamed;

import android.support.transition.Transition;
import android.view.ViewGroup;

/**
 * Subclasses supply the property names they capture and the start delay of a transition.
 */
public abstract class TransitionPropagation {
    public abstract String[] getPropagationProperties();

    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
