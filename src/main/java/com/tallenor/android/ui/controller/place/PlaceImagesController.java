/*
 * Pages through a place's photos, one PlaceImageController per image. initViews reads the image
 * list and start index from the args, titles the bar with the current photo number and count, and
 * prepares the ViewPager. loadContent then fills an adapter with one child controller per image,
 * in list order, and jumps to the start index. The page listener rewrites the title whenever
 * another page is selected.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;

import unnamed.BundleBuilder;
import unnamed.Image;
import unnamed.PairListAdapter;
import unnamed.PlaceImagesPageTransformer;

public class PlaceImagesController extends BaseController {

    @BindView(R.id.vpPlaceImages) ViewPager vpPlaceImages;

    private ArrayList<Image> images;
    /**
     * Zero-based index of the photo to open first, or 0 when the args omit it.
     */
    private int position;

    public PlaceImagesController() {
        this(null);
    }

    public PlaceImagesController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        // The args must carry this list, since its size is read two lines below.
        images = getArgs().getParcelableArrayList("PlaceImagesActivity.placeImages");
        position = getArgs().getInt("PlaceImagesActivity.position", 0);
        // The title takes a one-based number: a start index of 2 with 5 images passes 3 and 5.
        setTitle(getFormattedString(R.string.photos, position + 1, images.size()))
                .applyStatusBarInset()
                .setAppBarElevation(0)
                .makeBarsTransparent()
                .showBackButton();
        // Keeps up to three pages on each side of the current one attached, instead of only the
        // default single neighbour.
        vpPlaceImages.setOffscreenPageLimit(3);
        vpPlaceImages.setPageTransformer(true, new PlaceImagesPageTransformer());
        vpPlaceImages.addOnPageChangeListener(pageListener);
    }

    @Override
    protected final void loadContent() {
        PairListAdapter pairListAdapter = new PairListAdapter(this);
        for (Image placeImage : images) {
            // Each child gets its URL under the exact key that PlaceImageController reads in
            // initViews.
            pairListAdapter.addItem(null, new PlaceImageController(new BundleBuilder(new Bundle())
                    .putString("PlaceImageController.placeImageUrl", placeImage.url)
                    .bundle));
        }
        vpPlaceImages.setAdapter(pairListAdapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no pages.
        vpPlaceImages.setCurrentItem(position);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place_images;
    }

    // Keeps the "photo N of M" title in sync with the shown page
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        // position here is zero-based, hence the +1, which matches the title set in initViews.
        @Override public final void onPageSelected(int position) {
            setTitleText(getFormattedString(R.string.photos, position+1, images.size()));
        }
        @Override public final void onPageScrollStateChanged(int state) { }
    };
}
