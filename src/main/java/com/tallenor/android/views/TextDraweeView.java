package com.tallenor.android.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A card with a picture filling it and two lines of text laid over its bottom: a title and a
 * message under it.
 */
public class TextDraweeView extends FrameLayout {
    private final SimpleDraweeView imageView;
    private final TextView titleView;
    private final TextView messageView;

    public TextDraweeView(Context context) {
        this(context, null);
    }

    public TextDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        texts.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(titleView);
        texts.addView(messageView);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The picture is an app drawable, shown as it is: as the hierarchy's placeholder, since no
     * image request ever replaces it (a res:// request could not decode a shape drawable).
     */
    public final void setImage(@DrawableRes int resId) {
        imageView.getHierarchy().setPlaceholderImage(resId, ScalingUtils.ScaleType.CENTER_CROP);
    }
}
