/*
 * Entry screen of the play section. It fills two TextDraweeView cards with a title, a message and
 * an image. Its buttons open JoinController or InviteController, and each click pushes a new
 * controller instance.
 */
package com.tallenor.android.ui.controller.play;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.views.TextDraweeView;

import com.bluelinelabs.conductor.Controller;

public class PlayController
    extends BaseController
{
    //region BindView's

    @BindView(R.id.image1)
    TextDraweeView image1;

    @BindView(R.id.image2)
    TextDraweeView image2;

    //endregion

    //region Constructor

    public PlayController()
    {
        super();
        // RETAIN_DETACH keeps the filled cards while a pushed controller covers this one.
        setRetainViewMode( Controller.RetainViewMode.RETAIN_DETACH );
    }

    //endregion

    //region BaseController

    @Override
    protected final void initViews()
    {
        // No back button is added here, unlike on the screens it opens.
        setTitleRes( R.string.bonus_program )
            .applyStatusBarInset()
            .setAppBarElevation( 2 );
    }

    @Override
    protected final void loadContent()
    {
        // Card text is read through the application context, so it does not need the activity.
        image1.setTitle( App.getInstance().getString( R.string.connect_to_game ) );
        image1.setMessage( App.getInstance().getString( R.string.connect_to_game_description ) );
        image1.setImage( R.drawable.play_controller_1 );

        image2.setTitle( App.getInstance().getString( R.string.invite ) );
        image2.setMessage( App.getInstance().getString( R.string.invite_description ) );
        image2.setImage( R.drawable.play_controller_2 );
    }

    //endregion

    //region Callbacks

    @OnClick
    protected void onEnterClicked()
    {
        pushController( new JoinController() );
    }

    @OnClick
    protected void onInviteClicked()
    {
        pushController( new InviteController() );
    }

    //endregion

    //region Properties

    @Override
    protected final int getLayoutId()
    {
        // The layout must contain the image1, image2, btnEnter and btnInvite ids, because the
        // binding requires all four.
        return R.layout.fragment_join;
    }

    //endregion
}
