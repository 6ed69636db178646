package unnamed;

import android.support.transition.Transition;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a view together with a set of named property values captured for it.
 */
@SuppressWarnings("WeakerAccess")
public final class TransitionValues {

    /**
     * The View with these values.
     */
    @SuppressWarnings("CanBeFinal")
    public View view;

    /**
     * The set of values tracked for the {@link #view}, keyed by property name.
     */
    public final Map<String, Object> values = new HashMap<>();

    /**
     * Takes no part in equals, hashCode or toString.
     */
    final ArrayList<Transition> transitions = new ArrayList<>();

    /**
     * Two TransitionValues objects are equal if they are both non-null and have the same
     * view and set of values.
     *
     * @param other The object to compare this instance with.
     * @return True if the objects are equal, false otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof TransitionValues
                && view == ((TransitionValues) other).view
                && values.equals(((TransitionValues) other).values);
    }

    @Override
    public final int hashCode() {
        // view must be non-null here. equals compares views by identity, so equal instances share
        // a view and a hash.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // HashMap order applies, so the key order in this output is not stable.
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
