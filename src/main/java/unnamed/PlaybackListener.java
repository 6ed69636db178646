package unnamed;

/**
 * Receives playback state changes, one call for each transition.
 */
public interface PlaybackListener {
    void onPlay();

    void onPause();
}
