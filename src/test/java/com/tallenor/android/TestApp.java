package com.tallenor.android;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric has no native library dir, so SoLoader.init (called by Fresco.initialize) fails;
 * test mode swaps in a no-op SoSource before the real onCreate runs. Fresco's native libraries are
 * then never loaded, and its default pool's NativeMemoryChunk kills each fetch with an
 * UnsatisfiedLinkError, so no remote image ever draws. After App's own start, Fresco is started
 * again with native code disabled (ByteBuffer memory chunks, the Java transcoder): the host's need,
 * not the app's, so App keeps its plain Fresco.initialize.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
