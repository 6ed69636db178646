/*
 * Connects InviteController to its layout. The constructor looks up the PlaceHolderView and the
 * SwipeRefreshLayout by id and stores them on the controller. unbind clears them before the base
 * class clears its own bindings.
 */
package com.tallenor.android.ui.controller.play;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class InviteController_ViewBinding
    extends BaseController_ViewBinding
{
    private InviteController target;

    public InviteController_ViewBinding( InviteController target, View source )
    {
        super( target, source );

        this.target = target;

        // Required lookups throw if the id is missing or the view has another type.
        target.ph = Utils.findRequiredViewAsType( source, R.id.ph, "field 'ph'", PlaceHolderView.class );
        target.srl = Utils.findRequiredViewAsType( source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class );
    }

    @Override
    public final void unbind()
    {
        InviteController target = this.target;
        // A second unbind finds the target already null and throws.
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.ph = null;
        target.srl = null;

        super.unbind();
    }
}
