package unnamed;

import io.reactivex.functions.Consumer;

final class ErrorCheckConsumer implements Consumer<Object> {
    static final Consumer<Object> INSTANCE = new ErrorCheckConsumer();

    private ErrorCheckConsumer() {
    }

    /**
     * Throws an exception if response holds error message
     * @param value a {@link ResponseBase} instance
     * @throws Exception response exception holds error message
     */
    @Override
    public final void accept(Object value) throws Exception {
        ResponseBase response = (ResponseBase) value;
        // Throwing turns a response that reports an error into a failure, sending it to the error
        // handler. The value must be a ResponseBase.
        if (response.hasError())
            throw new Exception(response.getErrorMessage());
    }
}
