/*
 * Error callback for a NewsPostRow remove-like request: it shows the failure through the row's
 * controller while that controller is alive, and leaves the like state unchanged.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class UnlikeErrorListener implements Consumer<Object> {
    private final NewsPostRow owner;

    @Override
    public final void accept(Object object) throws Exception {
        if (owner.controllerRef != null && owner.controllerRef.get() != null) {
            owner.controllerRef.get().showError((Throwable) object);
        }
    }

    UnlikeErrorListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
