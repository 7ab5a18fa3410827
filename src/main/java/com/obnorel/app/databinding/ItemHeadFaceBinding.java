/*
 * View-binding class for item_head_face, holding the RelativeLayout root, a header image with
 * rounded corners and a name text. inflate creates the tree and calls bind, which finds both
 * children by id and either builds the binding or throws NullPointerException naming the first id
 * it missed.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public final class ItemHeadFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFourCornerRoundImageView imageHeader;

  @NonNull
  public final TextView textName;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ItemHeadFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFourCornerRoundImageView imageHeader, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the item root is returned; the parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.item_head_face, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadFaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // If image_header is present but text_name is not, id holds text_name at the break, so the
    // message names text_name.
    missingId: {
      id = R.id.image_header;
      // A view with this id of another type throws ClassCastException at this assignment instead
      // of being reported as missing.
      CustomFourCornerRoundImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemHeadFaceBinding((RelativeLayout) rootView, imageHeader, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
