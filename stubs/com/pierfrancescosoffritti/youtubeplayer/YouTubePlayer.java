/*
 * Stands in for android-youtube-player's YouTubePlayer (com.pierfrancescosoffritti.youtubeplayer),
 * a video player that cannot be had: plays nothing, but keeps the video it was given and whether it
 * plays, until destroyed.
 */
package com.pierfrancescosoffritti.youtubeplayer;

public class YouTubePlayer {
    private String videoId;
    private float startSeconds;
    private boolean playing;
    private boolean destroyed;

    void loadVideo(String videoId, float startSeconds) {
        if (destroyed) return;
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        this.playing = true;
    }

    void pauseVideo() {
        playing = false;
    }

    public void destroy() {
        destroyed = true;
        playing = false;
    }

    /** The video last loaded, or null. */
    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
