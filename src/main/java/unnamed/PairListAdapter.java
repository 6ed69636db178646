/*
 * Conductor pager adapter that keeps titled pages in insertion order; index i gives both the tab
 * title and the controller set as root of router i.
 */
package unnamed;

import android.support.v4.util.Pair;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PairListAdapter extends RouterPagerAdapter {

    private List<Pair<String, Controller>> items = new ArrayList<>();

    public PairListAdapter(Controller host) {
        super(host);
    }

    public final void addItem(String key, Controller value) {
        items.add(new Pair<>(key, value));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return items.get(position).first;
    }

    @Override
    public final void configureRouter(Router router, int position) {
        // A router restored from saved state already has a root, so the stored controller is set
        // only on a fresh router and any existing stack is kept.
        if (!router.hasRootController()) {
            Controller page = items.get(position).second;
            router.setRoot(RouterTransaction.with(page));
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

}
