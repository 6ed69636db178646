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
 * A method called each time the row is bound to its view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Resolve {
}
