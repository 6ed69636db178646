/*
 * Connects PlayController to its layout. The two cards are stored on the controller, while the
 * enter and invite buttons are looked up only to attach click listeners that call onEnterClicked
 * and onInviteClicked. The button views stay in this object, not on the controller, so unbind can
 * remove the listeners. A second unbind throws.
 */
package com.tallenor.android.ui.controller.play;

import android.view.View;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;
import com.tallenor.android.views.TextDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayController_ViewBinding
    extends BaseController_ViewBinding
{
    private PlayController target;

    private View btnEnterView;

    private View btnInviteView;

    public PlayController_ViewBinding( final PlayController target, View source )
    {
        super( target, source );

        this.target = target;

        target.image1 = Utils.findRequiredViewAsType( source, R.id.image1, "field 'image1'", TextDraweeView.class );
        target.image2 = Utils.findRequiredViewAsType( source, R.id.image2, "field 'image2'", TextDraweeView.class );

        // The button is required even though no field holds it, so a missing id throws with a
        // description naming only the method.
        btnEnterView = Utils.findRequiredView( source, R.id.btnEnter, "method 'onEnterClicked'" );
        // The debouncing listener ignores further clicks until it re-enables, so a double tap
        // pushes one controller.
        btnEnterView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public final void doClick( View view )
            {
                target.onEnterClicked();
            }
        } );

        btnInviteView = Utils.findRequiredView( source, R.id.btnInvite, "method 'onInviteClicked'" );
        btnInviteView.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public final void doClick( View view )
            {
                target.onInviteClicked();
            }
        } );
    }

    @Override
    public final void unbind()
    {
        PlayController target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.image1 = null;
        target.image2 = null;

        // Clearing the listeners drops the views' references to the controller.
        btnEnterView.setOnClickListener( null );
        btnEnterView = null;

        btnInviteView.setOnClickListener( null );
        btnInviteView = null;

        super.unbind();
    }
}
