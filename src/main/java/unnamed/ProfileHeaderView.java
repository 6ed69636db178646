/*
 * Binds a user's name, city name and avatar into the profile header row when the placeholder view
 * library resolves it. With a null profile nothing is bound and the layout's defaults remain.
 */
package unnamed;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;

@Layout(R.layout.item_profile_header)
@NonReusable
public final class ProfileHeaderView {
    public User profile;
    @View(R.id.ivPostAuthorImage)
    private SimpleDraweeView avatarImage;
    @View(R.id.tvAvatar)
    private TextView avatarText;
    @View(R.id.tvPostAuthorName)
    private TextView authorName;
    @View(R.id.tvPostDate)
    private TextView postDate;

    /**
     * Returns new {@link ProfileHeaderView}
     * @param profile {@link User} profile
     */
    public ProfileHeaderView(User profile) {
        this.profile = profile;
    }

    /**
     * Bind fields to views
     */
    @Resolve
    public final void onResolve() {
        if (profile != null) {
            authorName.setText(profile.name);
            // The city's name goes into the view named for a post date; city must be non-null
            // here.
            postDate.setText(profile.city.name);
            // A null or empty avatar path swaps the image for a text badge holding the first
            // character of the name. Both visibilities are set in each branch, so exactly one of
            // the two views shows after binding.
            if (profile.avatar == null || profile.avatar.length() == 0) {
                avatarImage.setVisibility(android.view.View.GONE);
                avatarText.setVisibility(android.view.View.VISIBLE);
                avatarText.setText(String.valueOf(profile.name.charAt(0)));
            } else {
                avatarText.setVisibility(android.view.View.GONE);
                avatarImage.setVisibility(android.view.View.VISIBLE);
                avatarImage.setImageURI(ApiClient.getBaseUrl() + profile.avatar);
            }
        }
    }
}
