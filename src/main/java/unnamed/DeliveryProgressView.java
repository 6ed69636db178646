package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallenor.android.R;

/**
 * One step of a delivery progress track: a circle with lines before and after it, a title and a
 * value.
 */
public final class DeliveryProgressView extends FrameLayout {
    private View topLine, circle, bottomLine;
    private TextView titleView, valueView;

    public DeliveryProgressView(Context context) {
        this(context, null);
    }

    /**
     * Returns new {@link DeliveryProgressView}
     * @param context a context
     * @param attrs a {@link AttributeSet} attrs set
     */
    private DeliveryProgressView(Context context, AttributeSet attrs) {
        // Inflates into this FrameLayout itself, so the lookups below must come after it.
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.item_progress_delivery, this);
        topLine = findViewById(R.id.topLine);
        circle = findViewById(R.id.circle);
        bottomLine = findViewById(R.id.bottomLine);
        titleView = findViewById(R.id.tvTitle);
        valueView = findViewById(R.id.tvValue);
        // Every step starts dimmed and disabled until setState(true) is called.
        setState(false);
    }

    /**
     * Sets {@link ProgressPosition} for view position
     * @param position {@link ProgressPosition} instance
     */
    public final void setPosition(ProgressPosition position) {
        // The first step hides its top line and the last its bottom line, so the track ends at the
        // circles. INVISIBLE keeps the space, and nothing here shows a hidden line again.
        if (position == ProgressPosition.FIRST) {
            topLine.setVisibility(INVISIBLE);
        } else if (position == ProgressPosition.LAST) {
            bottomLine.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets view state
     * @param state true if view is enabled
     */
    public final void setState(boolean state) {
        // Enabled steps are fully opaque; disabled steps are drawn at half alpha.
        if (state) {
            setEnabled(true);
            topLine.setAlpha(1.0f);
            circle.setAlpha(1.0f);
            bottomLine.setAlpha(1.0f);
            titleView.setAlpha(1.0f);
            valueView.setAlpha(1.0f);
        } else {
            setEnabled(false);
            topLine.setAlpha(0.5f);
            circle.setAlpha(0.5f);
            bottomLine.setAlpha(0.5f);
            titleView.setAlpha(0.5f);
            valueView.setAlpha(0.5f);
        }
    }

    /**
     * Sets view active drawable when true
     * @param isActive active drawable ready
     */
    public final void setActive(boolean isActive) {
        // Only swaps the circle background and is independent of setState.
        if (isActive) {
            circle.setBackgroundResource(R.drawable.order_progress_circle_active);
        } else {
            circle.setBackgroundResource(R.drawable.order_progress_circle);
        }
    }

    /**
     * Sets title content
     * @param resId a string res id
     */
    public final void setTitle(int resId) {
        titleView.setText(getContext().getString(resId));
    }

    /**
     * Sets value content
     * @param res a string res id
     */
    public final void setValue(int res) {
        valueView.setText(getContext().getString(res));
    }

    /**
     * Sets value content
     * @param value a string value
     */
    public final void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * Returns whatever text is shown, set by either setValue overload.
     */
    public final String getValue() {
        return valueView.getText().toString();
    }

    public enum ProgressPosition { FIRST, LAST }
}
