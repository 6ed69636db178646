/*
 * Works on any ResponseBase: throws an Exception with getErrorMessage's text when hasError is true
 * and lets other replies pass without side effects.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class CommonResponseGuard implements Consumer {

    public static final Consumer INSTANCE = new CommonResponseGuard();

    private CommonResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase responseBase = (ResponseBase)t;

        if (responseBase.hasError()) {
            throw new Exception(responseBase.getErrorMessage());
        }

    }

}
