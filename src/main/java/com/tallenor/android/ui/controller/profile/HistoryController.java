/*
 * Shows a history list in a PlaceHolderView with pull-to-refresh. initViews sets up the title bar,
 * the refresh spinner's colour and listener, and the list's vertical layout and inset dividers.
 * Both loadContent and every swipe run fetchHistory, which issues the same request and hands
 * subscribe, event and success handling to helper objects that hold this controller.
 */
package com.tallenor.android.ui.controller.profile;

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
import unnamed.ActivityListGuard;
import unnamed.HistoryOnEvent;
import unnamed.HistoryOnSubscribe;
import unnamed.HistoryOnSuccess;
import unnamed.InsetDividerDecoration;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import io.reactivex.schedulers.Schedulers;

public class HistoryController extends BaseController implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.phHistory)
	public PlaceHolderView phHistory;
	@BindView(R.id.srlHistory)
	public SwipeRefreshLayout srlHistory;

	public HistoryController() {
		super(null);
		// With RELEASE_DETACH the view is dropped when the controller detaches, so views and their
		// bound fields do not outlive a detach.
		setRetainViewMode(Controller.RetainViewMode.RELEASE_DETACH);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_history;
	}

	@Override
	protected final void initViews() {
		setTitleRes(R.string.history)
				.applyStatusBarInset()
				.setAppBarElevation(2)
				.showBackButton();

		srlHistory.setColorSchemeColors(ContextCompat.getColor(App.getInstance(), R.color.colorAccent));
		// The controller is its own listener, so a swipe calls onRefresh.
		srlHistory.setOnRefreshListener(this);

		phHistory.getBuilder()
				.setHasFixedSize(true)
				.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

		phHistory.addItemDecoration(new InsetDividerDecoration(getContext()));
	}

	@Override
	protected final void loadContent() {
		fetchHistory();
	}

	@Override
	public final void onRefresh() {
		fetchHistory();
	}

	/**
	 * Shared by loadContent and onRefresh, so a change here affects both. HistoryOnSubscribe,
	 * HistoryOnEvent and HistoryOnSuccess each receive this controller so they can update its
	 * views.
	 */
	private void fetchHistory() {
		// The request runs on an io thread and its result is delivered on the main thread. The
		// guard sees a success before HistoryOnSuccess, and doOnEvent sees both success and
		// failure. The lifecycle binding ties the request to this controller so it is disposed
		// with it, and errors go to the controller as the error consumer.
		ApiClient.getApi()
				.getHistory()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(ActivityListGuard.INSTANCE)
				.doOnSubscribe(new HistoryOnSubscribe(this))
				.doOnEvent(new HistoryOnEvent(this))
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe(new HistoryOnSuccess(this), this);
	}
}
