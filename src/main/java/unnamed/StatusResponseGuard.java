/*
 * Generic ResponseBase check: when hasError is true it throws an Exception with getErrorMessage's
 * text, and otherwise the value passes untouched.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class StatusResponseGuard implements Consumer {

    public static final Consumer INSTANCE = new StatusResponseGuard();

    private StatusResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase responseBase = (ResponseBase)t;

        if (responseBase.hasError()) {
            throw new Exception(responseBase.getErrorMessage());
        }

    }

}
