/*
 * View-binding class for home_headerline_layout: it holds the ConstraintLayout root and four child
 * views, each found once by id so callers use fields instead of findViewById. Both inflate
 * overloads end in bind, which looks up every child. It either builds the binding or throws
 * NullPointerException naming the first id it could not find, so a returned binding always has all
 * four views.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;
import com.youth.banner.Banner;

public final class HomeHeaderlineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner environmentTopBanner;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeHeaderlineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner environmentTopBanner, @NonNull ImageView img, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.environmentTopBanner = environmentTopBanner;
    this.img = img;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_headerline_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths and callers holding an existing view share this single lookup.
    return bind(root);
  }

  @NonNull
  public static HomeHeaderlineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so after a break it still holds the lookup that failed; the
    // return at the end is reached only when no break happened.
    missingId: {
      id = R.id.environment_top_banner;
      // findViewById infers Banner from the assignment, so a view with this id of another type
      // throws ClassCastException here rather than a missing-view error.
      Banner environmentTopBanner = rootView.findViewById(id);
      if (environmentTopBanner == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of any other type throws ClassCastException.
      return new HomeHeaderlineLayoutBinding((ConstraintLayout) rootView, environmentTopBanner, img,
          view1, view2);
    }
    // The message carries the full resource name, in the form package:id/name, for example
    // "com.obnorel.app:id/img".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type stays NullPointerException, so callers that catch it see a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
