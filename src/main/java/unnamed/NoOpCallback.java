package unnamed;

import android.support.transition.Transition;

/**
 * Every callback has an empty body, so registering this reacts to nothing.
 */
public class NoOpCallback implements Transition.TransitionListener {
    @Override
    public void onTransitionResume(Transition baseTransientBottomBar) {}

    @Override
    public void onTransitionEnd(Transition transientBottomBar) {}

    @Override
    public void onTransitionStart(Transition transientBottomBar) {}

    @Override
    public void onTransitionCancel(Transition transientBottomBar) {}

    @Override
    public void onTransitionPause(Transition transientBottomBar) {

    }
}
