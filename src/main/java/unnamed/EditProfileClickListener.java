/*
 * A Runnable that opens the profile editing screen when run, handing the same profile controller
 * to the new screen.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.EditProfileController;
import com.tallenor.android.ui.controller.profile.ProfileController;

public final class EditProfileClickListener implements Runnable {
	private final ProfileController controller;

	@Override
	public final void run() {
		controller.startControllerTransition(new EditProfileController(controller));
	}

	public EditProfileClickListener(ProfileController controller) {
		this.controller = controller;
	}
}
