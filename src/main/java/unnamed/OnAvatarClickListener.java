package unnamed;

/**
 * A screen whose avatar row (AvatarChangeView) was tapped.
 */
public interface OnAvatarClickListener {
    void onAvatarClick();
}
