/*
 * Holds typed references to the views of the activity_cms_main layout, so callers need no
 * findViewById of their own. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each required child by ID, wraps the included error layout in a
 * LayoutNetErrorBinding, and builds the binding. getRoot returns the RelativeLayout that the tree
 * hangs from.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnorel.app.R;

public final class ActivityCmsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonClose;

  @NonNull
  public final LayoutNetErrorBinding errorLayout;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final FrameLayout parentView;

  private ActivityCmsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonClose, @NonNull LayoutNetErrorBinding errorLayout,
      @NonNull ImageView imageSetting, @NonNull FrameLayout parentView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.errorLayout = errorLayout;
    this.imageSetting = imageSetting;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the branch that adds the root to a parent is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the root by hand afterwards. When it
    // attaches, LayoutInflater returns the parent instead of the inflated root, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_cms_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsMainBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the error path names the first view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and jumping to
    // the exception below.
    missingId: {
      id = R.id.button_close;
      FloatingActionButton buttonClose = rootView.findViewById(R.id.button_close);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // The error layout is an included layout, so its root is wrapped in its own binding rather
      // than kept as a bare View.
      LayoutNetErrorBinding binding_errorLayout = LayoutNetErrorBinding.bind(errorLayout);

      id = R.id.image_setting;
      ImageView imageSetting = rootView.findViewById(R.id.image_setting);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.parent_view;
      FrameLayout parentView = rootView.findViewById(R.id.parent_view);
      if (parentView == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires the root to be a
      // RelativeLayout and throws a ClassCastException otherwise.
      return new ActivityCmsMainBinding((RelativeLayout) rootView, buttonClose,
          binding_errorLayout, imageSetting, parentView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
