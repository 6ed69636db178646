/*
 * Implements every Transition.TransitionListener callback as an empty method, so a subclass or
 * anonymous instance can override only the callbacks it handles.
 */
package unnamed;

import android.support.transition.Transition;

public class NoOpCallback implements Transition.TransitionListener {
    @Override
    public void onTransitionResume(Transition transition) {}

    @Override
    public void onTransitionEnd(Transition transition) {}

    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionPause(Transition transition) {

    }
}
