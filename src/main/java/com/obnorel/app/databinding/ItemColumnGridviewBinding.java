/*
 * View-binding class for item_column_gridview, holding the ConstraintLayout root, one image and
 * one title text. inflate creates the tree and calls bind, which finds both children by id and
 * either builds the binding or throws NullPointerException naming the id it missed.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class ItemColumnGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ItemColumnGridviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the item root and the parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.item_column_gridview, parent, false);
    if (attachToParent) {
      // Adds the root explicitly; parent must not be null in this case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnGridviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id tracks the current lookup; if text_title is absent, image is found first, id then holds
    // text_title, and the break reports text_title.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemColumnGridviewBinding((ConstraintLayout) rootView, image, textTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
