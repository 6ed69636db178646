/*
 * Connects QRScanController to its layout. The camera SurfaceView and the root FrameLayout are
 * stored on the controller, and a click on the root calls onBackgroundClicked. unbind clears the
 * fields and the root's listener, then the base class's bindings, and throws if it is called
 * twice.
 */
package com.tallenor.android.ui.controller.play;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRScanController_ViewBinding
    extends BaseController_ViewBinding
{
    private QRScanController target;

    private View flQRRootView;

    public QRScanController_ViewBinding( final QRScanController target, View source )
    {
        super( target, source );

        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType( source, R.id.camera_view, "field 'cameraView'", SurfaceView.class );

        // The root view serves as both a field and the click source and is kept here so unbind can
        // remove its listener. The debouncing listener ignores repeated taps until it re-enables.
        flQRRootView = Utils.findRequiredView( source, R.id.flQRRoot, "field 'flQRRoot' and method 'onBackgroundClicked'" );
        target.flQRRoot = Utils.castView( flQRRootView, R.id.flQRRoot, "field 'flQRRoot'", FrameLayout.class );
        flQRRootView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public final void doClick( View view )
            {
                target.onBackgroundClicked();
            }
        } );
    }

    @Override
    public final void unbind()
    {
        QRScanController target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.cameraView = null;
        target.flQRRoot = null;

        flQRRootView.setOnClickListener( null );
        flQRRootView = null;

        super.unbind();
    }
}
