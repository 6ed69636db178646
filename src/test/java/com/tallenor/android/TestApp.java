package com.tallenor.android;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric has no native library dir, so SoLoader.init (called by Fresco.initialize) fails;
 * test mode swaps in a no-op SoSource before the real onCreate runs.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
