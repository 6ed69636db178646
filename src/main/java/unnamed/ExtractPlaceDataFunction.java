/*
 * Maps a PlaceResponse to its data field, shared through one stateless singleton.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ExtractPlaceDataFunction implements Function {
    public static final Function INSTANCE = new ExtractPlaceDataFunction();

    private ExtractPlaceDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PlaceResponse) obj).data;
    }
}
