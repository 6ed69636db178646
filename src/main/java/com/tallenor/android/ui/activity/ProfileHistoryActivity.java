/*
 * Hosts the user's history screen: a router activity on the empty frame layout that pushes
 * HistoryController into its content container and needs no intent extras.
 */
package com.tallenor.android.ui.activity;

import android.os.Bundle;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.profile.HistoryController;

import unnamed.RouterActivity;

public class ProfileHistoryActivity extends RouterActivity {

    @Override
    protected final void setUpViews() {

    }

    @Override
    protected final void setUpData(Bundle savedInstanceState) {
        pushController(new HistoryController());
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
