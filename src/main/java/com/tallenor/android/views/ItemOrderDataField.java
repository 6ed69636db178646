/*
 * Builds its child views in code rather than from a layout: a vertical column holding the title
 * and value texts, with the price text beside it on the right, and each setter only changes one of
 * those texts.
 */
package com.tallenor.android.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One field of a product order: a title over the value picked for it, and the price of that value
 * on the right.
 */
public class ItemOrderDataField extends LinearLayout {
    private final TextView titleView;
    private final TextView valueView;
    private final TextView priceView;

    public ItemOrderDataField(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the children exist even when the view is inflated from XML;
     * attrs only reach LinearLayout, and no custom attributes are read.
     */
    public ItemOrderDataField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(titleView);
        texts.addView(valueView);
        // Width 0 with weight 1 gives the text column all the width the price leaves, so a long
        // value cannot push the price off the row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        priceView = new TextView(context);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(priceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The int overloads take a string resource id; a number that is no resource makes TextView
     * throw.
     */
    public final void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public final void setValue(String value) {
        valueView.setText(value);
    }

    public final void setValue(@StringRes int value) {
        valueView.setText(value);
    }

    /**
     * Shown as it is summed elsewhere, e.g. 370.0 gives "370.0 руб.".
     */
    public final void setPrice(double price) {
        priceView.setText(price + " руб.");
    }
}
