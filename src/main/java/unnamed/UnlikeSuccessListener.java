package unnamed;

final class UnlikeSuccessListener implements ResultCallback {
    private final NewsPostRow owner;

    @Override
    public final void onResult(Object object) {
        // Marks the post as not liked and stores the count that came from the mapped response.
        owner.setLikeState(false, (int) object);
    }

    UnlikeSuccessListener(NewsPostRow owner) {
        this.owner = owner;
    }
}
