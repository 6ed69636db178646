package com.tallenor.android.ui.controller.news;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.SmoothLinearLayoutManager;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import unnamed.ApiClient;
import unnamed.Article;
import unnamed.ArticleListResponse;
import unnamed.EmptyNewsRow;
import unnamed.LifecycleObservable;
import unnamed.LifecycleOperator;
import unnamed.NewsPostRow;
import unnamed.RouterActivity;
import unnamed.bso;
import unnamed.bth;
import unnamed.btz;
import unnamed.bua;
import unnamed.buj;
import unnamed.buv;
import unnamed.bwr;
import unnamed.cet;
import unnamed.ceu;
import unnamed.ckn;
import unnamed.dl;
import unnamed.mv;

/**
 * News feed. The first load and pull-to-refresh both run loadArticles, which rebuilds the whole
 * list.
 */
public class NewsController extends BaseController implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.abl) protected AppBarLayout abl;
    @BindView(R.id.srl) protected SwipeRefreshLayout srl;
    @BindView(R.id.ph) protected PlaceHolderView ph;

    public NewsController() {
        a(mv.b.b);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override protected final void initViews() {
        setTitle("Новости").applyStatusBarInset().setAppBarElevation(2);

        srl.setColorSchemeColors(dl.c(App.getInstance(), R.color.colorAccent));
        srl.setOnRefreshListener(this);

        ph.getBuilder().setHasFixedSize(true).setLayoutManager(new SmoothLinearLayoutManager(b(), LinearLayoutManager.VERTICAL, false));
    }

    @Override protected final void loadContent() {
        loadArticles();
    }

    @Override public final void onRefresh() {
        loadArticles();
    }

    private void loadArticles() {
        // The refresh spinner turns on at subscription. It turns off on success and on error
        // alike.
        bso<ArticleListResponse> result = ApiClient.getApi().getAllArticles()
                .b(ceu.b()).a(bth.a())
                .a(s -> srl.setRefreshing(true))
                .a(((articleListResponse, throwable) -> srl.setRefreshing(false)))
                .b(articleListResponse -> {
                    // An error response fails the stream with the server message. The list is
                    // cleared only on success, so a failed refresh keeps the old rows.
                    if (articleListResponse.hasError()) {
                        throw new Exception(articleListResponse.getErrorMessage());
                    } else {
                        ph.removeAllViews();
                    }
                })
                .e_().a((buj<ArticleListResponse>) articleListResponse -> !articleListResponse.data.articles.isEmpty());

        // Shown when the response holds no articles
        ckn emptyNews = observer -> {
            // Completes right after adding the placeholder row, so the feed shows exactly one
            // empty-state row.
            ph.addView(new EmptyNewsRow(App.getInstance().getString(R.string.empty_news)));
            observer.onComplete();
        };
        buv.a(emptyNews, "other is null");

        ((LifecycleObservable) cet.a(new bwr(result, emptyNews))
                .a((bua<ArticleListResponse, ckn>) articleListResponse -> bso.a(articleListResponse.data.articles))
                .c(new LifecycleOperator<>(lifecycleProvider)))
                .a((btz<Article>) article -> ph.addView(new NewsPostRow((RouterActivity) b(), article, false, this)), this);
    }

}
