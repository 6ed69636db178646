/*
 * Fails the chain when a StringListResponse reports errors; each listed error that names a string
 * resource is shown in its localized text.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class StringListResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new StringListResponseGuard();
    private StringListResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        StringListResponse stringListResponse = (StringListResponse)t;

        if (stringListResponse.hasError()) {
            throw new Exception(stringListResponse.getErrorMessage());
        }

    }

}
