/*
 * Looks up the views of the layout_empty layout by id and holds them as typed fields, with no
 * observable state or rebinding. The inflate overloads inflate that layout and end in bind. bind
 * checks each required id in turn and either builds the binding or throws, naming the first id it
 * could not find. The constructor is private, so instances come only from inflate or bind.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyFramelayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textTip;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyFramelayout, @NonNull Guideline guideline,
      @NonNull ImageView imageEmpty, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.emptyFramelayout = emptyFramelayout;
    this.guideline = guideline;
    this.imageEmpty = imageEmpty;
    this.progressBarLoading = progressBarLoading;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root view, typed as the ConstraintLayout it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used only for layout parameters. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, for the error message if it is missing.
    int id;
    // Each lookup records its id before searching, so the first missing view breaks out of this
    // block with id pointing at it. For example, if image_empty is absent, the message names
    // image_empty, and text_tip is never searched for.
    missingId: {
      id = R.id.empty_framelayout;
      FrameLayout emptyFramelayout = (FrameLayout) rootView.findViewById(id);
      if (emptyFramelayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = (ImageView) rootView.findViewById(id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutEmptyBinding((ConstraintLayout) rootView, emptyFramelayout, guideline,
          imageEmpty, progressBarLoading, textTip);
    }
    // getResourceName turns the recorded id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
