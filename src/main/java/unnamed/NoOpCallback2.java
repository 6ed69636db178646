package unnamed;

public final class NoOpCallback2 implements BiCallback {

    /**
     * A shared stateless instance; the private constructor keeps it the only one.
     */
    public static final BiCallback NO_OP = new NoOpCallback2();

    private NoOpCallback2() {}

    @Override
    public void accept(Object t, Object u) {}

}
