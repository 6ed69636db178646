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
 * The row's layout resource.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
