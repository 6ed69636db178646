/*
 * Stands in for Firebase instance id's token kind, part of a push service that cannot be had, under
 * the name the app calls it by: the one kind the app asks about.
 */
package unnamed;

public enum TokenType {
    DEFAULT
}
