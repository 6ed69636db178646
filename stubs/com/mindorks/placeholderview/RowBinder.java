/*
 * Stands in for PlaceHolderView (com.mindorks.placeholderview), which no registry serves: what one
 * row class declares with the annotations (@Layout, @NonReusable, @View, @Position, @Click,
 * @Resolve), found once by reflection and cached per class, and the binding of a row to its view.
 */
package com.mindorks.placeholderview;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RowBinder {
    private static final Map<Class<?>, RowBinder> CACHE = new ConcurrentHashMap<>();

    final int layoutId;
    final boolean nonReusable;
    private final List<Field> viewFields = new ArrayList<>();
    private final List<Field> positionFields = new ArrayList<>();
    private final List<Method> clickMethods = new ArrayList<>();
    private final List<Method> resolveMethods = new ArrayList<>();

    static RowBinder of(Class<?> rowClass) {
        RowBinder binder = CACHE.get(rowClass);
        if (binder == null) {
            binder = new RowBinder(rowClass);
            CACHE.put(rowClass, binder);
        }
        return binder;
    }

    private RowBinder(Class<?> rowClass) {
        Layout layout = rowClass.getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalArgumentException(rowClass.getName() + " has no @Layout");
        }
        layoutId = layout.value();
        nonReusable = rowClass.isAnnotationPresent(NonReusable.class);
        // Subclass members first; a method overridden lower down is called once, in its lowest form.
        Set<String> seenMethods = new HashSet<>();
        for (Class<?> c = rowClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(View.class)) viewFields.add(accessible(field));
                if (field.isAnnotationPresent(Position.class)) positionFields.add(accessible(field));
            }
            for (Method method : c.getDeclaredMethods()) {
                if (!seenMethods.add(method.getName() + Arrays.toString(method.getParameterTypes()))) continue;
                if (method.isAnnotationPresent(Click.class)) clickMethods.add(accessible(method));
                if (method.isAnnotationPresent(Resolve.class)) resolveMethods.add(accessible(method));
            }
        }
    }

    private static <T extends AccessibleObject> T accessible(T member) {
        member.setAccessible(true);
        return member;
    }

    /**
     * Binds the @View fields to the views of itemView (looked up with findViewById, which also
     * matches itemView itself), sets the @Position fields, wires the @Click ids and calls @Resolve.
     */
    void bind(final Object row, android.view.View itemView, int position) {
        try {
            for (Field field : viewFields) {
                field.set(row, itemView.findViewById(field.getAnnotation(View.class).value()));
            }
            for (Field field : positionFields) {
                field.setInt(row, position);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (final Method method : clickMethods) {
            android.view.View target = itemView.findViewById(method.getAnnotation(Click.class).value());
            if (target != null) {
                target.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        invoke(method, row);
                    }
                });
            }
        }
        for (Method method : resolveMethods) {
            invoke(method, row);
        }
    }

    private static void invoke(Method method, Object row) {
        try {
            method.invoke(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }
}
