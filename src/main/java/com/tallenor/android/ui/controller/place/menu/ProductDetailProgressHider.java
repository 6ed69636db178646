/*
 * Hides ProductDetailController's progress overlay when the animation it is attached to ends.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ProductDetailProgressHider extends AnimatorListenerAdapter {

	final ProductDetailController controller;

	public ProductDetailProgressHider(ProductDetailController controller) {
		this.controller = controller;
	}

	@Override
    public final void onAnimationEnd(Animator animator) {
        try {
            // Any exception is swallowed, for example when pb is already null after unbind.
            controller.pb.setVisibility(View.GONE);
        } catch (Exception e) {
            //do nothing
        }
    }
}
