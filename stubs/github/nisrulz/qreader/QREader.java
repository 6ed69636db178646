/*
 * Stands in for QREader (github.nisrulz.qreader), a camera QR scanner that cannot be had: a reader
 * made with QREader.Builder runs from initAndStart until stop or releaseAndCleanup. No camera
 * decodes anything here: detect(text) stands in for the camera seeing a QR code (e.g. in a test)
 * and hands the text to the listener of every running reader, on the caller's thread, as the
 * scanner does on its own thread.
 */
package github.nisrulz.qreader;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class QREader {
    private static final List<QREader> RUNNING = new ArrayList<>();

    private final QRDataListener listener;
    private SurfaceView surfaceView;

    private QREader(Builder builder) {
        this.listener = builder.listener;
        this.surfaceView = builder.surfaceView;
    }

    /**
     * A QR code with this text is in front of the camera: every running reader's listener is told.
     * Returns how many readers were running.
     */
    public static int detect(String text) {
        List<QREader> running;
        synchronized (RUNNING) {
            running = new ArrayList<>(RUNNING);
        }
        for (QREader reader : running) {
            reader.listener.onDetected(text);
        }
        return running.size();
    }

    /** Starts reading codes from the camera, with its preview in surfaceView. */
    public void initAndStart(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        synchronized (RUNNING) {
            if (!RUNNING.contains(this)) RUNNING.add(this);
        }
    }

    /** Stops reading codes. */
    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    /** Stops reading codes and lets the camera and the preview go. */
    public void releaseAndCleanup() {
        stop();
        surfaceView = null;
    }

    public static class Builder {
        private final QRDataListener listener;
        private final SurfaceView surfaceView;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.surfaceView = surfaceView;
            this.listener = listener;
        }

        /** Which camera: 0 the back one, 1 the front one. No camera is used here. */
        public Builder facing(int facing) {
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            return this;
        }

        /** The preview's height, in pixels. */
        public Builder height(int height) {
            return this;
        }

        /** The preview's width, in pixels. */
        public Builder width(int width) {
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
