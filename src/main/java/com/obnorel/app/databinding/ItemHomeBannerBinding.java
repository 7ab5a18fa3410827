/*
 * Wraps the inflated item_home_banner layout and holds its image, title text, text background view
 * and root ConstraintLayout as fields, so callers avoid repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each required child once and fails on the first one that
 * is absent.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.SelfadaptionImageView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelfadaptionImageView image;

  @NonNull
  public final ConstraintLayout parentview;

  @NonNull
  public final View textBg;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelfadaptionImageView image, @NonNull ConstraintLayout parentview,
      @NonNull View textBg, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.parentview = parentview;
    this.textBg = textBg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view by hand; parent
    // still supplies the layout params, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.image;
      SelfadaptionImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // parentview is the root itself, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException, not a missing-view error.
      ConstraintLayout parentview = (ConstraintLayout) rootView;

      id = R.id.text_bg;
      View textBg = rootView.findViewById(R.id.text_bg);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((ConstraintLayout) rootView, image, parentview, textBg,
          textTitle);
    }
    // Turns the numeric id into its full resource name; for example, a missing title gives a
    // message ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
