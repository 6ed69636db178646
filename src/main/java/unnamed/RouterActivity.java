/*
 * Base activity that hosts a Conductor router and drives navigation between controllers. onCreate
 * inflates the subclass layout, binds views, runs setUpViews, attaches the router to the subclass
 * container and only then calls setUpData. Subclasses navigate with pushController and
 * setRootController, which wrap each controller in a 150 ms fade transaction. Back presses go to
 * the router first, and permission and activity results are forwarded to the controller on top of
 * the backstack.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class RouterActivity extends AppCompatActivity {

    /**
     * Null until onCreate attaches it; pushController and setRootController do nothing while it is
     * null.
     */
    protected Router router;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated in this activity pick up
        // its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(getLayoutId());
        binder = ButterKnife.bind(this);

        // Runs after binding, so subclasses can use their bound fields, but before the router
        // exists.
        setUpViews();

        // getContainerId must name a ViewGroup inside the layout from getLayoutId, or the cast or
        // attach fails.
        final ViewGroup container = (ViewGroup) findViewById(getContainerId());
        // reuse the router kept for this container; a new one restores its saved state
        router = Conductor.attachRouter(this, container, savedInstanceState);

        // Called last so the router is ready and subclasses can set a root or push controllers,
        // for example after checking savedInstanceState.
        setUpData(savedInstanceState);
    }


    /**
     * Pushes a controller with a fade transition, or makes it the root when the router has none
     * yet. Calls made before onCreate attaches the router are ignored.
     */
    public final <C extends BaseController> void pushController(C controller) {
        if (router != null) {
            final RouterTransaction transaction = RouterTransaction.with(controller);
            // These four types get FadeChangeHandler(150L, false) where the others use
            // FadeChangeHandler(150L).
            if (controller instanceof MenuCategoriesController
                    || controller instanceof CartController
                    || controller instanceof PlaceController
                    || controller instanceof DiscountController) {
                // The false argument keeps the view underneath in the hierarchy during the push
                // instead of removing it.
                transaction.pushChangeHandler(new FadeChangeHandler(150L, false))
                        .popChangeHandler(new FadeChangeHandler(150L, false));
            } else {
                // The other controllers use the default fade, which removes the previous view once
                // the push completes.
                transaction.pushChangeHandler(new FadeChangeHandler(150L))
                        .popChangeHandler(new FadeChangeHandler(150L));
            }
            // With no root yet, the transaction becomes the root, as in setRootController.
            if (!router.hasRootController()) {
                router.setRoot(transaction);
            } else {
                if (controller instanceof MenuCategoriesController) {
                    // a transaction already added to a router can't be tagged
                    // Tagged so this transaction can later be looked up by this string.
                    transaction.tag("MenuCategoriesController.C_TAG");
                }
                // Tagging happens before this call because the transaction can't be tagged once it
                // is added.
                router.pushController(transaction);
            }
        }
    }

    /**
     * Replaces the whole backstack with this controller under a default 150 ms fade. It does
     * nothing while the router is null.
     */
    public final <C extends BaseController> void setRootController(C controller) {
        if (router != null) {
            final RouterTransaction transaction = RouterTransaction.with(controller)
                    .pushChangeHandler(new FadeChangeHandler(150L))
                    .popChangeHandler(new FadeChangeHandler(150L));
            router.setRoot(transaction);
        }
    }

    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder binder;

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy so bound references are dropped while the
        // activity is torn down.
        binder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when router.handleBack() returns false.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the top controller of the backstack receives the result. Nothing is forwarded when
        // the backstack is empty.
        if (router != null && router.getBackstackSize() > 0) {
            router.getBackstack().get(router.getBackstackSize() - 1).controller()
                    .onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As with permission results, only the top controller, at index size minus one, receives
        // the result, and nothing is forwarded when the backstack is empty.
        if (router != null && router.getBackstackSize() > 0) {
            router.getBackstack().get(router.getBackstackSize() - 1).controller()
                    .onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Layout resource inflated by onCreate. It must contain the view returned by getContainerId.
     */
    protected abstract int getLayoutId();

    /**
     * Id of the ViewGroup the router attaches to.
     */
    protected abstract int getContainerId();

    /**
     * Hook called after view binding and before the router is attached.
     */
    protected abstract void setUpViews();

    /**
     * Hook called last in onCreate with the router attached. It receives null on first launch.
     */
    protected abstract void setUpData(Bundle savedInstanceState);

}
