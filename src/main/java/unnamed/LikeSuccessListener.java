/*
 * Success callback for the add-like request: the mapped like count arrives as an Integer, and the
 * owning row is marked liked with that count.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class LikeSuccessListener implements Consumer<Object> {
    private final NewsPostRow owner;

    @Override
    public final void accept(Object object) {
        owner.setLikeState(true, (int) object);
    }

    LikeSuccessListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
