/*
 * Error consumer for the review upload that shows the error's message through
 * DialogHelper.showErrorMessage. Its argument must be a Throwable, as RxJava error callbacks
 * supply.
 */
package unnamed;

import com.tallenor.android.ui.activity.WriteReviewActivity;

import io.reactivex.functions.Consumer;

public final class UploadErrorCallback implements Consumer<Object> {

    private final WriteReviewActivity activity;

    public UploadErrorCallback(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        DialogHelper.showErrorMessage(activity, ((Throwable) t).getMessage());
    }

}
