/*
 * View-binding class for item_fzzr_column_first_level, holding the LinearLayout root, a column
 * picture and a column name text. inflate creates the tree and calls bind, which finds both
 * children by id and either builds the binding or throws NullPointerException naming the first id
 * it missed.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class ItemFzzrColumnFirstLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageColumnPic;

  @NonNull
  public final TextView textColumnname;

  /**
   * Private, so a binding exists only after both lookups in bind have succeeded.
   */
  private ItemFzzrColumnFirstLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageColumnPic, @NonNull TextView textColumnname) {
    this.rootView = rootView;
    this.imageColumnPic = imageColumnPic;
    this.textColumnname = textColumnname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFzzrColumnFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFzzrColumnFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the item root is returned; the parent only lends its layout params.
    View root = inflater.inflate(R.layout.item_fzzr_column_first_level, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFzzrColumnFirstLevelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // If the picture is found but text_columnname is not, id holds text_columnname at the break
    // and the message names it.
    missingId: {
      id = R.id.image_column_pic;
      ImageView imageColumnPic = rootView.findViewById(id);
      if (imageColumnPic == null) {
        break missingId;
      }

      id = R.id.text_columnname;
      TextView textColumnname = rootView.findViewById(id);
      if (textColumnname == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFzzrColumnFirstLevelBinding((LinearLayout) rootView, imageColumnPic,
          textColumnname);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
