/*
 * Stateless singleton Function that unwraps a StringListResponse into its data field. Any other
 * input throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class FieldExtractor implements Function {

    public static final Function INSTANCE = new FieldExtractor();

    private FieldExtractor() {
    }

    @Override
    public final Object apply(Object response) {
        return ((StringListResponse) response).data;
    }
}
