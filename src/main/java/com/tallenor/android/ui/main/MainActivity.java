package com.tallenor.android.ui.main;

import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.place.PlaceController;

import unnamed.AccountPreferences;
import unnamed.NavigationListener;
import unnamed.RouterActivity;
import unnamed.ShopApiCalls;
import unnamed.TopicSubscribeCallback;

/**
 * Hosts the bottom navigation. The tab listeners come from NavigationListener and the reselect
 * handler below.
 */
public class MainActivity extends RouterActivity {
	@BindView(R.id.navigation)
	protected BottomNavigationViewEx bnv;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected final int getContainerId() {
		return R.id.mainContainer;
	}

	@Override
	protected final void setUpViews() {
		// hack bnv
		BottomNavigationViewEx backup = this.bnv;
		BottomNavigationMenuView menuView = this.bnv.getBottomNavigationMenuView();
		for (BottomNavigationItemView itemView : this.bnv.getBottomNavigationItemViews()) {
			TextView mLargeLabel = (TextView) BottomNavigationViewEx.getField(itemView.getClass(), itemView, "mLargeLabel");
			TextView mSmallLabel = (TextView) BottomNavigationViewEx.getField(itemView.getClass(), itemView, "mSmallLabel");
			// This runs only while backup.animationRecord is false and sets it true, so the values come
			// from the first item only.
			if (backup.animationRecord == false) {
				backup.animationRecord = true;
				backup.mShiftAmount = (int) BottomNavigationViewEx.getField(itemView.getClass(), itemView, "mShiftAmount");
				backup.mScaleUpFactor = (float) BottomNavigationViewEx.getField(itemView.getClass(), itemView, "mScaleUpFactor");
				backup.mScaleDownFactor = (float) BottomNavigationViewEx.getField(itemView.getClass(), itemView, "mScaleDownFactor");
				backup.mLargeLabelSize = mLargeLabel.getTextSize();
				backup.mSmallLabelSize = mSmallLabel.getTextSize();
			}
			BottomNavigationViewEx.setField(itemView.getClass(), itemView, "mShiftAmount", 0); // shift = 0
			BottomNavigationViewEx.setField(itemView.getClass(), itemView, "mScaleUpFactor", 1);
			BottomNavigationViewEx.setField(itemView.getClass(), itemView, "mScaleDownFactor", 1);
			// backup.mSmallLabelSize holds the small label's size (see above), so selected and
			// unselected labels show the same size.
			mLargeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, backup.mSmallLabelSize);
		}
		menuView.updateMenuView();

		// hack menuView
		menuView = this.bnv.getBottomNavigationMenuView();
		BottomNavigationViewEx.setField(menuView.getClass(), menuView, "mShiftingMode", false); // shiftMode = false
		menuView.updateMenuView();

		this.bnv.setTextVisibility(false);
		this.bnv.setOnNavigationItemSelectedListener(new NavigationListener(MainActivity.this));
		// Reselecting the current tab doesn't navigate; it only tints the toolbar content.
		this.bnv.setOnNavigationItemReselectedListener(item -> {
			if (router.getBackstackSize() > 0) ((BaseController) router.getBackstack().get(router.getBackstackSize() - 1).controller()).tintToolbarContent();
		});

		// The stored token is sent only when one exists; an empty or missing value skips the call.
		if (!TextUtils.isEmpty(AccountPreferences.getInstance().getString("FIREBASE_TOKEN")))
			ShopApiCalls.updateFirebaseToken(AccountPreferences.getInstance().getString("FIREBASE_TOKEN"))
					.subscribe(TopicSubscribeCallback.INSTANCE);
	}

	@Override
	protected final void setUpData(Bundle savedInstanceState) {
		// Every start, restored ones included, selects the action_place tab.
		bnv.setSelectedItemId(R.id.action_place);
		// On a fresh start action_place is already the checked item, so the call above only
		// reselects it and NavigationListener is not called: the tab's controller is shown here.
		if (!router.hasRootController()) showController(new PlaceController());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public final void selectTab(int itemId) {
		bnv.setSelectedItemId(itemId);
	}

	/**
	 * A tab's controller replaces the whole back stack.
	 */
	public final void showController(BaseController controller) {
		setRootController(controller);
	}
}
