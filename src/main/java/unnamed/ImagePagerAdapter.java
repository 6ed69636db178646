package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pager adapter showing all the images in a list.
 */
public final class ImagePagerAdapter extends ga {
    /**
     * The caller's list is kept by reference. Later changes to it show up in the page count and in
     * the images.
     */
    private List<Image> items;
    ImageListenerInterface listener;

    public ImagePagerAdapter(List<Image> items, ImageListenerInterface listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Object a(ViewGroup container, int position) {

        // Builds a new image view for every page request. Views are never reused.
        Context context = container.getContext();
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        imageView.getHierarchy().a(sa.b.g_2);
        imageView.setLayoutParams(params);
        // Joins the base address and the slug with plain string concatenation. A null slug becomes
        // the text "null".
        imageView.setImageURI(ApiClient.getBaseUrl() + items.get(position).slug);
        // Each page gets its own click handler. All of them forward to this adapter's listener.
        imageView.setOnClickListener(new ImageListener(this));
        // The same view is added and returned. The identity check below depends on that.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes exactly the object that was returned for this page.
        container.removeView((View) object);
    }

    @Override
    public int a() {
        // Reads the size on every call. A null list throws here.
        return items.size();
    }

    @Override
    public boolean a(View v, Object o) {
        // Reference equality, so a page matches only its own view.
        return v == o;
    }


}
