/*
 * Shows a place's image gallery. The image list and start position come from the launch intent and
 * are passed on to PlaceImagesController in a bundle under the same keys.
 */
package com.tallenor.android.ui.activity;

import android.os.Bundle;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.PlaceImagesController;

import java.util.ArrayList;

import unnamed.BundleBuilder;
import unnamed.Image;
import unnamed.RouterActivity;

public class PlaceImagesActivity extends RouterActivity {

    private ArrayList<Image> placeImages;
    private int position;

    /**
     * setUpData reads these fields, so they must be filled before it runs.
     */
    @Override
    protected final void setUpViews() {
        placeImages = getIntent().getParcelableArrayListExtra("PlaceImagesActivity.placeImages");
        // A missing position defaults to 0, the first image; a missing list leaves placeImages
        // null and it is passed on as null.
        position = getIntent().getIntExtra("PlaceImagesActivity.position", 0);
    }

    @Override
    protected final void setUpData(Bundle savedInstanceState) {
        pushController(new PlaceImagesController(new BundleBuilder(new Bundle())
                .putParcelableList("PlaceImagesActivity.placeImages", placeImages)
                .putInt("PlaceImagesActivity.position", position)
                .bundle));
    }

    @Override
    protected final int getContainerId() {
        return R.id.flPlaceImagesContent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_place_images;
    }

}
