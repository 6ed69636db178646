/*
 * Success callback for the remove-like request: the mapped count arrives as an Integer, and the
 * owning row is marked not liked with that count.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class UnlikeSuccessListener implements Consumer<Object> {
    private final NewsPostRow owner;

    @Override
    public final void accept(Object object) {
        owner.setLikeState(false, (int) object);
    }

    UnlikeSuccessListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
