/*
 * Gives the full-screen image screen typed access to its four views and to the root
 * ConstraintLayout, all set once in the constructor and never reassigned. getRoot returns that
 * root.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for activity_article_image: the zoomable image, a close button placed directly in the
 * root ConstraintLayout, and the source row. Built by ArticleImageActivity.inflateBinding.
 */
public final class ActivityArticleImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView mCloseIV;
    public final PhotoView mPhotoView;
    public final TextView mSourceTV;
    public final LinearLayout mSourceView;

    /**
     * Arguments are stored as given. Checking for missing views is up to whoever builds the
     * binding, as ActivityLoginBinding.inflate does for its own layout.
     */
    public ActivityArticleImageBinding(ConstraintLayout rootView, AppCompatImageView mCloseIV,
            PhotoView mPhotoView, TextView mSourceTV, LinearLayout mSourceView) {
        this.rootView = rootView;
        this.mCloseIV = mCloseIV;
        this.mPhotoView = mPhotoView;
        this.mSourceTV = mSourceTV;
        this.mSourceView = mSourceView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
