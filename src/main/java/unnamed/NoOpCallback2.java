package unnamed;

import io.reactivex.functions.BiConsumer;

public final class NoOpCallback2 implements BiConsumer<Object, Object> {

    /**
     * A shared stateless instance; the private constructor keeps it the only one.
     */
    public static final BiConsumer<Object, Object> NO_OP = new NoOpCallback2();

    private NoOpCallback2() {}

    @Override
    public void accept(Object t, Object u) {}

}
