/*
 * Holds typed references to the two child views of the ucrop_gallery_adapter_item layout, an
 * ImageView and a plain View, under a RelativeLayout root. Inflation runs through bind, which
 * finds both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.yalantis.ucrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class UcropGalleryAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View viewCurrentSelect;

  private UcropGalleryAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull View viewCurrentSelect) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.viewCurrentSelect = viewCurrentSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the item root. It is added to parent only when asked,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.ucrop_gallery_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If the ImageView is missing, id still holds iv_photo and the second lookup is skipped.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.view_current_select;
      View viewCurrentSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new UcropGalleryAdapterItemBinding((RelativeLayout) rootView, ivPhoto,
          viewCurrentSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
