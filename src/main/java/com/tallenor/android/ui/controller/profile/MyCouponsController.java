/*
 * Shows the list returned by getMyCoupons in a PlaceHolderView with pull-to-refresh. initViews
 * configures the title bar, the vertical list and the refresh spinner. loadContent and each swipe
 * both call fetchCoupons, whose subscribe, event and success hooks are objects holding this
 * controller.
 */
package com.tallenor.android.ui.controller.profile;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;
import com.bluelinelabs.conductor.Controller;
import android.support.v4.content.ContextCompat;
import unnamed.CouponsOnEvent;
import unnamed.CouponsOnSubscribe;
import unnamed.CouponsOnSuccess;
import unnamed.PromotionListResponseGuard;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import io.reactivex.schedulers.Schedulers;

public class MyCouponsController extends BaseController implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.phCoupons)
	public PlaceHolderView phCoupons;
	@BindView(R.id.srlCoupons)
	public SwipeRefreshLayout srlCoupons;

	public MyCouponsController() {
		// The no-argument constructor passes a null args bundle to the other constructor, so both
		// paths set RELEASE_DETACH.
		this(null);
	}

	public MyCouponsController(Bundle args) {
		super(args);
		setRetainViewMode(Controller.RetainViewMode.RELEASE_DETACH);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_my_coupons;
	}

	@Override
	protected final void initViews() {
		setTitleRes(R.string.my_coupons)
				.applyStatusBarInset()
				.setAppBarElevation(3)
				.showBackButton();

		phCoupons.getBuilder()
				.setHasFixedSize(true)
				.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		srlCoupons.setColorSchemeColors(ContextCompat.getColor(App.getInstance(), R.color.colorAccent));
		// Registering the controller means a swipe runs onRefresh and so runs fetchCoupons again.
		srlCoupons.setOnRefreshListener(this);
	}

	@Override
	protected final void loadContent() {
		fetchCoupons();
	}

	private void fetchCoupons() {
		// Network work runs on an io thread and results arrive on the main thread.
		// PromotionListResponseGuard sees a success before CouponsOnSuccess, CouponsOnEvent sees
		// both outcomes, the lifecycle binding disposes the request with the controller, and
		// errors go to the controller as the error consumer.
		ApiClient.getApi()
				.getMyCoupons()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(PromotionListResponseGuard.INSTANCE)
				.doOnSubscribe(new CouponsOnSubscribe(this))
				.doOnEvent(new CouponsOnEvent(this))
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe(new CouponsOnSuccess(this), this);
	}

	@Override
	public final void onRefresh() {
		fetchCoupons();
	}
}
