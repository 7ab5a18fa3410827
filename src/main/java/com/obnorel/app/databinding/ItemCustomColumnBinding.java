/*
 * View-binding class for item_custom_column, holding the RelativeLayout root, a close layout and a
 * column name text. bind looks up the two children by id and throws NullPointerException naming
 * the first one missing. The relative field is simply the root itself, so relative and getRoot
 * return the same object.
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

public final class ItemCustomColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textColumnname;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private ItemCustomColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutClose, @NonNull RelativeLayout relative,
      @NonNull TextView textColumnname) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.relative = relative;
    this.textColumnname = textColumnname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the item root is what gets returned, while the parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.item_custom_column, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomColumnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // If text_columnname is missing, layout_close has been found, id holds text_columnname at the
    // break, and the message names text_columnname.
    missingId: {
      id = R.id.layout_close;
      RelativeLayout layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      // No lookup: the root view is this field, so it can never be missing, though a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.text_columnname;
      TextView textColumnname = rootView.findViewById(id);
      if (textColumnname == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as relative.
      return new ItemCustomColumnBinding((RelativeLayout) rootView, layoutClose, relative,
          textColumnname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
