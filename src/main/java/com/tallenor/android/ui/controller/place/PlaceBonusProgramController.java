/*
 * Shows a place's bonus program: the percent and user count for each of three levels, plus a rules
 * panel that opens the program description in a dialog. The setting travels in the args Bundle.
 * initViews reads it back, and loadContent fills the six text views from it.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import com.bluelinelabs.conductor.Controller;
import unnamed.BundleBuilder;
import unnamed.DialogHelper;
import unnamed.PlaceSetting;

public class PlaceBonusProgramController extends BaseController {
    @BindView(R.id.flBonusProgramRules) FrameLayout flBonusProgramRules;
    @BindView(R.id.tvFirstLevelPercent) TextView tvFirstLevelPercent;
    @BindView(R.id.tvFirstLevelPeopleCount) TextView tvFirstLevelPeopleCount;
    @BindView(R.id.tvSecondLevelPercent) TextView tvSecondLevelPercent;
    @BindView(R.id.tvSecondLevelPeopleCount) TextView tvSecondLevelPeopleCount;
    @BindView(R.id.tvThirdLevelPercent) TextView tvThirdLevelPercent;
    @BindView(R.id.tvThirdLevelPeopleCount) TextView tvThirdLevelPeopleCount;

    /**
     * Overwritten in initViews with the value from the args, so the value set in the constructor
     * lasts only until then.
     */
    private PlaceSetting bonusProgram;

    public PlaceBonusProgramController() {
        // this(null) stores a null setting in the args.
        this(null);
    }

    /**
     * The setting is kept in the args too, so a controller restored through the no-arg constructor
     * reads it back in initViews.
     */
    public PlaceBonusProgramController(PlaceSetting bonusProgram) {
        super(new BundleBuilder(new Bundle()).putParcelable("PlaceBonusProgramController.bonusProgram", bonusProgram).bundle);
        this.bonusProgram = bonusProgram;
        // RETAIN_DETACH keeps the filled view across detach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        bonusProgram = getArgs().getParcelable("PlaceBonusProgramController.bonusProgram");
        setTitleRes(R.string.bonus_program)
                .applyStatusBarInset()
                .setAppBarElevation(3)
                .showBackButton();
    }

    @Override
    protected final void loadContent() {
        try {
            // Each percent view shows the discount followed by a percent sign, for example 10
            // gives "10%". Each count goes through String.valueOf.
            tvFirstLevelPercent.setText(bonusProgram.firstDiscount + "%");
            tvFirstLevelPeopleCount.setText(String.valueOf(bonusProgram.countUsers.firstLevel));
            tvSecondLevelPercent.setText(bonusProgram.secondDiscount + "%");
            tvSecondLevelPeopleCount.setText(String.valueOf(bonusProgram.countUsers.secondLevel));
            tvThirdLevelPercent.setText(bonusProgram.thirdDiscount + "%");
            tvThirdLevelPeopleCount.setText(String.valueOf(bonusProgram.countUsers.thirdLevel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The binding class attaches this to a debounced click on flBonusProgramRules. It shows the
     * description with a null callback.
     */
    @OnClick
    protected void showProgramRules() {
        DialogHelper.showMessageWithCallback(getActivity(),
                bonusProgram.description, null);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_bonus_program;
    }
}
