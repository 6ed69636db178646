/*
 * Stands in for android-youtube-player's AbstractYouTubeListener
 * (com.pierfrancescosoffritti.youtubeplayer), a video player that cannot be had, under the name the
 * app calls it by: told when the player is ready for a video.
 */
package unnamed;

public abstract class PlayerReadyListener {

    /** The player is ready: a video may be loaded. */
    public void onReady() {
    }
}
