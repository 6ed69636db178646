package unnamed;

import com.tallenor.android.ui.controller.news.NewsPostController;
import io.reactivex.functions.Consumer;

public final class NewsPostRefreshOnConsumer implements Consumer<Object> {
    private final NewsPostController controller;

    public NewsPostRefreshOnConsumer(NewsPostController newsPostController) {
        this.controller = newsPostController;
    }

    @Override
    public final void accept(Object obj) {
        // Passes true with the count, so the input must be a non-null Integer.
        this.controller.updateLikeState(true, ((Integer) obj).intValue());
    }
}
