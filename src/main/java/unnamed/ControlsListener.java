package unnamed;

/**
 * Told when a header image of the place is tapped, so the full-screen gallery can open.
 */
public interface ControlsListener {
    void openImages();
}
