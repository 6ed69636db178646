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
 * An int field set to the row's adapter position each time the row is bound.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Position {
}
