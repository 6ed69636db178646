package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * API 18 and later: the platform overlay, and ViewGroup.suppressLayout, which is hidden before
 * API 29 and so is called by reflection.
 */
class ViewGroupImplApi18 implements ViewGroupImpl {
    private static Method suppressLayout;

    @Override
    public OverlayViewHandler getHolder(ViewGroup viewGroup) {
        return new GroupOverlayImpl(viewGroup);
    }

    @Override
    public void setHolderFlag(ViewGroup viewGroup, boolean value) {
        try {
            if (suppressLayout == null) {
                suppressLayout = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
                suppressLayout.setAccessible(true);
            }
            suppressLayout.invoke(viewGroup, value);
        } catch (ReflectiveOperationException e) {
            Log.i("ViewGroupImplApi18", "Failed to call suppressLayout", e);
        }
    }
}
