/*
 * Scans a QR code with the camera and hands the text to the controller that opened the screen.
 * initViews sizes the camera preview, and loadContent builds the QREader with a detection
 * listener. The reader runs only between attach and detach. submitCode passes the code to the
 * target's joinWithCode, leaves the screen and stops the reader. Tapping the background also
 * leaves.
 */
package com.tallenor.android.ui.controller.play;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import github.nisrulz.qreader.QREader;

import unnamed.QrScanDetectedListener;

public class QRScanController
    extends BaseController
{
    //region Variables

    private QREader qrReader;

    //endregion

    //region BindView's

    @BindView(R.id.flQRRoot)
    FrameLayout flQRRoot;

    @BindView(R.id.camera_view)
    SurfaceView cameraView;

    //endregion

    //region Constructor

    public QRScanController()
    {
        super();
        setRetainViewMode( Controller.RetainViewMode.RETAIN_DETACH );
    }

    /**
     * The target is optional; without one, submitCode does nothing and the scanner stays open
     * after a read.
     */
    public <T extends BaseController> QRScanController( T targetController )
    {
        this();
        if( targetController != null )
        {
            setTargetController( targetController );
        }
    }

    //endregion

    //region BaseController

    @Override
    protected final void initViews()
    {
        // The preview is a square whose side is 80% of the screen width, truncated to an int; a
        // width of 1080 pixels gives 864 by 864. The activity's display metrics are used when the
        // activity is present, and the app's resources otherwise.
        int width;

        Activity activity = getActivity();
        if( activity != null )
        {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics( displaymetrics );
            width = displaymetrics.widthPixels;
        }
        else
        {
            width = App.getInstance().getResources().getDisplayMetrics().widthPixels;
        }

        width = (int) ( width * 0.8 );

        ViewGroup.LayoutParams params = cameraView.getLayoutParams();
        params.width = width;
        params.height = width;

        cameraView.setLayoutParams( params );
    }

    @Override
    protected final void loadContent()
    {
        // Created here, but the camera is started only in onAttach and released in onDetach.
        qrReader = new QREader.Builder( getActivity(), cameraView, new QrScanDetectedListener( this ) )
            .facing( 0 )
            .enableAutofocus( true )
            .height( cameraView.getHeight() )
            .width( cameraView.getWidth() )
            .build();
    }

    //endregion

    //region Scanning

    public final void submitCode( String code )
    {
        // The cast assumes a JoinController target. The code is handed over before goBack, so the
        // join runs on the controller being returned to.
        Controller targetController = getTargetController();
        if( targetController != null )
        {
            ( (JoinController) targetController ).joinWithCode( code );
            goBack();
            qrReader.stop();
        }
    }

    //endregion

    //region OnClick's

    @OnClick
    protected void onBackgroundClicked()
    {
        goBack();
    }

    //endregion

    //region Overrides

    @Override
    protected final void onAttach( View view )
    {
        super.onAttach( view );
        // The camera starts after the base attach, on every attach, and is released before the
        // base detach, so the retained view restarts it each time it is shown again.
        qrReader.initAndStart( cameraView );
    }

    @Override
    protected final void onDetach( View view )
    {
        qrReader.releaseAndCleanup();
        super.onDetach( view );
    }

    //endregion

    //region Callbacks

    @Override
    protected final void onDestroy()
    {
        super.onDestroy();
    }

    //endregion

    //region Properties

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_qr_scan;
    }

    //endregion
}
