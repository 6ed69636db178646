/*
 * Stands in for PlaceHolderView (com.mindorks.placeholderview), which no registry serves: the row
 * annotation the app's rows use; read by PlaceHolderView through reflection.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field bound to the view with this id in the row's layout.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    int value();
}
