package unnamed;

final class LikeSuccessListener implements ResultCallback {
    private final NewsPostRow owner;

    @Override
    public final void onResult(Object object) {
        // The mapped value must be an Integer, or the unboxing cast throws.
        owner.setLikeState(true, (int) object);
    }

    LikeSuccessListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
