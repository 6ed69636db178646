/*
 * Maps a LikesResponse to the likes count inside its data, through one stateless singleton.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ExtractLikesDataFunction implements Function {
    public static final Function INSTANCE = new ExtractLikesDataFunction();

    private ExtractLikesDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LikesResponse) obj).data.likesCount;
    }
}
