/*
 * Binds the current user's avatar into a list row and forwards taps on the row to the hosting
 * controller. The placeholder view library inflates item_change_avatar, injects ivAvatar, calls
 * onResolve to bind it and routes clicks on rootLayout to onRowClicked. A tap after the controller
 * has been collected does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_change_avatar)
@NonReusable
public final class AvatarChangeView<C extends BaseController & OnSettingEditedCallback & OnAvatarClickListener> {
    /**
     * Weak so the row does not keep the controller alive; the type bound makes the controller also
     * answer onAvatarClick and onSettingEdited.
     */
    private WeakReference<C> controllerRef;
    public Session data;
    @View(R.id.ivAvatar)
    private SimpleDraweeView avatarImage;

    /**
     * Returns new {@link AvatarChangeView}
     * @param controller a {@link BaseController} instance
     * @param data {@link Session} current user data
     */
    public AvatarChangeView(C controller, Session data) {
        this.controllerRef = new WeakReference<>(controller);
        this.data = data;
    }

    /**
     * Bind fields to views
     */
    @Resolve
    public final void onResolve() {
        // The image URL is the API base URL with the stored avatar path appended; with no path the
        // view keeps what its layout shows.
        if (data.user.avatar != null && !TextUtils.isEmpty(data.user.avatar)) {
            avatarImage.setImageURI(ApiClient.getBaseUrl() + data.user.avatar);
        }
    }

    /**
     * Handles root click action
     */
    @Click(R.id.rootLayout)
    private void onRowClicked() {
        C controller;
        if (controllerRef != null && controllerRef.get() != null) {
            controller = controllerRef.get();
            controller.onAvatarClick();
        }
    }
}
