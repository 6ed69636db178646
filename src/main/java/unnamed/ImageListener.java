/*
 * Click handler that, for whatever view it is attached to, forwards the click to openImages on the
 * adapter's listener.
 */
package unnamed;

import android.view.View;

final class ImageListener implements View.OnClickListener {

    private final ImagePagerAdapter pager;

    ImageListener(ImagePagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.listener.openImages();
    }
}
