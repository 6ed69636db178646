/*
 * Supplies a view pager with one page per list entry, each page a full-width image view loaded
 * from the API base URL joined to that entry's url. The page view itself is the key object the
 * pager tracks: creation adds and returns it, removal takes the same view out, and matching is by
 * identity. Each page gets its own ImageListener, and all of them call the adapter's listener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.support.v4.view.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.List;

/**
 * Pager adapter showing all the images in a list.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    private List<Image> items;
    ControlsListener listener;

    public ImagePagerAdapter(List<Image> items, ControlsListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Context context = container.getContext();
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        // The two strings are joined as is with no separator added, and position must be below
        // getCount(), or items.get throws.
        imageView.setImageURI(ApiClient.getBaseUrl() + items.get(position).url);
        imageView.setOnClickListener(new ImageListener(this));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }


}
