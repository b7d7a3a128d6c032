/*
 * Shows the nickname and avatar held in UserSession.userInfo and connects each settings row to a
 * click handler. inflateBinding builds the view binding and fails fast on the first missing view.
 * initView then attaches the listeners and fills the user info, which is read again whenever a
 * UserInfoUpdateEvent is delivered. pickAvatar configures a single-image picker with a square crop
 * under a circular dimmed overlay, capped at 400 by 400 pixels and saved as JPEG at quality 70. On
 * API 33 and above it opens the picker through a headless ChooserFragment; below that it calls
 * PictureSelector's forResult directly.
 */
package com.welbevel.cangjingge.biz.user;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.manager.SelectedManager;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityUserSettingBinding;
import com.welbevel.cangjingge.entity.event.UserInfoUpdateEvent;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import spa.lyh.cn.chooser.fragment.ChooserFragment;

import unnamed.AppUtils;
import unnamed.CropResultHandler;
import unnamed.GalleryPermissionListener;
import unnamed.ImagePickBuilder;
import unnamed.LogoutClickListener;
import unnamed.MultiTypeAdapter;
import unnamed.SettingsTextHandler;
import unnamed.TaggedDispatcher;
import unnamed.UCropEngine;
import unnamed.UserSession;
import unnamed.UserSettingClickListener;
import unnamed.ViewUtils;

/**
 * The binding type comes from inflateBinding, and the view model type is plain BaseViewModel
 * because nothing on this screen needs screen-specific state.
 */
public final class UserSettingActivity extends BaseActivity<ActivityUserSettingBinding, BaseViewModel> {
    public final String pageName;

    public UserSettingActivity() {
        // Returned by getScreenName. This value identifies the screen, so changing it changes how
        // the page is reported.
        pageName = "用户设置页";
    }

    @Override
    public final String getScreenName() {
        return pageName;
    }

    @Override
    public final ActivityUserSettingBinding inflateBinding() {
        // No parent is passed, so the XML root's layout attributes produce no LayoutParams at
        // inflation time. The cast at the return requires the layout root to be a
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_user_setting, null, false);
        // id always holds the view currently being looked up, so when a lookup fails the code
        // falls through to the throw below with that id. mArrowIV and mTopContainer must be
        // present, but they are only checked and are not passed to the binding.
        int id = R.id.mArrowIV;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.mAvatarIV;
            ImageFilterView mAvatarIV = ViewBindings.findChildViewById(view, id);
            if (mAvatarIV != null) {
                id = R.id.mBackBtn;
                AppCompatImageView mBackBtn = ViewBindings.findChildViewById(view, id);
                if (mBackBtn != null) {
                    id = R.id.mDeleteAccountTv;
                    TextView mDeleteAccountTv = ViewBindings.findChildViewById(view, id);
                    if (mDeleteAccountTv != null) {
                        id = R.id.mFeedbackLayout;
                        LinearLayout mFeedbackLayout = ViewBindings.findChildViewById(view, id);
                        if (mFeedbackLayout != null) {
                            id = R.id.mLogoutBtn;
                            TextView mLogoutBtn = ViewBindings.findChildViewById(view, id);
                            if (mLogoutBtn != null) {
                                id = R.id.mPrivacyLayout;
                                LinearLayout mPrivacyLayout = ViewBindings.findChildViewById(view, id);
                                if (mPrivacyLayout != null) {
                                    id = R.id.mTermsLayout;
                                    ConstraintLayout mTermsLayout = ViewBindings.findChildViewById(view,
                                            id);
                                    if (mTermsLayout != null) {
                                        id = R.id.mThemeLayout;
                                        LinearLayout mThemeLayout = ViewBindings.findChildViewById(view,
                                                id);
                                        if (mThemeLayout != null) {
                                            id = R.id.mTopContainer;
                                            if (ViewBindings.findChildViewById(view, id)
                                                    != null) {
                                                id = R.id.mUserAvatarLayout;
                                                ConstraintLayout mUserAvatarLayout = ViewBindings.findChildViewById(view,
                                                        id);
                                                if (mUserAvatarLayout != null) {
                                                    id = R.id.mUsernameLayout;
                                                    LinearLayout mUsernameLayout = ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (mUsernameLayout != null) {
                                                        id = R.id.mUsernameTV;
                                                        TextView mUsernameTV = ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (mUsernameTV != null) {
                                                            // Arguments follow the binding constructor's
                                                            // positional order, not the order of the lookups.
                                                            // Several of them share a type, so swapping two
                                                            // would still compile.
                                                            return new ActivityUserSettingBinding((ConstraintLayout) view,
                                                                    mAvatarIV, mBackBtn, mDeleteAccountTv, mFeedbackLayout,
                                                                    mLogoutBtn, mPrivacyLayout, mTermsLayout, mThemeLayout,
                                                                    mUserAvatarLayout, mUsernameLayout, mUsernameTV);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if mLogoutBtn is absent, id is
        // R.id.mLogoutBtn and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoUpdateEvent(UserInfoUpdateEvent event) {
        // Throws a NullPointerException naming "event" if a null event is delivered, before any
        // view is touched.
        Intrinsics.checkNotNullParameter(event, "event");
        // The subscription runs on the main thread, so updateUserInfo can write to the views
        // directly.
        updateUserInfo();
    }

    @Override
    public final void initData() {}

    @Override
    public final void initView() {
        // Each row gets its own UserSettingClickListener bound to this activity, with a distinct
        // index from 0 to 7. Changing an index changes which action that row triggers.
        getBinding().mBackBtn.setOnClickListener(new UserSettingClickListener(this, 0));
        getBinding().mUserAvatarLayout.setOnClickListener(new UserSettingClickListener(this, 1));
        getBinding().mUsernameLayout.setOnClickListener(new UserSettingClickListener(this, 2));
        getBinding().mFeedbackLayout.setOnClickListener(new UserSettingClickListener(this, 3));
        getBinding().mThemeLayout.setOnClickListener(new UserSettingClickListener(this, 4));
        getBinding().mTermsLayout.setOnClickListener(new UserSettingClickListener(this, 5));
        getBinding().mPrivacyLayout.setOnClickListener(new UserSettingClickListener(this, 6));
        // Logout is the one control that uses a separate listener type, and it is built without a
        // reference to this activity.
        getBinding().mLogoutBtn.setOnClickListener(new LogoutClickListener());
        getBinding().mDeleteAccountTv.setOnClickListener(new UserSettingClickListener(this, 7));
        // Fills the name and avatar once at startup. Later changes arrive through
        // onUserInfoUpdateEvent.
        updateUserInfo();
    }

    public final void pickAvatar() {
        // This callback is wrapped by the CropResultHandler below, so cropped results reach it
        // only through that handler.
        SettingsTextHandler callback = new SettingsTextHandler(this, 0);
        ImagePickBuilder pickBuilder = new ImagePickBuilder();
        // The mime type, the gif flag and the selection mode are all set again further down. The
        // values that take effect are image-only, no gif and selectionMode 1.
        pickBuilder.mimeType = SelectMimeType.ofAll();
        pickBuilder.isGif = true;
        pickBuilder.selectionMode = 2;
        FragmentActivity activity = null;
        pickBuilder.cropEngine = null;
        pickBuilder.selectionModel = null;
        pickBuilder.requestData = null;
        pickBuilder.resultListener = null;
        pickBuilder.imageEngine = AppUtils.imageEngine;
        pickBuilder.mimeType = SelectMimeType.ofImage();
        pickBuilder.isGif = false;
        // Setting requestData to a non-null value decides the branch below: on API 33 and above,
        // the ChooserFragment path is taken.
        pickBuilder.requestData = new AppUtils(20);
        UCropEngine cropConfig = new UCropEngine();
        UCrop.Options options = new UCrop.Options();
        // A 1:1 aspect ratio plus the 400 by 400 cap means the saved avatar is square, at most 400
        // pixels on each side, and JPEG at quality 70. The circular dimmed layer and the hidden
        // grid only affect how the crop screen looks.
        options.withAspectRatio(1.0f, 1.0f);
        options.withMaxResultSize(400, 400);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        cropConfig.options = options;
        pickBuilder.cropEngine = cropConfig;
        pickBuilder.resultListener = new CropResultHandler(4, callback);
        pickBuilder.selectionMode = 1;
        // The selection model must be built before the API check. Both the chooser path and the
        // forResult path read pickBuilder.selectionModel.
        PictureSelectionModel pictureSelectionModel = pickBuilder.selectionModel = PictureSelector.create((Context) this)
                .openGallery(pickBuilder.mimeType).isGif(pickBuilder.isGif)
                .setSelectionMode(pickBuilder.selectionMode);
        // selectionMode is 1 at this point, so this cap to one item is skipped here. It applies
        // only when mode 2 is set.
        if (pickBuilder.selectionMode == 2) {
            pictureSelectionModel.setMaxSelectNum(1);
        }
        // The camera entry is hidden and no compress engine is set, so the cropped file is the
        // final output. isDirectReturnSingle(true) returns as soon as one item is chosen.
        // GalleryPermissionListener intercepts the permission requests.
        pickBuilder.selectionModel.setSelectorUIStyle(null).setImageEngine(pickBuilder.imageEngine)
                .isDisplayCamera(false).setCropEngine(pickBuilder.cropEngine)
                .setCompressEngine((CompressFileEngine) null).isDirectReturnSingle(true)
                .setPermissionsInterceptListener(new GalleryPermissionListener());
        // Clears PictureSelector's shared selection list so that items from an earlier picker
        // session are not counted as already selected in this one.
        SelectedManager.getSelectedResult().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+ with request data set, the media type is picked through ChooserFragment
            if (pickBuilder.requestData != null) {
                // Walks the ContextWrapper chain, starting from this activity, to the first
                // FragmentActivity. The walk stops early at a context that is not a wrapper, in
                // which case activity stays null.
                for (Context context = this; context != null; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof FragmentActivity) {
                        activity = (FragmentActivity) context;
                        break;
                    }
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                }
                // If no FragmentActivity was found, the method returns without opening any picker.
                if (activity != null) {
                    ArrayList imageTypes = new ArrayList<>();
                    imageTypes.add("image/bmp");
                    imageTypes.add("image/jpeg");
                    imageTypes.add("image/png");
                    imageTypes.add("image/webp");
                    // mediaTypes holds the same four image types plus eight video types, twelve
                    // entries in all. imageOnly is set to true below.
                    ArrayList mediaTypes = new ArrayList<>();
                    mediaTypes.add("image/bmp");
                    mediaTypes.add("image/jpeg");
                    mediaTypes.add("image/png");
                    mediaTypes.add("image/webp");
                    mediaTypes.add("video/3gpp");
                    mediaTypes.add("video/x-ms-asf");
                    mediaTypes.add("video/x-msvideo");
                    mediaTypes.add("video/x-flv");
                    mediaTypes.add("video/x-m4v");
                    mediaTypes.add("video/quicktime");
                    mediaTypes.add("video/mp4");
                    mediaTypes.add("video/mpeg");
                    TaggedDispatcher chooserCallback = new TaggedDispatcher(0, pickBuilder, activity);
                    // ChooserFragment.imageMimeTypes and mediaMimeTypes are static lists shared across uses.
                    // Each is cleared before it is refilled so that entries from an earlier call
                    // do not remain.
                    ArrayList sharedImageTypes = ChooserFragment.imageMimeTypes;
                    sharedImageTypes.clear();
                    sharedImageTypes.addAll(imageTypes);
                    ArrayList sharedMediaTypes = ChooserFragment.mediaMimeTypes;
                    sharedMediaTypes.clear();
                    sharedMediaTypes.addAll(mediaTypes);
                    // The fragment has no view. It is added only so that it can drive the system
                    // picker and report back through chooserCallback. setRetainInstance(true)
                    // keeps it across configuration changes.
                    ChooserFragment chooserFragment = new ChooserFragment();
                    chooserFragment.setRetainInstance(true);
                    chooserFragment.imageOnly = true;
                    chooserFragment.callback = chooserCallback;
                    chooserFragment.builder = pickBuilder;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // Tagged with its own toString() value. commitAllowingStateLoss does not
                        // throw if the activity state has already been saved, but the add can then
                        // be lost when the activity is restored.
                        supportFragmentManager.beginTransaction().add(chooserFragment, chooserFragment.toString())
                                .commitAllowingStateLoss();
                    }
                }
                return;
            }
            // On API 33 and above without request data, the picker opens directly. The
            // MultiTypeAdapter wraps pickBuilder, which carries the resultListener set above.
            PictureSelectionModel galleryModel = pickBuilder.selectionModel;
            if (galleryModel != null) {
                galleryModel.forResult(new MultiTypeAdapter(8, pickBuilder));
                return;
            }
            // Logs an error under the tag "Chooser" when no selection model has been built, and
            // opens nothing.
            Log.e("Chooser", "请先执行build完成初始化");
            return;
        }
        // Below API 33 there is no chooser step: the gallery opens straight away with the same
        // adapter and builder as above.
        PictureSelectionModel legacyGalleryModel = pickBuilder.selectionModel;
        if (legacyGalleryModel != null) {
            legacyGalleryModel.forResult(new MultiTypeAdapter(8, pickBuilder));
            return;
        }
        Log.e("Chooser", "请先执行build完成初始化");
    }

    /**
     * Reads the current UserSession.userInfo each time, so it always shows the latest nickname and
     * avatar. R.mipmap.img_avatar_default is passed to loadImage as the avatar resource.
     */
    public final void updateUserInfo() {
        getBinding().mUsernameTV.setText(UserSession.userInfo.getNickname());
        ViewUtils.loadImage(getBinding().mAvatarIV, UserSession.userInfo.getAvatarUrl(), R.mipmap.img_avatar_default, 60);
    }
}
