/*
 * Stands in for android-youtube-player's PlayerControlsWrapper
 * (com.pierfrancescosoffritti.youtubeplayer), a video player that cannot be had: holds the player's
 * controls view (controlsRoot).
 */
package com.pierfrancescosoffritti.youtubeplayer;

import android.view.View;

public class PlayerControlsWrapper {
    /** The controls' root view. */
    public final View controlsRoot;

    PlayerControlsWrapper(View controlsRoot) {
        this.controlsRoot = controlsRoot;
    }
}
