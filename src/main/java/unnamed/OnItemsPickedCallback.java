package unnamed;

/**
 * Receives the positions checked in DialogPickerController, with the row position the picker was
 * opened for.
 */
public interface OnItemsPickedCallback {
    void onItemsPicked(int position, Integer[] indices);
}
