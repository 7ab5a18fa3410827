/*
 * View binding for header_flipper_news. It inflates the layout or takes an existing view, then
 * finds six views with ids under a ConstraintLayout root and stores them as final fields. Both
 * inflate overloads end in bind, which fails fast with the name of the first view it cannot find.
 * If the root is not a ConstraintLayout, the cast in bind throws ClassCastException.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class HeaderFlipperNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView textIndicator;

  @NonNull
  public final TextView textNews;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewFlipper viewflipper;

  private HeaderFlipperNewsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout left,
      @NonNull TextView textIndicator, @NonNull TextView textNews, @NonNull TextView textTop,
      @NonNull View viewBottom, @NonNull ViewFlipper viewflipper) {
    this.rootView = rootView;
    this.left = left;
    this.textIndicator = textIndicator;
    this.textNews = textNews;
    this.textTop = textTop;
    this.viewBottom = viewBottom;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFlipperNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFlipperNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root itself,
    // while a non-null parent still supplies layout params. If attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.header_flipper_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths check views through bind, so a layout missing a view fails here.
    return bind(root);
  }

  @NonNull
  public static HeaderFlipperNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw, with id holding the
    // view that failed. For example, if text_news is absent, the lookups for left and
    // text_indicator succeed, id ends as R.id.text_news, and the message names that view.
    missingId: {
      id = R.id.left;
      LinearLayout left = rootView.findViewById(R.id.left);
      if (left == null) {
        break missingId;
      }

      id = R.id.text_indicator;
      TextView textIndicator = rootView.findViewById(R.id.text_indicator);
      if (textIndicator == null) {
        break missingId;
      }

      id = R.id.text_news;
      TextView textNews = rootView.findViewById(R.id.text_news);
      if (textNews == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = rootView.findViewById(R.id.text_top);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      ViewFlipper viewflipper = rootView.findViewById(R.id.viewflipper);
      if (viewflipper == null) {
        break missingId;
      }

      // The views are passed only after all six lookups succeed, so no binding exists with a null
      // field.
      return new HeaderFlipperNewsBinding((ConstraintLayout) rootView, left, textIndicator,
          textNews, textTop, viewBottom, viewflipper);
    }
    // Turns the numeric id into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
