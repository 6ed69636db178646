/*
 * Shows a place's main screen: header images, name, points, bonus, social and site links, and tabs
 * over a pager with description and reviews pages. initViews sizes the fake toolbar and ties the
 * tabs to the pager. loadContent requests the place on an io thread, fills every view on the main
 * thread and fades out the progress overlay. The fetched place is kept for openImages, which opens
 * the image viewer at the header's current page. Both setup methods stop after
 * errorHandler.handleError when vpHeaderImages is null.
 */
package com.tallenor.android.ui.controller.place;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.activity.PlaceImagesActivity;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.ControlsListener;
import unnamed.DisplayUtils;
import unnamed.ExtractPlaceDataFunction;
import unnamed.ImagePagerAdapter;
import unnamed.LinkUtils;
import unnamed.PairListAdapter;
import unnamed.Place;
import unnamed.PlaceLink;
import unnamed.PlaceSetting;

public class PlaceController extends BaseController implements ControlsListener {
    /**
     * Progress overlay that is faded out and hidden once the place is shown.
     */
    @BindView(R.id.flPb) protected View pb;
    @BindView(R.id.fakeToolbar) protected View fakeToolbar;
    @BindView(R.id.vp) protected ViewPager vp;
    @BindView(R.id.flHeaderImagesContainer) protected FrameLayout headerImagesContainer;
    @BindView(R.id.vpi) protected ViewPagerIndicator vpi;
    @BindView(R.id.vpHeaderImages) protected ViewPager vpHeaderImages;
    @BindView(R.id.tvDiscount) protected TextView tvPlaceDiscount;
    @BindView(R.id.tvPoints) protected TextView tvPlacePoints;
    @BindView(R.id.tvPlaceName) protected TextView tvPlaceName;
    @BindView(R.id.tvPlaceType) protected TextView tvPlaceType;
    @BindView(R.id.tabs) protected TabLayout tabs;
    @BindView(R.id.llSitesRoot) protected LinearLayout llSitesRoot;
    @BindView(R.id.tvPlaceSite) protected TextView tvPlaceSite;
    @BindView(R.id.ivVk) protected ImageView ivVk;
    @BindView(R.id.ivTg) protected ImageView ivTg;
    @BindView(R.id.ivFb) protected ImageView ivFb;
    @BindView(R.id.ivVb) protected ImageView ivVb;
    @BindView(R.id.ivInst) protected ImageView ivInst;

    /**
     * Set only when the request succeeds. openImages reads its images, so it needs a loaded place.
     */
    private Place place;

    public PlaceController() {
        super(null);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        // A null vpHeaderImages means the layout was not bound, so the error is reported and setup
        // stops.
        if (vpHeaderImages == null) {
            errorHandler.handleError();
            return;
        }

        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) fakeToolbar.getLayoutParams();
        // The fake toolbar takes the status bar's height, so the content below it starts under the
        // status bar.
        lp.height = DisplayUtils.getStatusBarHeight();
        fakeToolbar.setLayoutParams(lp);

        // A limit of 3 keeps up to three pages on each side alive off screen, so both tab pages
        // stay created.
        vp.setOffscreenPageLimit(3);
        tabs.setupWithViewPager(vp);
    }

    @Override
    protected final void loadContent() {
        if (vpHeaderImages == null) {
            errorHandler.handleError();
            return;
        }

        ((Single) ApiClient.getApi().getPlace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> {
                    // A response flagged as an error is turned into an exception. It skips the map
                    // step and goes to the second subscribe argument, this controller, as the
                    // error consumer.
                    if (response.hasError()) {
                        throw new Exception(response.getErrorMessage());
                    }
                })
                .map(ExtractPlaceDataFunction.INSTANCE)
                .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                .subscribe((Consumer<Place>) place -> {
                    // Runs on the main thread. Composing with the controller lifecycle ends
                    // delivery at the matching lifecycle end event.
                    this.place = place;

                    // Two pages, description then reviews, each a controller built with the place;
                    // the adapter gets this controller as its host.
                    PairListAdapter adapter = new PairListAdapter(this);
                    adapter.addItem(App.getInstance().getString(R.string.description),
                            new PlaceDescriptionController(place));
                    adapter.addItem(App.getInstance().getString(R.string.reviews),
                            new PlaceReviewsController(place));
                    vp.setAdapter(adapter);

                    // With no images, the header container is removed from the layout instead of
                    // showing an empty pager.
                    if (place.images.size() > 0) {
                        vpHeaderImages.setAdapter(new ImagePagerAdapter(place.images, this));
                        vpi.setupWithViewPager(vpHeaderImages);
                    } else {
                        headerImagesContainer.setVisibility(View.GONE);
                    }

                    tvPlacePoints.setText(getFormattedString(R.string.place_points, place.point));
                    // Cashback shows cashbackAmount and Discount shows basicDiscount; any other
                    // bonus type leaves the discount text as laid out.
                    if (place.placeSetting.getBonusType() == PlaceSetting.BonusType.Cashback) {
                        tvPlaceDiscount.setText(getFormattedString(R.string.place_cashback, place.placeSetting.cashbackAmount));
                    } else if (place.placeSetting.getBonusType() == PlaceSetting.BonusType.Discount) {
                        tvPlaceDiscount.setText(getFormattedString(R.string.place_discount, place.placeSetting.basicDiscount));
                    }
                    tvPlaceName.setText(place.name);
                    tvPlaceType.setText("пиццерия");

                    // Each link is matched by substring. The first test reveals the links row for
                    // any social link. Icons build up across several links, while the site text
                    // keeps the last plain link.
                    for (PlaceLink link : place.links) {
                        if (link.link.contains("vk.com")
                                || link.link.contains("vk.me")
                                || link.link.contains("t.me")
                                || link.link.contains("telegram.org")
                                || link.link.contains("facebook.com")
                                || link.link.contains("viber.com")
                                || link.link.contains("instagram.com")) {

                            llSitesRoot.setVisibility(View.VISIBLE);
                        }

                        if (link.link.contains("vk.com") || link.link.contains("vk.me")) {
                            ivVk.setVisibility(View.VISIBLE);
                            ivVk.setOnClickListener(v -> ivVk.getContext().startActivity(
                                    createSiteIntent(link.link)));

                        } else if (link.link.contains("t.me") || link.link.contains("telegram.org")) {
                            ivTg.setVisibility(View.VISIBLE);
                            ivTg.setOnClickListener(v -> ivTg.getContext().startActivity(
                                    createSiteIntent(link.link)));

                        } else if (link.link.contains("facebook.com")) {
                            ivFb.setVisibility(View.VISIBLE);
                            ivFb.setOnClickListener(v -> ivFb.getContext().startActivity(
                                    createSiteIntent(link.link)));

                        } else if (link.link.contains("viber.com")) {
                            ivVb.setVisibility(View.VISIBLE);
                            ivVb.setOnClickListener(v -> ivVb.getContext().startActivity(
                                    createSiteIntent(link.link)));

                        } else if (link.link.contains("instagram.com")) {
                            ivInst.setVisibility(View.VISIBLE);
                            ivInst.setOnClickListener(v -> ivInst.getContext().startActivity(
                                    createSiteIntent(link.link)));

                        } else if (TextUtils.isEmpty(link.link)) {
                            // An empty link hides the site line, even if an earlier link had
                            // filled it.
                            tvPlaceSite.setVisibility(View.GONE);

                        } else {
                            // Any other link is shown as a clickable site address
                            SpannableString siteText = new SpannableString(link.link);
                            // The span covers the whole text with no flags, and LinkMovementMethod
                            // makes it respond to taps.
                            siteText.setSpan(new LinkUtils.UrlSpan(link.link), 0, link.link.length(), 0);
                            tvPlaceSite.setText(siteText);
                            tvPlaceSite.setMovementMethod(new LinkMovementMethod());
                        }
                    }

                    // Fades the overlay over 150 ms. When the animation ends, pb is null-checked
                    // because the view may have been unbound meanwhile, then removed from the
                    // layout.
                    pb.animate()
                            .alpha(0)
                            .setDuration(150L)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (pb != null) {
                                        pb.setVisibility(View.GONE);
                                    }
                                }
                            });

                }, this);
    }

    private static Intent createSiteIntent(String address) {
        if (!address.contains("https://") && !address.contains("http://")) {
            address = "https://" + address;
        }
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(address));
        return viewIntent;
    }

    @Override
    public final void openImages() {
        Intent intent = new Intent(getActivity(), PlaceImagesActivity.class);
        // Passes all the images and the header pager's current index, so the viewer opens on the
        // same image.
        intent.putParcelableArrayListExtra("PlaceImagesActivity.placeImages", (ArrayList) place.images);
        intent.putExtra("PlaceImagesActivity.position", vpHeaderImages.getCurrentItem());
        startActivity(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place;
    }
}
