/*
 * Lists a place's news articles in a vertical PlaceHolderView, or a single empty-news row when
 * there is nothing to show. initViews sets up the list layout. loadContent then adds one
 * NewsPostRow per article, in list order, each given the activity, the article, the divider flag
 * and this controller.
 */
package com.tallenor.android.ui.controller.place;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import com.bluelinelabs.conductor.Controller;
import unnamed.NewsEmptyHolder;
import unnamed.NewsPostRow;
import unnamed.Place;
import unnamed.RouterActivity;

public class PlaceNewsController extends BaseController
{
    @BindView(R.id.ph)
    protected PlaceHolderView placeholder;

    /**
     * Stays null unless the private constructor is handed a place, and loadContent treats null as
     * having no articles.
     */
    private Place placeData = null;
    /**
     * Every article row is built with this flag, as the constructor sets it.
     */
    private boolean showDivider = true;

    /**
     * Goes through the private constructor with no place and dividers turned on.
     */
    public PlaceNewsController()
    {
        this(null, true);
    }

    private PlaceNewsController(Place placeData, boolean showDivider)
    {
        this.placeData = placeData;
        this.showDivider = showDivider;
        // RETAIN_DETACH tells Conductor to keep the view while the controller is detached instead
        // of dropping it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews()
    {
        placeholder.getBuilder()
                .setHasFixedSize(true)
                .setLayoutManager(new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected final void loadContent()
    {
        // Having no place and having an empty article list both end in the same single placeholder
        // row, built from the empty_news string.
        if (placeData == null || placeData.articles.size() == 0) {
            placeholder.addView(new NewsEmptyHolder(App.getInstance().getString(R.string.empty_news)));
        } else {
            for (int i = 0; i < placeData.articles.size(); i++) {
                placeholder.addView(new NewsPostRow((RouterActivity) getActivity(), placeData.articles.get(i), showDivider, this));
            }
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_place_news;
    }
}
