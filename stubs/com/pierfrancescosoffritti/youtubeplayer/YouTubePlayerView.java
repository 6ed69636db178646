/*
 * Stands in for android-youtube-player's YouTubePlayerView (com.pierfrancescosoffritti.youtubeplayer),
 * a video player that cannot be had: a view that shows no video, with what AdsController calls:
 * initialize(listener, handleNetworkEvents) creates the player (youTubePlayer) and tells the
 * listener it is ready; loadVideo(videoId, seconds) loads a video, pauseVideo() pauses it;
 * playerControlsWrapper.controlsRoot is the controls view, initialized whether the player is
 * initialized, networkReceiver the receiver registered when network events are handled (it loads
 * the video again when the network comes back).
 */
package com.pierfrancescosoffritti.youtubeplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.PlayerReadyListener;

public class YouTubePlayerView extends FrameLayout {
    /** The network receiver, registered by initialize(listener, true). */
    public BroadcastReceiver networkReceiver;
    /** The player, once initialized. */
    public YouTubePlayer youTubePlayer;
    /** The controls. */
    public final PlayerControlsWrapper playerControlsWrapper;
    /** Whether the player is initialized. */
    public boolean initialized;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View controlsRoot = new View(context);
        addView(controlsRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerControlsWrapper = new PlayerControlsWrapper(controlsRoot);
    }

    /** Initializes the player; the listener hears it is ready once the view's queue gets to it. */
    public void initialize(final PlayerReadyListener listener, boolean handleNetworkEvents) {
        if (initialized) {
            return;
        }
        initialized = true;
        youTubePlayer = new YouTubePlayer();
        if (handleNetworkEvents) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    if (network != null && network.isConnected() && youTubePlayer.getVideoId() != null && youTubePlayer.isPlaying()) {
                        youTubePlayer.loadVideo(youTubePlayer.getVideoId(), youTubePlayer.getStartSeconds());
                    }
                }
            };
            getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!youTubePlayer.isDestroyed()) {
                    listener.onReady();
                }
            }
        });
    }

    /** Loads and plays the video from startSeconds. */
    public void loadVideo(String videoId, float startSeconds) {
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(videoId, startSeconds);
        }
    }

    /** Pauses the video. */
    public void pauseVideo() {
        if (youTubePlayer != null) {
            youTubePlayer.pauseVideo();
        }
    }
}
