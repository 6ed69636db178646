/*
 * Stands in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry
 * serves: design's BottomNavigationView (support 27.0.2) with the reach into its private parts that
 * MainActivity uses: the reflection helpers getField and setField (get and set a declared field), the
 * fields where MainActivity keeps the item views' first values, the menu view and its item views, and
 * setTextVisibility. Listeners and selection are BottomNavigationView's.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.reflect.Field;

public class BottomNavigationViewEx extends BottomNavigationView {
    /** The item views' mShiftAmount. */
    public int mShiftAmount;
    /** The item views' mScaleUpFactor. */
    public float mScaleUpFactor;
    /** The item views' mScaleDownFactor. */
    public float mScaleDownFactor;
    /** Whether these fields hold the values read from an item view. */
    public boolean animationRecord;
    /** The large (selected) label's text size, in pixels. */
    public float mLargeLabelSize;
    /** The small label's text size, in pixels. */
    public float mSmallLabelSize;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The value of the field fieldName declared by targetClass, read on instance. */
    public static Object getField(Class targetClass, Object instance, String fieldName) {
        try {
            return declaredField(targetClass, fieldName).get(instance);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Sets the field fieldName declared by targetClass on instance (final fields included). */
    public static void setField(Class targetClass, Object instance, String fieldName, Object value) {
        try {
            declaredField(targetClass, fieldName).set(instance, value);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Field declaredField(Class targetClass, String fieldName) throws NoSuchFieldException {
        Field field = targetClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    public BottomNavigationMenuView getBottomNavigationMenuView() {
        return (BottomNavigationMenuView) getField(BottomNavigationView.class, this, "mMenuView");
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        return (BottomNavigationItemView[]) getField(BottomNavigationMenuView.class, getBottomNavigationMenuView(), "mButtons");
    }

    /**
     * Hides the item labels (text size 0) or shows them again at the sizes kept in mLargeLabelSize
     * and mSmallLabelSize, or read now when none are kept.
     */
    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        for (BottomNavigationItemView item : getBottomNavigationItemViews()) {
            TextView largeLabel = (TextView) getField(BottomNavigationItemView.class, item, "mLargeLabel");
            TextView smallLabel = (TextView) getField(BottomNavigationItemView.class, item, "mSmallLabel");
            if (!visibility) {
                if (mLargeLabelSize == 0 && mSmallLabelSize == 0) {
                    mLargeLabelSize = largeLabel.getTextSize();
                    mSmallLabelSize = smallLabel.getTextSize();
                }
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
            } else if (mLargeLabelSize != 0 || mSmallLabelSize != 0) {
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargeLabelSize);
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallLabelSize);
            }
        }
        getBottomNavigationMenuView().updateMenuView();
        return this;
    }
}
