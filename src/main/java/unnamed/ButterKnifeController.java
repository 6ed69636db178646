package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import com.bluelinelabs.conductor.Controller;
import butterknife.Unbinder;

/**
 * A controller that binds its views with ButterKnife.
 */
public abstract class ButterKnifeController extends Controller {

    protected ButterKnifeController(Bundle args) {
        super(args);
    }

    private Unbinder binder;


    @Override
    protected final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = createView(inflater, container);
        // Binding comes after createView and before onViewBound, so bound fields are ready in
        // onViewBound.
        binder = ButterKnife.bind(this, view);
        onViewBound(view);
        return view;
    }

    protected void onViewBound(View view) {
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The binder is released and cleared after super.onDestroyView so the next inflate binds afresh.
        binder.unbind();
        binder = null;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

}
