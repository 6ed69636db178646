/*
 * Marks the news post as not liked and shows the emitted Integer as its new like count.
 */
package unnamed;

import com.tallenor.android.ui.controller.news.NewsPostController;
import io.reactivex.functions.Consumer;

public final class NewsPostUnlikedConsumer implements Consumer<Object> {
    private final NewsPostController controller;

    public NewsPostUnlikedConsumer(NewsPostController newsPostController) {
        this.controller = newsPostController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.updateLikeState(false, ((Integer) obj).intValue());
    }
}
