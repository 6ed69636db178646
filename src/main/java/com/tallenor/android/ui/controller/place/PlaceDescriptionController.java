package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.util.ArrayList;

import com.bluelinelabs.conductor.Controller;
import unnamed.BundleBuilder;
import unnamed.DescriptionRow;
import unnamed.DescriptionTextRow;
import unnamed.DisplayUtils;
import unnamed.Place;
import unnamed.RouterActivity;
import unnamed.SpaceRow;

/**
 * Description tab of a place, shown as a vertical list. It holds menu, bonus and address sections,
 * each followed by an 82 dp spacer.
 */
public class PlaceDescriptionController extends BaseController {

    @BindView(R.id.ph) protected PlaceHolderView placeholder;

    private Place placeData;

    public PlaceDescriptionController() {
        this(null);
    }

    // The place is kept in the args too, so a controller restored through the no-arg constructor
    // reads it back in initViews.
    public PlaceDescriptionController(Place placeData) {
        super(new BundleBuilder(new Bundle()).putParcelable("PlaceDescriptionController.placeData", placeData).bundle);
        this.placeData = placeData;
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        placeData = getArgs().getParcelable("PlaceDescriptionController.placeData");
        // Fixed size lets the list skip re-measuring itself when rows change. The layout manager
        // scrolls vertically and is not reversed.
        placeholder.getBuilder()
                .setHasFixedSize(true)
                .setLayoutManager(new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected final void loadContent() {
        // Each section gets different data: the menu row gets the place id and joined flag, the
        // bonus row the bonus setting, and the addresses row the name and address list.
        placeholder.addView(new DescriptionRow(DescriptionRow.PlaceSection.MENU, (RouterActivity) getActivity(), placeData.id, placeData.joined))
                .addView(new SpaceRow(DisplayUtils.dpToPx(82.0F)))
                .addView(new DescriptionRow(DescriptionRow.PlaceSection.BONUS, (RouterActivity) getActivity(), placeData.placeSetting))
                .addView(new SpaceRow(DisplayUtils.dpToPx(82.0F)))
                .addView(new DescriptionRow(DescriptionRow.PlaceSection.ADDRESSES, (RouterActivity) getActivity(), placeData.name, (ArrayList) placeData.addresses))
                .addView(new SpaceRow(DisplayUtils.dpToPx(82.0F)));
        // The description text, when present, goes above all sections
        if (placeData.description != null && !TextUtils.isEmpty(placeData.description)) {
            placeholder.addView(0, new DescriptionTextRow(placeData.description));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place_description;
    }
}
