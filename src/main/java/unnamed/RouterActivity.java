package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts one router in the view from getContainerId(). Back presses, permission results and
 * activity results are handed to that router.
 */
public abstract class RouterActivity extends AppCompatActivity {

    protected mz router;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here so Calligraphy applies to every view the activity
        // inflates afterwards.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife binds and before the container lookup below,
        // or neither finds its views.
        setContentView(getLayoutId());
        binder = ButterKnife.bind(this);

        // The router is still null here, so any pushController or setRootController call made in
        // setUpViews does nothing.
        setUpViews();

        final ViewGroup container = (ViewGroup) findViewById(getContainerId());
        nm.a();
        final ni reg = ni.a(this);
        // reuse the router kept for this container; a new one restores its saved state
        mt routerHandler = reg.c.get(ni.a(container));
        if (routerHandler == null) {
            routerHandler = new mt();
            routerHandler.a(reg, container);

            if (savedInstanceState != null) {
                // The key ends in routerHandler.k(), so each router reads only its own saved
                // bundle.
                Bundle bundle = savedInstanceState.getBundle("LifecycleHandler.routerState" + routerHandler.k());
                if (bundle != null) {
                    routerHandler.b(bundle);
                }
            }

            // This is stored under the same key as the lookup above, so a later onCreate with this
            // container reuses it.
            reg.c.put(ni.a(container), routerHandler);
        } else {
            routerHandler.a(reg, container);
        }
        // This runs for both new and reused routers.
        routerHandler.o();
        router = routerHandler;

        // This runs last so subclasses can push or set controllers now that the router is
        // assigned.
        setUpData(savedInstanceState);
    }


    public final <C extends BaseController> void pushController(C controller) {
        if (router != null) {
            final na transaction = na.a(controller);
            // These four types get nf(150L, false) where the others use nf(150L).
            if (controller instanceof MenuCategoriesController
                    || controller instanceof CartController
                    || controller instanceof PlaceController
                    || controller instanceof DiscountController) {
                transaction.a(new nf(150L, false))
                        .b(new nf(150L, false));
            } else {
                transaction.a(new nf(150L))
                        .b(new nf(150L));
            }
            // When router.n() is false, the transaction goes through router.c, the same call
            // setRootController makes.
            if (!router.n()) {
                router.c(transaction);
            } else {
                if (controller instanceof MenuCategoriesController) {
                    // a transaction already added to a router can't be tagged
                    if (transaction.e) {
                        throw new RuntimeException(transaction.getClass().getSimpleName()
                                + "s can not be modified after being added to a Router.");
                    }
                    // Tagged so this transaction can later be looked up by this string.
                    transaction.b = "MenuCategoriesController.C_TAG";
                }
                router.b(transaction);
            }
        }
    }

    public final <C extends BaseController> void setRootController(C controller) {
        if (router != null) {
            final na transaction = na.a(controller)
                    .a(new nf(150L))
                    .b(new nf(150L));
            router.c(transaction);
        }
    }

    private Unbinder binder;

    @Override
    public void onDestroy() {
        binder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when router.i() returns false.
        if (!router.i()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the entry at index router.c.b() - 1 of router.m() receives the result. Nothing is
        // forwarded when the count is zero.
        if (router != null && router.c.b() > 0) {
            ((na) router.m().get(router.c.b() - 1)).a
                    .onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (router != null && router.c.b() > 0) {
            ((na) router.m().get(router.c.b() - 1)).a
                    .a(requestCode, resultCode, data);
        }
    }

    public abstract int getLayoutId();

    /**
     * Must name a ViewGroup inside the layout from getLayoutId(). The router attaches there.
     */
    public abstract int getContainerId();

    public abstract void setUpViews();

    /**
     * Receives the same bundle as onCreate, which is null on a fresh start.
     */
    public abstract void setUpData(Bundle savedInstanceState);

}
