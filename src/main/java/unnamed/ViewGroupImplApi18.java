package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * API 18 and later: the platform overlay, and ViewGroup.suppressLayout, which is hidden before
 * API 29 and so is called by reflection.
 */
class ViewGroupImplApi18 implements ViewGroupImpl {
    private static Method suppressLayoutMethod;

    @Override
    public OverlayViewHandler getGroupOverlay(ViewGroup viewGroup) {
        return new GroupOverlayImpl(viewGroup);
    }

    @Override
    public void suppressLayout(ViewGroup viewGroup, boolean value) {
        try {
            if (suppressLayoutMethod == null) {
                suppressLayoutMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
                suppressLayoutMethod.setAccessible(true);
            }
            suppressLayoutMethod.invoke(viewGroup, value);
        } catch (ReflectiveOperationException e) {
            Log.i("ViewGroupImplApi18", "Failed to call suppressLayout", e);
        }
    }
}
