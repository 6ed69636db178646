/*
 * Shows one place image. The image path arrives in the args under
 * PlaceImageController.placeImageUrl, initViews reads it, and loadContent hands the base API URL
 * joined with that path to the drawee view.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import unnamed.ApiClient;

public class PlaceImageController extends BaseController
{
    @BindView(R.id.sdvPlaceImage)
    SimpleDraweeView sdvPlaceImage;

    private String imageUrl;

    public PlaceImageController()
    {
        this(null);
    }

    public PlaceImageController(Bundle args)
    {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews()
    {
        // Defaults to null when the args lack the key, which loadContent treats as having no image
        // to show.
        imageUrl = getArgs().getString("PlaceImageController.placeImageUrl", null);
    }

    @Override
    protected final void loadContent()
    {
        if (imageUrl != null)
        {
            // The path is appended with no separator added, so base B and path P give exactly B
            // followed by P.
            sdvPlaceImage.setImageURI(ApiClient.getBaseUrl() + imageUrl);
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_place_image;
    }
}
