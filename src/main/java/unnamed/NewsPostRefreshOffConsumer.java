package unnamed;

import com.tallenor.android.ui.controller.news.NewsPostController;

public final class NewsPostRefreshOffConsumer implements ResultCallback {
    private final NewsPostController controller;

    public NewsPostRefreshOffConsumer(NewsPostController newsPostController) {
        this.controller = newsPostController;
    }

    @Override
    public final void accept(Object obj) {
        // Passes false with the count, so the input must be a non-null Integer.
        this.controller.updateLikeState(false, ((Integer) obj).intValue());
    }
}
