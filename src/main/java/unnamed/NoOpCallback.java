package unnamed;

/**
 * Every callback has an empty body, so registering this reacts to nothing.
 */
public class NoOpCallback implements bc.d {
    @Override
    public void e(bc baseTransientBottomBar) {}

    @Override
    public void b(bc transientBottomBar) {}

    @Override
    public void a(bc transientBottomBar) {}

    @Override
    public void c(bc transientBottomBar) {}

    @Override
    public void d(bc transientBottomBar) {

    }
}
