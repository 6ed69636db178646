/*
 * Opens a single news article from the launch intent. It passes the article id to
 * NewsPostController with isBlockHeader set to true, or finishes at once when no id was given.
 */
package com.tallenor.android.ui.activity;

import android.os.Bundle;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.news.NewsPostController;

import unnamed.BundleBuilder;
import unnamed.RouterActivity;

public class SingleNewsActivity extends RouterActivity {

    @Override
    protected final void setUpViews() {
    }

    @Override
    protected final void setUpData(Bundle savedInstanceState) {
        long articleId = getIntent().getLongExtra("SingleNewsActivity.articleId", -1);

        // -1 is the default for a missing extra, so an article id of -1 is treated as absent.
        if(articleId == -1) {
            finish();
        } else {
            pushController(new NewsPostController(
                    new BundleBuilder(new Bundle())
                        .putLong("news_post_controller.articleId", articleId)
                        .putBoolean("news_post_controller.isBlockHeader", true)
                .bundle));
        }
    }

    @Override
    protected final int getContainerId() {
        return R.id.content;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_empty_frame;
    }

}
