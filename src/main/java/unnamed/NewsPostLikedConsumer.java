/*
 * Marks the news post as liked and shows the emitted Integer as its new like count.
 */
package unnamed;

import com.tallenor.android.ui.controller.news.NewsPostController;
import io.reactivex.functions.Consumer;

public final class NewsPostLikedConsumer implements Consumer<Object> {
    private final NewsPostController controller;

    public NewsPostLikedConsumer(NewsPostController newsPostController) {
        this.controller = newsPostController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.updateLikeState(true, ((Integer) obj).intValue());
    }
}
