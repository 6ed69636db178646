/*
 * Stops a story-list chain with an Exception built from getErrorMessage when the reply hasError;
 * when the reply carries only the single error field, that field's text becomes the message.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class MediaStoryListResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new MediaStoryListResponseGuard();
    private MediaStoryListResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        MediaStoryListResponse mediaStoryListResponse = (MediaStoryListResponse)t;

        if (mediaStoryListResponse.hasError()) {
            throw new Exception(mediaStoryListResponse.getErrorMessage());
        }

    }

}
