package unnamed;

import io.reactivex.functions.Function;

/**
 * Ignores its input and returns whatever Session.load() yields, for use in map steps.
 */
public final class SessionSupplier implements Function {

    public static final Function INSTANCE = new SessionSupplier();
    private SessionSupplier() {}

    @Override
    public final Object apply(Object t) {
        return Session.load();
    }

}
