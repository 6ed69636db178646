/*
 * Shows a refreshable list on the invite screen. initViews sets up the app bar, the
 * SwipeRefreshLayout and the PlaceHolderView list. loadInvites fetches from
 * ApiClient.getAllMyPlaces and hands the result to InviteListRenderer. The same load runs on the
 * first content load and on each pull to refresh. Failures, including responses that report an
 * error, go to the controller itself as the error consumer.
 */
package com.tallenor.android.ui.controller.play;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.InviteListRenderer;
import unnamed.InviteLoadingEndConsumer;
import unnamed.InviteLoadingStartConsumer;
import unnamed.ListDividerDecoration;

public class InviteController
    extends BaseController
    implements SwipeRefreshLayout.OnRefreshListener
{
    //region BindView's

    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;

    @BindView(R.id.ph)
    public PlaceHolderView ph;

    //endregion

    //region Constructor

    public InviteController()
    {
        super();
        // RETAIN_DETACH keeps the view when the controller is detached, so the list survives while
        // another controller is on top.
        setRetainViewMode( Controller.RetainViewMode.RETAIN_DETACH );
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

        // The spinner colour is read through the application context, so it does not depend on the
        // activity.
        srl.setColorSchemeColors( ContextCompat.getColor( App.getInstance(), R.color.colorAccent ) );
        srl.setOnRefreshListener( this );

        // Rows may differ in size, so fixed size is off, and a vertical, non-reversed linear
        // layout stacks them.
        ph.getBuilder()
            .setHasFixedSize( false )
            .setLayoutManager( new LinearLayoutManager( getActivity(), LinearLayoutManager.VERTICAL, false ) );

        ph.addItemDecoration( new ListDividerDecoration( getActivity() ) );
    }

    @Override
    protected final void loadContent()
    {
        loadInvites();
    }

    private void loadInvites()
    {
        // The request runs on the io scheduler and every later step on the main thread. The end
        // consumer sits before the error check, so it sees a response with hasError as a success.
        // The throw then turns the stream into an error, so the renderer is skipped and the
        // controller's error handling receives the message.
        ApiClient.getInstance().getAllMyPlaces()
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .doOnSubscribe( new InviteLoadingStartConsumer( this ) )
            .doOnEvent( new InviteLoadingEndConsumer( this ) )
            .doOnSuccess( resp -> {
                if( resp.hasError() )
                {
                    throw new Exception( resp.getErrorMessage() );
                }
            } )
            .compose( RxControllerLifecycle.bindController( lifecycleProvider ) )
            .subscribe( new InviteListRenderer( this ), this );
    }

    //endregion

    //region Callbacks

    @Override
    public final void onRefresh()
    {
        // Pull to refresh reruns the same request, and each call makes a new subscription.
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
