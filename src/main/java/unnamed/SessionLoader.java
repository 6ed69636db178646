/*
 * RxJava Function that ignores its input and returns whatever Session.load() gives.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class SessionLoader implements Function {

    public static final Function INSTANCE = new SessionLoader();
    private SessionLoader() {}

    @Override
    public final Object apply(Object t) {
        return Session.load();
    }

}
