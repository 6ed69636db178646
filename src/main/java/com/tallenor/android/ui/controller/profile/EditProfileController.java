/*
 * Edits the profile of the user held in the saved session through a list of four rows: avatar,
 * name, city and logout, built only when a session exists. Name and city edits arrive through
 * onSettingEdited. Each is kept in changedData under the lowercase setting name and reveals the
 * hidden Save button. Saving posts all of them as one form; on success it stores the user,
 * refreshes the ProfileController that opened this screen and returns. The avatar follows its own
 * path: a permission check, the image picker, a square oval crop, scaling to 300×300 when larger,
 * then an immediate upload that refreshes the avatar row.
 */
package com.tallenor.android.ui.controller.profile;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AuthResponse;
import unnamed.OnAvatarClickListener;
import unnamed.AvatarChangeView;
import unnamed.BitmapFileSaver;
import android.support.v4.util.ArrayMap;
import com.bluelinelabs.conductor.Controller;
import unnamed.EditProfileHideDialogConsumer;
import unnamed.EditProfileHideSpinnerConsumer;
import unnamed.EditProfileShowDialogConsumer;
import unnamed.EditProfileShowSpinnerConsumer;
import unnamed.ImagePicker;
import android.support.v4.util.Pair;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import unnamed.ListDividerDecoration;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.NetworkClient;
import unnamed.OnSettingEditedCallback;
import unnamed.PermissionHelper;
import okhttp3.FormBody;
import unnamed.RefreshGuard;
import okhttp3.RequestBody;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.Session;
import unnamed.SettingsRowView;

public class EditProfileController extends BaseController implements OnAvatarClickListener, OnSettingEditedCallback, PermissionHelper.PermissionCallbacks {

    @BindView(R.id.ph)
    protected PlaceHolderView placeHolderView;
    @BindView(R.id.btnSaveProfile)
    protected Button btnSave;
    /**
     * Created in initViews and not cancelable, so the user cannot dismiss it while it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Pending edits keyed by the lowercase SettingType name, such as "name" or "city"; a later
     * edit of the same setting replaces the earlier one. The city value is stored as "name:id".
     */
    private final Map<String, String> changedData = new ArrayMap<>(2);
    /**
     * Holds the latest cropped avatar, possibly scaled down; replaced on each successful crop
     * result.
     */
    private Bitmap avatarBitmap = null;

    /**
     * When not null, the target must be a ProfileController, because a successful save casts it to
     * one.
     */
    public <T extends BaseController> EditProfileController(T target) {
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        setTargetController(target);
    }

    public EditProfileController() {
        this(null);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.edit_profile)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .showBackButton();
        placeHolderView.getBuilder()
                .setHasFixedSize(true)
                .setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        placeHolderView.addItemDecoration(new ListDividerDecoration(getActivity()));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(App.getContext().getString(R.string.updating));
        progressDialog.setCancelable(false);

        // Save stays hidden until onSettingEdited accepts a first change and fades it in.
        btnSave.setVisibility(View.GONE);
    }

    @Override
    protected void loadContent() {
        Session session = Session.load();
        if (session != null) {
            // The avatar row must stay first, because the upload callback fetches it with
            // getViewResolverAtPosition(0). The logout row is given no session.
            placeHolderView.addView(new AvatarChangeView(this, session))
                    .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.NAME))
                    .addView(new SettingsRowView(this, session, SettingsRowView.SettingType.CITY))
                    .addView(new SettingsRowView(this, null, SettingsRowView.SettingType.LOGOUT));
        }
    }

    @OnClick
    protected void updateChangedData() {
        if (changedData.size() == 0) {
            return;
        }
        // For city, only the part after the colon is sent, so "Paris:42" goes out as city=42;
        // other values are sent as they are.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : changedData.keySet()) {
            if (key.equalsIgnoreCase("city")) {
                // Needed to get ID of selected city and put it to the request
                builder.add(key, changedData.get(key).split(":")[1]);
            } else {
                builder.add(key, changedData.get(key));
            }
        }
        ((Single<AuthResponse>) ApiClient.getApi().update(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new EditProfileShowDialogConsumer(this))
                .doFinally(new EditProfileHideDialogConsumer(this))
                .doOnSuccess(authResponse -> {
                    // Throwing here turns an error response into a stream error, so it reaches
                    // this controller's error handler instead of the success branch. doFinally
                    // hides the dialog after success, error or disposal alike.
                    if (authResponse.hasError()) {
                        throw new Exception(authResponse.getErrorMessage());
                    }
                })
                .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                .subscribe(authResponse -> {
                    showToast(R.string.profile_update_success);
                    // The session returned here is what the caller's header is repainted from.
                    Session session = Session.storeUserKeepingToken(authResponse);
                    Controller target = getTargetController();
                    // Without a target, the screen stays open after the toast.
                    if (target != null) {
                        ((ProfileController) target).updateProfileHeader(session);
                        goBack();
                    }
                }, this);
    }

    @Override
    public void onSettingEdited(Pair<SettingsRowView.SettingType, String> data) {
        // Walks the list's rows on the main thread and keeps only the SettingsRowView whose type
        // matches the edit, whose new value is not blank, and whose current hint differs from it
        // ignoring case. Entering "anna" over a hint of "Anna" is therefore ignored.
        Observable.fromIterable(placeHolderView.getAllViewResolvers())
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(SettingsRowView.class)
                .filter(view -> view.settingType == data.first &&
                        !TextUtils.isEmpty(data.second) &&
                        data.second.trim().length() > 0 &&
                        !view.getHintText().equalsIgnoreCase(data.second))
                .subscribe(view -> {
                    // The key is the lowercase enum name, so CITY becomes "city", which
                    // updateChangedData matches in order to send only the ID.
                    changedData.put(data.first.name().toLowerCase(), data.second);
                    // Fades the button from 0 to 1 over 150 ms. The start listener first makes it
                    // visible at alpha 0, since initViews left it GONE.
                    btnSave.animate()
                            .alpha(1)
                            .setDuration(150)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    btnSave.setAlpha(0);
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            })
                            .start();
                    // Example: a city value of "Paris:42" shows as "Paris".
                    if (data.first == SettingsRowView.SettingType.CITY) {
                        // Needed to display only name
                        view.setHintText(data.second.split(":")[0]);
                    } else {
                        view.setHintText(data.second);
                    }
                }, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 returns the picked image, which is handed on to the crop screen; the crop
        // result comes back under 203.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            Uri pickedUri = ImagePicker.getPickedUri(getActivity(), data);
            ImagePicker.CropRequest cropRequest = new ImagePicker.CropRequest(pickedUri);
            cropRequest.options.aspectRatioX = 1;
            cropRequest.options.aspectRatioY = 1;
            cropRequest.options.fixAspectRatio = true;
            cropRequest.options.outputWidth = 300;
            cropRequest.options.outputHeight = 300;
            cropRequest.options.cropShape = CropImageView.CropShape.OVAL;
            cropRequest.options.activityTitle = App.getContext().getString(R.string.crop);
            Activity activity = getActivity();
            // validate() checks the crop options before they are packed into the intent.
            cropRequest.options.validate();
            Intent cropIntent = new Intent();
            cropIntent.setClass(activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", cropRequest.source);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropRequest.options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // Started on the activity with request code 203, which the branch below handles.
            activity.startActivityForResult(cropIntent, 203);
        } else if (requestCode == 203) {
            CropImageView.CropResult cropResult = data == null ? null : (ImagePicker.CropResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri resultUri = cropResult.uri;
                try {
                    avatarBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    if (avatarBitmap != null) {
                        // Scales only when a side exceeds 300: a 600×600 crop becomes 300×300,
                        // while a 300×300 one is kept as is. The crop ratio is fixed at 1:1, so
                        // the fixed target size keeps its shape.
                        if (avatarBitmap.getHeight() > 300 || avatarBitmap.getWidth() > 300) {
                            avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, 300, 300, false);
                        }
                        // Written to a file because the upload sends a file request body.
                        File avatarFile = BitmapFileSaver.saveBitmapToFile(avatarBitmap);
                        // Without a network connection, the file is still saved but nothing is
                        // sent, and the user is told there is no connection.
                        if (NetworkClient.isNetworkAvailable()) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", avatarFile.getName(), requestBody);
                            ((Single<AuthResponse>) ApiClient.getApi()
                                    .uploadAvatar(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSuccess(RefreshGuard.INSTANCE)
                                    .doOnSubscribe(new EditProfileShowSpinnerConsumer(this))
                                    .doFinally(new EditProfileHideSpinnerConsumer(this))
                                    .compose(RxControllerLifecycle.bindController(lifecycleProvider)))
                                    .subscribe(authResponse -> {
                                        // Re-reads the session and re-resolves the avatar row at
                                        // position 0 so the new picture shows.
                                        AvatarChangeView view = (AvatarChangeView) placeHolderView.getViewResolverAtPosition(0);
                                        view.data = Session.load();
                                        view.onResolve();
                                    }, this);
                        } else {
                            showNoInternet();
                        }
                    }
                } catch (IOException e) {
                    // An IOException is only logged, and no upload starts.
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                // Result code 204 carries a crop error, which is only printed.
                cropResult.error.printStackTrace();
            }
        }
    }

    @Override
    public void onAvatarClick() {
        // The camera permission and both storage permissions are checked together; if any is
        // missing, all are requested with a rationale message.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionHelper.hasPermissions(getActivity(), perms)) {
            ImagePicker.startPicker(getActivity());
        } else {
            PermissionHelper.requestPermissions(getActivity(),
                    App.getContext().getString(R.string.need_camera_permission_with_storage), 25323, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this controller to PermissionHelper, which reports back through
        // onPermissionsGranted and onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // All three requested permissions granted: the picker opens as if they had been there.
        if (perms.size() == 3) {
            ImagePicker.startPicker(getActivity());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The picker also opens when exactly two permissions are denied; one or three denied
        // leaves it closed.
        if (perms.size() == 2) {
            ImagePicker.startPicker(getActivity());
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Hides the keyboard each time this screen attaches, including on return from another
        // screen.
        hideKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }
}
