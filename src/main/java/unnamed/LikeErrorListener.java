/*
 * Error callback for a NewsPostRow add-like request: it casts the failure to Throwable and shows
 * it through the row's controller, unless that controller has already been collected.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class LikeErrorListener implements Consumer<Object> {
    private final NewsPostRow owner;

    @Override
    public final void accept(Object object) throws Exception {
        Throwable error = (Throwable) object;
        if (owner.controllerRef != null && owner.controllerRef.get() != null) {
            owner.controllerRef.get().showError(error);
        }
    }

    LikeErrorListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
