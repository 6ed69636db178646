package unnamed;

import android.support.design.widget.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into three states and reports only the changes: fully expanded
 * at offset 0, collapsed once the whole scroll range is used, idle in between.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public interface AppBarState {
        int EXPANDED = 0;
        int COLLAPSED = 1;
        int IDLE = 2;
    }

    private int currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        if (verticalOffset == 0) {
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarState.COLLAPSED;
        } else {
            state = AppBarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
