/*
 * Throws the joined error text of an ItemResponse when hasError is true, which needs both an error
 * entry and the status "error" in any letter case.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ItemResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new ItemResponseGuard();
    private ItemResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ItemResponse response = (ItemResponse)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }

}
