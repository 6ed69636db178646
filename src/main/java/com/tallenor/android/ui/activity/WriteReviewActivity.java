/*
 * Lets the user write a review, optionally attach a camera photo, and upload both. Taking a photo
 * checks the camera and storage permissions, creates a file and hands its FileProvider URI to the
 * camera. On a successful result the attachment area appears, a progress dialog shows while
 * CompressAttachmentTask runs on a computation thread, and the photo is previewed. Sending needs
 * non-blank text and uploads the comment with photoFile, which is null when no photo is attached.
 * The helper callback classes get this activity and use its public photoFile, progressDialog and
 * flReviewAttachBg. Subscriptions share one CompositeDisposable that is released in onDestroy.
 */
package com.tallenor.android.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.App;
import com.tallenor.android.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.DialogHelper;
import unnamed.DismissProgressCallback;
import unnamed.FinishOnClickListener;
import unnamed.HideAttachmentBackgroundTask;
import unnamed.ImageFiles;
import unnamed.PermissionHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShopApiCalls;
import unnamed.ShowUploadProgressCallback;
import unnamed.UploadErrorCallback;
import unnamed.UploadSuccessCallback;
import unnamed.CompressAttachmentTask;

public class WriteReviewActivity extends AppCompatActivity implements PermissionHelper.PermissionCallbacks {

    /**
     * Set in dispatchTakePhotoIntent and passed to addReview as is, where null means no photo.
     */
    public File photoFile = null;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept as a field so the compression task can close it and onDestroy can dismiss it.
     */
    public ProgressDialog progressDialog;

    /**
     * These fields are filled by the generated binding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etReview)
    EditText etReview;
    @BindView(R.id.btnSendReview)
    Button btnSendReview;
    @BindView(R.id.btnTakePhotoForReview)
    ImageButton btnTakePhotoForReview;
    @BindView(R.id.ivReviewPhoto)
    SimpleDraweeView ivReviewPhoto;
    @BindView(R.id.cvReviewPhotoCard)
    CardView cvReviewPhotoCard;
    @BindView(R.id.flReviewAttachBg)
    public FrameLayout flReviewAttachBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        ButterKnife.bind(this);

        ImageView ivToolbarActionBack = toolbar.findViewById(R.id.iv_toolbar_action_back);
        ivToolbarActionBack.setVisibility(View.VISIBLE);
        ivToolbarActionBack.setOnClickListener(new FinishOnClickListener(this));
        ((TextView)toolbar.findViewById(R.id.tv_toolbar_title)).setText(R.string.write_review);
    }

    @OnClick(R.id.btnSendReview)
    protected void sendReview() {
        // Empty or whitespace-only text shows a toast and sends nothing; for example, "   " trims
        // to length 0.
        if(TextUtils.isEmpty(etReview.getText()) || etReview.getText().toString().trim().length() <= 0) {
            Toast.makeText(App.getContext(), R.string.empty_comment, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The rating is null here; progress shows on subscribe and is dismissed on terminate,
            // so it closes whether the upload succeeds or fails.
            disposables.add(ShopApiCalls.addReview(null, etReview.getText().toString(), photoFile)
                    .doOnSubscribe(new ShowUploadProgressCallback(this))
                    .doOnTerminate(new DismissProgressCallback(this))
                    .subscribe(new UploadSuccessCallback(this),
                            new UploadErrorCallback(this)));
        }
    }

    @OnClick(R.id.btnTakePhotoForReview)
    protected void takeNewPhoto() {
        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Both permissions are required; otherwise they are requested with code 25323, and the
        // answer returns through onRequestPermissionsResult.
        if(PermissionHelper.hasPermissions(this, permissions))
            dispatchTakePhotoIntent();
        else PermissionHelper.requestPermissions(this, getString(R.string.need_camera_permissions),
                25323, permissions);
    }

    @OnClick(R.id.cvReviewPhotoCard)
    protected void onPhotoClick() {
        // Confirming runs HideAttachmentBackgroundTask, the same task a canceled capture runs.
        DialogHelper.showConfirmDialog(this, R.string.remove_photo_question, new HideAttachmentBackgroundTask(this));
    }

    private void dispatchTakePhotoIntent() {
        // If no activity can handle the capture intent, the method does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            try {
                // On IOException photoFile stays null, so the camera is not launched.
                photoFile = ImageFiles.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Log.d("Review", "not null");
                // FileProvider turns the file into a content URI the camera app can write to; the
                // authority string must match a provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.example.app.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 123 is how onActivityResult recognises this capture.
                startActivityForResult(takePictureIntent, 123);
            } else {
                Log.d("Review", "null");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled or failed capture attaches no photo.
        if(requestCode == 123 && resultCode == RESULT_OK) {
            if(photoFile != null){
                flReviewAttachBg.setVisibility(View.VISIBLE);

                progressDialog = ProgressDialog.show(this, null, getString(R.string.processing), true, false);

                // The task's disposable is added to the set so onDestroy can cancel a compression
                // still running.
                disposables.add(Schedulers.computation()
                        .createWorker()
                        .schedule(new CompressAttachmentTask(this)));

                // The preview loads straight from the file while compression runs.
                ivReviewPhoto.setImageURI(Uri.fromFile(photoFile));
                cvReviewPhotoCard.animate().alpha(1).setDuration(150)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        } else if(requestCode == 123) {
            // The camera wrote nothing into the file made for it, so no photo stays attached.
            new HideAttachmentBackgroundTask(this).run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera opens only when both requested permissions are granted in this result; a
        // partial grant does nothing.
        if(perms.size() == 2) {
            dispatchTakePhotoIntent();
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without the camera there is no photo; the review can still be sent without one.
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending uploads and compression from delivering results after the
        // activity is gone.
        if(disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // A compression stopped here can no longer dismiss its dialog.
        if(progressDialog != null) progressDialog.dismiss();

        super.onDestroy();
    }

}
