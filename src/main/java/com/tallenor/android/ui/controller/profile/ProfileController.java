/*
 * Builds the profile screen from a stored session and two requests. loadContent first adds a
 * header from the stored user, then coupons and history rows, each followed by a divider. The
 * profile request later refreshes that header in place through updateProfileHeader, and the ads
 * request appends an ads view when it arrives. The two requests run independently and only the
 * profile one touches the header.
 */
package com.tallenor.android.ui.controller.profile;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.util.List;

import unnamed.AdsExtractor;
import unnamed.AdsListResolver;
import unnamed.MediaStoryListResponseGuard;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;
import com.bluelinelabs.conductor.Controller;
import unnamed.EditProfileClickListener;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import unnamed.ProfileDividerView;
import unnamed.ProfileHeaderView;
import unnamed.ProfileRowView;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.Session;
import unnamed.SessionGuard;
import unnamed.SessionLoader;

public class ProfileController extends BaseController {
	@BindView(R.id.ph) protected PlaceHolderView placeHolderView;

	public ProfileController() {
		this(null);
	}
	public ProfileController(Bundle args) {
		super(args);
		setRetainViewMode(Controller.RetainViewMode.RELEASE_DETACH);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_profile;
	}

	@Override
	protected final void initViews() {
		setTitleRes(R.string.information)
				.applyStatusBarInset()
				.setAppBarElevation(2)
				.setFirstAction(R.drawable.ic_edit_profile, new EditProfileClickListener(this));

		placeHolderView.getBuilder()
				.setHasFixedSize(true)
				.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
	}

	@Override
	protected final void loadContent() {
		Session session = Session.load();
		// The order fixes the adapter positions: header 0, coupons 1, divider 2, history 3,
		// divider 4; updateProfileHeader relies on position 0.
		placeHolderView
				.addView(new ProfileHeaderView(session.user))
				.addView(new ProfileRowView(ProfileRowView.RowType.COUPONS, this))
				.addView(new ProfileDividerView())
				.addView(new ProfileRowView(ProfileRowView.RowType.HISTORY, this))
				.addView(new ProfileDividerView());

		// The fresh profile passes SessionGuard, then SessionLoader maps it to a Session for
		// updateProfileHeader; failures go to the controller as the error consumer.
		ApiClient.getApi()
				.getProfile()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(SessionGuard.INSTANCE)
				.map(SessionLoader.INSTANCE)
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe((Consumer<Session>) this::updateProfileHeader, this);

		// Ad failures are only printed, leaving the five rows in place. On success the extracted
		// list becomes one AdsListResolver appended after them, for example at position 5 if
		// nothing else was added.
		ApiClient.getApi()
				.getAds()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(MediaStoryListResponseGuard.INSTANCE)
				.map(AdsExtractor.INSTANCE)
				.compose(RxControllerLifecycle.bindController(lifecycleProvider))
				.subscribe((Consumer<List>) list -> placeHolderView.addView(new AdsListResolver(this, list)), (Consumer<Throwable>) Throwable::printStackTrace);
	}

	public final void updateProfileHeader(Session session) {
		// A null session leaves the header as it was loaded from storage.
		if (session == null)
			return;

		// the header is always the first view added in loadContent()
		ProfileHeaderView header = (ProfileHeaderView) placeHolderView.getAllViewResolvers().get(0);
		header.profile = session.user;
		placeHolderView.getAdapter().notifyItemChanged(0);
	}
}
