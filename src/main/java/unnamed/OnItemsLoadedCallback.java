package unnamed;

/**
 * Receives the positions checked in DialogPickerController, with the row position the picker was
 * opened for.
 */
public interface OnItemsLoadedCallback {
    void onItemsLoaded(int position, Integer[] indices);
}
