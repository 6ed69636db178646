/*
 * Lets the user join with an invite code typed in, submitted with the keyboard's done action, or
 * read by a QR scan that calls back joinWithCode. onEnterClicked checks the code, posts it as a
 * form field through ApiClient.join and, on success, opens a completion dialog. The scan button
 * first makes sure the camera permission is held and asks for it when not. A granted result reruns
 * the scan step so the scanner opens.
 */
package com.tallenor.android.ui.controller.play;

import android.Manifest;
import android.app.ProgressDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

import unnamed.ApiClient;
import unnamed.ExtractItemDataFunction;
import unnamed.JoinCompleteDialogOpener;
import unnamed.JoinDismissDialogConsumer;
import unnamed.JoinShowDialogConsumer;
import unnamed.NetworkClient;
import unnamed.ItemResponseGuard;
import unnamed.PermissionHelper;

/**
 * Screen for entering an invite code by hand or through a QR scan. Permission results come back
 * through onPermissionsGranted and onPermissionsDenied below.
 */
public class JoinController
    extends BaseController
    implements PermissionHelper.PermissionCallbacks
{
    //region Variables

    public ProgressDialog progressDialog;

    //endregion

    //region BindView's

    @BindView(R.id.btnEnter)
    Button btnEnter;

    @BindView(R.id.btnScan)
    ImageButton btnScan;

    @BindView(R.id.etInviteCode)
    AppCompatEditText etInviteCode;

    //endregion

    //region Constructor

    public JoinController()
    {
        super();
        // RETAIN_DETACH keeps the view, and so the typed code, while QRScanController is pushed on
        // top.
        setRetainViewMode( Controller.RetainViewMode.RETAIN_DETACH );
    }

    //endregion

    //region BaseController

    @Override
    protected final void initViews()
    {
        setTitleRes( R.string.enter )
            .applyStatusBarInset()
            .setAppBarElevation( 2 )
            .showBackButton();

        // The keyboard's done action submits just like the button; returning true marks the action
        // handled, while any other action returns false and keeps its default behaviour.
        etInviteCode.setOnEditorActionListener( ( textView, actionId, keyEvent ) -> {
            if( actionId == EditorInfo.IME_ACTION_DONE )
            {
                onEnterClicked();
                return true;
            }
            return false;
        } );
    }

    @Override
    protected final void loadContent()
    {
        // The dialog cannot be dismissed by the user, and its message is set once here for every
        // later request.
        progressDialog = new ProgressDialog( getActivity() );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( App.getInstance().getString( R.string.process_code ) );
    }

    //endregion

    //region OnClick's

    @OnClick
    protected void onEnterClicked()
    {
        // The keyboard is hidden on every path, including the empty-code toast and the network
        // error.
        hideKeyboard();

        // The check loops over an array of fields and stops at the first empty one. With the
        // single field, empty text shows the code_required toast and sends nothing.
        EditText[] editTexts = new EditText[] { etInviteCode };
        boolean empty = false;
        for( int i = 0; i < editTexts.length; i++ )
        {
            if( TextUtils.isEmpty( editTexts[ i ].getText() ) )
            {
                empty = true;
                break;
            }
        }
        if( empty )
        {
            showToast( R.string.code_required );
        }
        else if( !NetworkClient.isNetworkAvailable() )
        {
            // When offline, no request is built; this is reached only once the field is known to
            // be filled.
            showNetworkError();
        }
        else
        {
            final String code = etInviteCode.getText().toString();

            // The code is sent as typed, without trimming, in a form field named code.
            FormBody body = new FormBody.Builder()
                .add( "code", code )
                .build();

            // Both doOnSuccess checks run before map, so a response rejected by the hasError check
            // becomes an error for the controller's handler and the completion dialog does not
            // open. doOnEvent sits ahead of that check, so the dismiss consumer runs whether or
            // not the response carries an error. On success, the item data produced by map reaches
            // JoinCompleteDialogOpener.
            ApiClient.getInstance().join( body )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doOnSuccess( (Consumer<Object>) ItemResponseGuard.INSTANCE )
                .doOnSubscribe( new JoinShowDialogConsumer( this ) )
                .doOnEvent( new JoinDismissDialogConsumer( this ) )
                .doOnSuccess( response -> {
                    if( response.hasError() )
                    {
                        throw new Exception( response.getErrorMessage() );
                    }
                } )
                .map( ExtractItemDataFunction.INSTANCE )
                .compose( RxControllerLifecycle.bindController( lifecycleProvider ) )
                .subscribe( new JoinCompleteDialogOpener( this ), this );
        }
    }

    @OnClick
    protected void onScanClicked()
    {
        String[] perms = new String[] { Manifest.permission.CAMERA };

        // With the camera granted, the scanner is pushed with this controller as its target, which
        // is how a scanned code reaches joinWithCode. Otherwise the helper asks for the permission
        // with a rationale text and request code 25321, and the answer arrives through
        // onRequestPermissionsResult.
        if( PermissionHelper.hasPermissions( getActivity(), perms ) )
        {
            pushController( new QRScanController( this ) );
        }
        else
        {
            PermissionHelper.requestPermissions(
                getActivity(),
                App.getInstance().getString( R.string.need_camera_permissions ),
                25321,
                perms
            );
        }
    }

    //endregion

    //region Scanning

    public final void joinWithCode( String code )
    {
        // Filling the field first sends a scanned code down the same path as a typed one, with the
        // same empty and network checks.
        etInviteCode.setText( code );
        onEnterClicked();
    }

    //endregion

    //region Callbacks

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        // The base class sees the result first; the log line records each result under the
        // Permissions tag before the helper dispatches it.
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        Log.d( "Permissions", "PermissionResult" );
        PermissionHelper.onRequestPermissionsResult( requestCode, permissions, grantResults, this );
    }

    @Override
    public final void onPermissionsGranted( int requestCode, List<String> perms )
    {
        // The request code is not checked. Rerunning onScanClicked checks the permission again, so
        // the scanner opens only if the camera is now granted.
        onScanClicked();
    }

    /**
     * Nothing to do: without the camera the scanner stays closed and the code can still be typed.
     */
    @Override
    public final void onPermissionsDenied( int requestCode, List<String> perms )
    {
    }

    //endregion

    //region Properties

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fragment_enter;
    }

    //endregion
}
