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
 * A method called when the view with this id in the row is clicked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    int value();
}
