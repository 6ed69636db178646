/*
 * Shows one advertisement taken from the controller's arguments. Title and text are filled in when
 * the view is set up. The content step then shows either an embedded YouTube video or, when the ad
 * has no video link, a banner image whose aspect ratio follows each loaded image through
 * imageListener. The player is paused whenever the view detaches. When the view is destroyed, the
 * player's internal player and network receiver are released, but only if the player reports being
 * initialized.
 */
package com.tallenor.android.ui.controller.profile;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import unnamed.ApiClient;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import unnamed.MediaStory;
import unnamed.PlayerReadyListener;
import unnamed.UriRequests;

public class AdsController extends BaseController {

    @BindView(R.id.ivAdsBanner)
    SimpleDraweeView ivAdsBanner;
    @BindView(R.id.tvAdsTitle)
    TextView tvAdsTitle;
    @BindView(R.id.tvAdsText)
    TextView tvAdsText;
    @BindView(R.id.yvpAds)
    YouTubePlayerView yvpAds;

    /**
     * Set in initViews from the argument under "AdsController.ads"; loadContent reads it, so
     * initViews has to run first.
     */
    private MediaStory ad;

    public AdsController() {
        this(null);
    }

    public AdsController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view, and with it the player, while the controller is detached,
        // so onDetach only pauses and full teardown waits for onDestroyView.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void initViews() {
        ad = getArgs().getParcelable("AdsController.ads");
        setTitleRes(R.string.advertising)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .showBackButton();
        tvAdsTitle.setText(ad.name);
        tvAdsText.setText(ad.text);
    }

    @Override
    protected void loadContent() {
        if (!TextUtils.isEmpty(ad.video)) {
            String videoUrl = ad.video;
            int idStart = videoUrl.indexOf("watch?v=");
            String videoId = idStart >= 0 ? videoUrl.substring(idStart, videoUrl.length()) : "";
            videoId = videoId.replace("watch?v=", "");
            if (!TextUtils.isEmpty(videoId)) {
                yvpAds.setVisibility(View.VISIBLE);
                // INVISIBLE hides the player's own controls while keeping their space in the
                // layout.
                yvpAds.playerControlsWrapper.controlsRoot.setVisibility(View.INVISIBLE);
                final String finalVideoId = videoId;
                yvpAds.initialize(new PlayerReadyListener() {
                    @Override
                    public void onReady() {
                        // Loads the video at 0 seconds and pauses at once, so it sits ready
                        // without playing.
                        yvpAds.loadVideo(finalVideoId, 0f);
                        yvpAds.pauseVideo();
                    }
                }, true);
            }
        } else {
            // Only the first image is used, so an ad without a video needs at least one entry in
            // images; its url is appended to the API base URL.
            ivAdsBanner.setController(
                    UriRequests.loadImage(ApiClient.getBaseUrl() + ad.images.get(0).url, imageListener));
            ivAdsBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both callbacks set the banner's aspect ratio to width over height, so a 1200×600 image gives
     * 2.0 and the view's height follows the picture, also during intermediate loads; a null
     * ImageInfo leaves the ratio unchanged.
     */
    private ControllerListener<ImageInfo> imageListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            ImageInfo imageResult = (ImageInfo) imageInfo;
            if (imageResult != null) {
                ivAdsBanner.setAspectRatio(imageResult.getWidth() / (float) imageResult.getHeight());
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            ImageInfo imageResult = (ImageInfo) imageInfo;
            if (imageResult != null) {
                ivAdsBanner.setAspectRatio(imageResult.getWidth() / (float) imageResult.getHeight());
            }
        }
    };

    @Override
    protected void onDetach(View view) {
        yvpAds.pauseVideo();
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(View view) {
        YouTubePlayerView player = this.yvpAds;
        if (!player.initialized) {
            Log.e("YouTubePlayerView", "the player has not been initialized");
        } else {
            // Releases the embedded player, then unregisters the player's network receiver from
            // its context.
            player.youTubePlayer.destroy();
            try {
                player.getContext().unregisterReceiver(player.networkReceiver);
            } catch (Exception e) {
                // Ignored: the receiver may not be registered
            }
        }
        super.onDestroyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ads;
    }
}
