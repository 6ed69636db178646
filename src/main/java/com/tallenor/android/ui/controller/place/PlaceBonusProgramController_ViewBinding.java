/*
 * Binds PlaceBonusProgramController's views and wires a click on the rules frame to
 * showProgramRules. The constructor looks up and casts each view, keeping the rules frame in a
 * field. unbind nulls the controller's fields, then removes that click listener.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PlaceBonusProgramController_ViewBinding extends BaseController_ViewBinding {
    private PlaceBonusProgramController target;

    /**
     * The rules frame is kept so unbind can remove the click listener set on it.
     */
    private View rulesView;

    public PlaceBonusProgramController_ViewBinding(PlaceBonusProgramController target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is missing; castView then requires a FrameLayout. The
        // message names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.flBonusProgramRules, "field 'flBonusProgramRules' and method 'showProgramRules'");
        target.flBonusProgramRules = Utils.castView(view, R.id.flBonusProgramRules, "field 'flBonusProgramRules'", FrameLayout.class);
        rulesView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it after the last one, so a fast double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.showProgramRules();
            }
        });

        target.tvFirstLevelPercent = Utils.findRequiredViewAsType(source, R.id.tvFirstLevelPercent, "field 'tvFirstLevelPercent'", TextView.class);
        target.tvFirstLevelPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvFirstLevelPeopleCount, "field 'tvFirstLevelPeopleCount'", TextView.class);
        target.tvSecondLevelPercent = Utils.findRequiredViewAsType(source, R.id.tvSecondLevelPercent, "field 'tvSecondLevelPercent'", TextView.class);
        target.tvSecondLevelPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvSecondLevelPeopleCount, "field 'tvSecondLevelPeopleCount'", TextView.class);
        target.tvThirdLevelPercent = Utils.findRequiredViewAsType(source, R.id.tvThirdLevelPercent, "field 'tvThirdLevelPercent'", TextView.class);
        target.tvThirdLevelPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvThirdLevelPeopleCount, "field 'tvThirdLevelPeopleCount'", TextView.class);
    }

    @Override
    public final void unbind() {
        PlaceBonusProgramController target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of running twice.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.flBonusProgramRules = null;
        target.tvFirstLevelPercent = null;
        target.tvFirstLevelPeopleCount = null;
        target.tvSecondLevelPercent = null;
        target.tvSecondLevelPeopleCount = null;
        target.tvThirdLevelPercent = null;
        target.tvThirdLevelPeopleCount = null;

        // Removing the listener drops the view's reference to the controller captured in it.
        rulesView.setOnClickListener(null);
        rulesView = null;

        super.unbind();
    }
}
