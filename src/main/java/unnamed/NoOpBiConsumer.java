/*
 * Shared BiConsumer that ignores both of its arguments, for RxJava calls that need a callback but
 * no action.
 */
package unnamed;

import io.reactivex.functions.BiConsumer;

public final class NoOpBiConsumer implements BiConsumer<Object, Object> {

    public static final BiConsumer<Object, Object> NO_OP = new NoOpBiConsumer();

    private NoOpBiConsumer() {}

    @Override
    public void accept(Object t, Object u) {}

}
