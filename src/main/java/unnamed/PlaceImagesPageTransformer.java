package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Depth effect for the photo pager: the page leaving to the left slides out as usual, while the
 * next page stays in place behind it, fading in and growing from 75% to full size. The pager must
 * draw pages in reverse order, so the leaving page is drawn above the one behind it.
 */
public final class PlaceImagesPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen on either side.
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The current page, or the one sliding out to the left: default slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The next page: cancel the slide so it stays put, then fade and scale it in.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
