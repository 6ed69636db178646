/*
 * Connects JoinController to its layout. The constructor finds the code field and the two buttons,
 * stores them on the controller, and routes button clicks to onEnterClicked and onScanClicked. The
 * button views are also kept in this object so unbind can remove their listeners. unbind then
 * clears the controller's fields and hands over to the base class.
 */
package com.tallenor.android.ui.controller.play;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JoinController_ViewBinding
    extends BaseController_ViewBinding
{
    private JoinController target;

    private View btnEnterView;

    private View btnScanView;

    public JoinController_ViewBinding( final JoinController target, View source )
    {
        super( target, source );

        this.target = target;

        target.etInviteCode = Utils.findRequiredViewAsType( source, R.id.etInviteCode, "field 'etInviteCode'", AppCompatEditText.class );

        // The button view is looked up once and serves as both the field and the click source; the
        // description names both uses in the error raised when the id is missing.
        btnEnterView = Utils.findRequiredView( source, R.id.btnEnter, "field 'btnEnter' and method 'onEnterClicked'" );
        target.btnEnter = Utils.castView( btnEnterView, R.id.btnEnter, "field 'btnEnter'", Button.class );
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap submits only once.
        btnEnterView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public final void doClick( View view )
            {
                target.onEnterClicked();
            }
        } );

        btnScanView = Utils.findRequiredView( source, R.id.btnScan, "field 'btnScan' and method 'onScanClicked'" );
        target.btnScan = Utils.castView( btnScanView, R.id.btnScan, "field 'btnScan'", ImageButton.class );
        btnScanView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public final void doClick( View view )
            {
                target.onScanClicked();
            }
        } );
    }

    @Override
    public final void unbind()
    {
        JoinController target = this.target;
        if( target == null )
        {
            // A second unbind fails here, before any field is touched.
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.etInviteCode = null;
        target.btnEnter = null;
        target.btnScan = null;

        // Removing the listeners drops the views' references to the controller.
        btnEnterView.setOnClickListener( null );
        btnEnterView = null;

        btnScanView.setOnClickListener( null );
        btnScanView = null;

        super.unbind();
    }
}
