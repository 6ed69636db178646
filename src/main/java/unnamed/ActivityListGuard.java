/*
 * Checks a decoded activity-list reply and throws an Exception with its joined error text when
 * hasError reports failure.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ActivityListGuard implements Consumer {

    public static final Consumer INSTANCE =
            new ActivityListGuard();
    private ActivityListGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        // A value of any other type fails here with ClassCastException.
        ActivityListResponse response = (ActivityListResponse)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }

}
