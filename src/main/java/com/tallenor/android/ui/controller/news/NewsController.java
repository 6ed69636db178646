/*
 * Shows the news feed. Articles load on first content load and again on each swipe-to-refresh. A
 * good response clears the list and adds one row per article, or one empty-state row when there
 * are none. The refresh indicator turns on at subscribe and off when the request ends, whether it
 * succeeds or fails.
 */
package com.tallenor.android.ui.controller.news;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.Article;
import unnamed.ArticleListResponse;
import unnamed.NewsEmptyHolder;
import unnamed.NewsPostRow;
import unnamed.RouterActivity;

public class NewsController extends BaseController implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.abl) protected AppBarLayout abl;
    @BindView(R.id.srl) protected SwipeRefreshLayout srl;
    @BindView(R.id.ph) protected PlaceHolderView ph;

    /**
     * RETAIN_DETACH keeps the list view when the controller detaches.
     */
    public NewsController() {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override protected final void initViews() {
        setTitle("Новости").applyStatusBarInset().setAppBarElevation(2);

        srl.setColorSchemeColors(ContextCompat.getColor(App.getInstance(), R.color.colorAccent));
        srl.setOnRefreshListener(this);

        ph.getBuilder().setHasFixedSize(true).setLayoutManager(new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override protected final void loadContent() {
        loadArticles();
    }

    @Override public final void onRefresh() {
        loadArticles();
    }

    /**
     * An error response is turned into an exception, so it reaches this controller's error
     * handling and the old rows stay. Otherwise the list is cleared before any new rows arrive.
     * The filter drops responses with no articles, which makes switchIfEmpty fall back to
     * emptyNews.
     */
    private void loadArticles() {
        Observable<ArticleListResponse> result = ApiClient.getApi().getAllArticles()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> srl.setRefreshing(true))
                .doOnEvent(((articleListResponse, throwable) -> srl.setRefreshing(false)))
                .doOnSuccess(articleListResponse -> {
                    if (articleListResponse.hasError()) {
                        throw new Exception(articleListResponse.getErrorMessage());
                    } else {
                        ph.removeAllViews();
                    }
                })
                .toObservable().filter(articleListResponse -> !articleListResponse.data.articles.isEmpty());

        // Shown when the response holds no articles
        ObservableSource<ArticleListResponse> emptyNews = observer -> {
            // Completes at once without emitting anything, so only the empty-state row is added to
            // the already cleared list.
            ph.addView(new NewsEmptyHolder(App.getInstance().getString(R.string.empty_news)));
            observer.onComplete();
        };

        // flatMap splits the response into single articles, each added as a NewsPostRow in
        // response order. The lifecycle binding stops delivery when the controller goes away.
        result.switchIfEmpty(emptyNews)
                .flatMap(articleListResponse -> Observable.fromIterable(articleListResponse.data.articles))
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(article -> ph.addView(new NewsPostRow((RouterActivity) getActivity(), article, false, this)), this);
    }

}
