/*
 * Handles bottom-navigation taps in the main activity. Each known menu id shows a newly built
 * screen controller for its tab.
 */
package unnamed;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.news.NewsController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.play.PlayController;
import com.tallenor.android.ui.controller.profile.ProfileController;
import com.tallenor.android.ui.main.MainActivity;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	private final MainActivity activity;

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// A new controller is built on every tap, even for the tab already shown, so that screen
		// starts fresh each time.
		case R.id.action_discount:
			activity.showController(new DiscountController());
			break;
		case R.id.action_more:
			// The "more" item opens the profile screen.
			activity.showController(new ProfileController());
			break;
		case R.id.action_news:
			activity.showController(new NewsController());
			break;
		case R.id.action_place:
			activity.showController(new PlaceController());
			break;
		case R.id.action_start_game:
			activity.showController(new PlayController());
		}

		// Returning true for every id, known or not, tells the navigation view to show the tapped
		// item as selected.
		return true;
	}

	public NavigationListener(MainActivity activity) {
		this.activity = activity;
	}
}
