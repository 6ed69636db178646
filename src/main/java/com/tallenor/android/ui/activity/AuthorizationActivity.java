/*
 * Hosts the sign-in flow: a router activity that inflates activity_authorization and pushes
 * AuthorizationController into authContent as its first screen, with no view setup of its own.
 */
package com.tallenor.android.ui.activity;

import android.os.Bundle;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.login.AuthorizationController;

import unnamed.RouterActivity;

public class AuthorizationActivity extends RouterActivity {

    @Override
    protected final void setUpViews() {
    }

    @Override
    protected final void setUpData(Bundle savedInstanceState) {
        pushController(new AuthorizationController());
    }

    @Override
    protected final int getContainerId() {
        return R.id.authContent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_authorization;
    }

}
