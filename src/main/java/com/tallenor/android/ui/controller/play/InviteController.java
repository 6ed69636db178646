package com.tallenor.android.ui.controller.play;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import unnamed.ApiClient;
import unnamed.InviteListRenderer;
import unnamed.InviteLoadingEndConsumer;
import unnamed.InviteLoadingStartConsumer;
import unnamed.ListDividerDecoration;
import unnamed.boe;
import unnamed.bth;
import unnamed.ceu;
import unnamed.dl;
import unnamed.mv;

/**
 * Screen listing the user's places from getAllMyPlaces. Pull-to-refresh reruns the same request
 * through onRefresh.
 */
public class InviteController
    extends BaseController
    implements SwipeRefreshLayout.OnRefreshListener
{
    //region BindView's

    @BindView
    public SwipeRefreshLayout srl;

    @BindView
    public PlaceHolderView ph;

    //endregion

    //region Constructor

    public InviteController()
    {
        super();
        a( mv.b.b );
    }

    //endregion

    //region BaseController

    @Override
    protected final void initViews()
    {
        setTitleRes( R.string.invite )
            .applyStatusBarInset()
            .setAppBarElevation( 2 )
            .showBackButton();

        srl.setColorSchemeColors( dl.c( App.getInstance(), R.color.colorAccent ) );
        srl.setOnRefreshListener( this );

        // Fixed size is off because the list length can change with every load.
        ph.getBuilder()
            .setHasFixedSize( false )
            .setLayoutManager( new LinearLayoutManager( b(), LinearLayoutManager.VERTICAL, false ) );

        ph.addItemDecoration( new ListDividerDecoration( b() ) );
    }

    @Override
    protected final void loadContent()
    {
        loadInvites();
    }

    private void loadInvites()
    {
        // Each call, from loadContent or a refresh, starts a new request. The start and end
        // consumers bracket it, and InviteListRenderer receives only responses that passed the
        // error check.
        ApiClient.getInstance().getAllMyPlaces()
            .b( ceu.b() )
            .a( bth.a() )
            .a( new InviteLoadingStartConsumer( this ) )
            .a( new InviteLoadingEndConsumer( this ) )
            .b( resp -> {
                // A response flagged with an error becomes an exception. It then takes the error
                // path instead of being rendered as an empty or partial list.
                if( resp.hasError() )
                {
                    throw new Exception( resp.getErrorMessage() );
                }
            } )
            .b( new boe( lifecycleProvider ) )
            .a( new InviteListRenderer( this ), this );
    }

    //endregion

    //region Callbacks

    @Override
    public final void onRefresh()
    {
        loadInvites();
    }

    //endregion

    //region Properties

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_invite;
    }

    //endregion
}
