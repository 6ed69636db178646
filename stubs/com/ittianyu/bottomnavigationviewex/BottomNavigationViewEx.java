/*
 * Stands in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry
 * serves: design's BottomNavigationView (support 27.0.2) with the reach into its private parts that
 * MainActivity uses, under the names MainActivity calls: the reflection helpers a(..) (get and set a
 * declared field), the fields a..f where MainActivity keeps the item views' first values, the menu
 * view and its item views, and setTextVisibility. Listeners and selection are BottomNavigationView's.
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
    public int a;
    /** The item views' mScaleUpFactor. */
    public float b;
    /** The item views' mScaleDownFactor. */
    public float c;
    /** Whether a..f hold the values read from an item view. */
    public boolean d;
    /** The large (selected) label's text size, in pixels. */
    public float e;
    /** The small label's text size, in pixels. */
    public float f;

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
    public static Object a(Class targetClass, Object instance, String fieldName) {
        try {
            return declaredField(targetClass, fieldName).get(instance);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Sets the field fieldName declared by targetClass on instance (final fields included). */
    public static void a(Class targetClass, Object instance, String fieldName, Object value) {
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
        return (BottomNavigationMenuView) a(BottomNavigationView.class, this, "mMenuView");
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        return (BottomNavigationItemView[]) a(BottomNavigationMenuView.class, getBottomNavigationMenuView(), "mButtons");
    }

    /**
     * Hides the item labels (text size 0) or shows them again at the sizes kept in e and f, or
     * read now when none are kept.
     */
    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        for (BottomNavigationItemView item : getBottomNavigationItemViews()) {
            TextView largeLabel = (TextView) a(BottomNavigationItemView.class, item, "mLargeLabel");
            TextView smallLabel = (TextView) a(BottomNavigationItemView.class, item, "mSmallLabel");
            if (!visibility) {
                if (e == 0 && f == 0) {
                    e = largeLabel.getTextSize();
                    f = smallLabel.getTextSize();
                }
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
            } else if (e != 0 || f != 0) {
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, e);
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
            }
        }
        getBottomNavigationMenuView().updateMenuView();
        return this;
    }
}
