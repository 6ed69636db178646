/*
 * Dismisses WriteReviewActivity's progress dialog in two RxJava callback shapes. As a BiConsumer
 * it ignores both values, and as an Action its run() calls the same code.
 */
package unnamed;

import com.tallenor.android.ui.activity.WriteReviewActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

public final class DismissProgressCallback implements BiConsumer<Object, Object>, Action {

    private final WriteReviewActivity activity;

    public DismissProgressCallback(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t, Object u) {
        activity.progressDialog.dismiss();
    }

    /** The request's doFinally/doOnTerminate action: both arguments are ignored anyway. */
    @Override
    public final void run() {
        accept(null, null);
    }
}
