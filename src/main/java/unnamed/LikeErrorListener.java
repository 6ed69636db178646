package unnamed;

import io.reactivex.functions.Consumer;

final class LikeErrorListener implements Consumer<Object> {
    private final NewsPostRow owner;

    @Override
    public final void accept(Object object) throws Exception {
        NewsPostRow row = this.owner;
        Throwable error = (Throwable) object;
        // Once the controller is gone the error is dropped. The like state was never changed, so
        // nothing needs reverting.
        if (row.controllerRef != null && row.controllerRef.get() != null) {
            row.controllerRef.get().showError(error);
        }
    }

    LikeErrorListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
