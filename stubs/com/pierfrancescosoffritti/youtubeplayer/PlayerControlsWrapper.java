/*
 * Stands in for android-youtube-player's PlayerControlsWrapper
 * (com.pierfrancescosoffritti.youtubeplayer), a video player that cannot be had: holds the player's
 * controls view, under the name the app reaches it by (a_3).
 */
package com.pierfrancescosoffritti.youtubeplayer;

import android.view.View;

public class PlayerControlsWrapper {
    /** The controls' root view. */
    public final View a_3;

    PlayerControlsWrapper(View controlsRoot) {
        this.a_3 = controlsRoot;
    }
}
