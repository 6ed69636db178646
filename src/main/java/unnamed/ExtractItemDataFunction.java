/*
 * Maps an ItemResponse to its data field, shared through one stateless singleton.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ExtractItemDataFunction implements Function {
    public static final Function INSTANCE = new ExtractItemDataFunction();

    private ExtractItemDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ItemResponse) obj).data;
    }
}
