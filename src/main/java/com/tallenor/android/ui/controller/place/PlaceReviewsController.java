/*
 * Shows a place's rating followed by its reviews in a vertical PlaceHolderView. The place travels
 * in the args, initViews restores it and sets up the list, and loadContent rebuilds the list from
 * it. The rating row comes first, then either one row per review in list order or a single
 * empty-reviews row.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import com.bluelinelabs.conductor.Controller;
import unnamed.BundleBuilder;
import unnamed.NewsEmptyHolder;
import unnamed.Place;
import unnamed.PlaceReviewView;
import unnamed.ReviewRatingRow;
import unnamed.RouterActivity;
import unnamed.Review;

public class PlaceReviewsController extends BaseController
{
    @BindView(R.id.ph)
    protected PlaceHolderView ph;

    private Place placeData;

    public PlaceReviewsController()
    {
        this(null);
    }

    // The place is kept in the args too, so a controller restored through the no-arg constructor
    // reads it back in initViews.
    public PlaceReviewsController(Place placeData)
    {
        // Stored under a key specific to this class, which initViews reads back.
        super(new BundleBuilder(new Bundle()).putParcelable("PlaceReviewsController.placeData", placeData).bundle);
        this.placeData = placeData;
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews()
    {
        // Overwrites the field with the args copy, so the args, not the constructor argument,
        // decide what is shown.
        placeData = getArgs().getParcelable("PlaceReviewsController.placeData");
        ph.getBuilder()
                .setHasFixedSize(true)
                .setLayoutManager(new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected final void loadContent()
    {
        // Clearing first means a repeated loadContent replaces the rows instead of appending a
        // second set.
        ph.removeAllViews();
        // Added in every case, so even a place with no reviews still shows its rating.
        ph.addView(new ReviewRatingRow((RouterActivity) getActivity(), placeData.rating));
        // A null review list and an empty one are treated alike.
        if (placeData.reviews == null || placeData.reviews.size() == 0) {
            ph.addView(new NewsEmptyHolder(App.getInstance().getString(R.string.empty_reviews)));
        } else {
            for (Review review : placeData.reviews) {
                ph.addView(new PlaceReviewView(review, (RouterActivity) getActivity(), this));
            }
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_place_reviews;
    }
}
