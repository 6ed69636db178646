/*
 * Casts any reply to ResponseBase and throws its joined error text when hasError is true; it does
 * no other work.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class BaseResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new BaseResponseGuard();
    private BaseResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase response = (ResponseBase)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }

}
