/*
 * Extends LinearLayoutManager to report, on each vertical scroll step, how much of the requested
 * distance the list could not consume. It also forwards scroll-state changes. Both go through
 * optional public listeners that callers assign directly.
 */
package com.tallenor.android.other;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class OverScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Null means no reporting; when set, it is called on every vertical scroll step, including
     * steps where overScroll is 0.
     */
    public OverScrollListener overScrollListener = null;
    public ScrollStateListener scrollStateListener = null;

    public OverScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public OverScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public OverScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);

        // super returns the distance actually scrolled. For example, dy = 30 with 10 px left
        // before the edge gives scrolled 10 and overScroll 20. The value is 0 when the whole
        // scroll was consumed.
        int overScroll = dy - scrolled;

        // The sign follows dy: scrolling up past the top gives a negative value, e.g. dy -30 with
        // 10 px of room gives scrolled -10 and overScroll -20.
        if (overScrollListener != null) {
            overScrollListener.onOverScroll(overScroll);
        }

        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The listener sees the new state before the base class handles it.
        if(this.scrollStateListener != null) {
            scrollStateListener.onScrollStateChanged(state);
        }

        super.onScrollStateChanged(state);
    }

    public interface OverScrollListener {
        void onOverScroll(int overScroll);
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(int newState);
    }

}
