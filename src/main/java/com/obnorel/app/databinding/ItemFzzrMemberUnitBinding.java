/*
 * View-binding class for item_fzzr_member_unit, holding the LinearLayout root, a round picture and
 * a name text. inflate creates the tree and calls bind, which finds both children by id and either
 * builds the binding or throws NullPointerException naming the first id it missed.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

public final class ItemFzzrMemberUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageColumnPic;

  @NonNull
  public final TextView textColumnname;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private ItemFzzrMemberUnitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageColumnPic, @NonNull TextView textColumnname) {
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
  public static ItemFzzrMemberUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFzzrMemberUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the item root is returned while the parent supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_fzzr_member_unit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFzzrMemberUnitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_column_pic;
      // The type is inferred from the assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException here.
      CircleImageView imageColumnPic = rootView.findViewById(id);
      if (imageColumnPic == null) {
        break missingId;
      }

      // id is updated before this lookup, so a missing text is reported by its own id and not the
      // picture's.
      id = R.id.text_columnname;
      TextView textColumnname = rootView.findViewById(id);
      if (textColumnname == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFzzrMemberUnitBinding((LinearLayout) rootView, imageColumnPic,
          textColumnname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
