/*
 * Stands in for android-youtube-player's YouTubePlayerView (com.pierfrancescosoffritti.youtubeplayer),
 * a video player that cannot be had: a view that shows no video, under the names AdsController
 * calls: a(listener, handleNetworkEvents) initializes the player (b) and tells the listener it is
 * ready; a(videoId, seconds) loads a video, b() pauses it; c_2.a_3 is the controls view, f whether
 * the player is initialized, a the network receiver registered when network events are handled
 * (it loads the video again when the network comes back).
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
    /** The network receiver, registered by a(listener, true). */
    public BroadcastReceiver a;
    /** The player, once initialized. */
    public YouTubePlayer b;
    /** The controls. */
    public final PlayerControlsWrapper c_2;
    /** Whether the player is initialized. */
    public boolean f;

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
        c_2 = new PlayerControlsWrapper(controlsRoot);
    }

    /** Initializes the player; the listener hears it is ready once the view's queue gets to it. */
    public void a(final PlayerReadyListener listener, boolean handleNetworkEvents) {
        if (f) {
            return;
        }
        f = true;
        b = new YouTubePlayer();
        if (handleNetworkEvents) {
            a = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    if (network != null && network.isConnected() && b.getVideoId() != null && b.isPlaying()) {
                        b.loadVideo(b.getVideoId(), b.getStartSeconds());
                    }
                }
            };
            getContext().registerReceiver(a, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!b.isDestroyed()) {
                    listener.onReady();
                }
            }
        });
    }

    /** Loads and plays the video from startSeconds. */
    public void a(String videoId, float startSeconds) {
        if (b != null) {
            b.loadVideo(videoId, startSeconds);
        }
    }

    /** Pauses the video. */
    public void b() {
        if (b != null) {
            b.pauseVideo();
        }
    }
}
