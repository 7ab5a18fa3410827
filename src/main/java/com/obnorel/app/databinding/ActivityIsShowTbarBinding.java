/*
 * Gives typed access to the activity_is_show_tbar layout: a web view and an included title layout,
 * held as a PublicTitleBinding. Both inflate overloads create the tree and pass its root to bind,
 * which looks up each child by ID and throws if one is missing.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class ActivityIsShowTbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PublicTitleBinding isShowBar;

  @NonNull
  public final WebView mWebview;

  private ActivityIsShowTbarBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicTitleBinding isShowBar, @NonNull WebView mWebview) {
    this.rootView = rootView;
    this.isShowBar = isShowBar;
    this.mWebview = mWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIsShowTbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the branch that adds the root is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsShowTbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_is_show_tbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIsShowTbarBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the exception. id names the view being looked
    // up, so the message reports the first one that was missing.
    missingId: {
      id = R.id.is_showBar;
      View isShowBar = rootView.findViewById(R.id.is_showBar);
      if (isShowBar == null) {
        break missingId;
      }
      // The included title layout is wrapped in its own binding.
      PublicTitleBinding binding_isShowBar = PublicTitleBinding.bind(isShowBar);

      id = R.id.mWebview;
      WebView mWebview = rootView.findViewById(R.id.mWebview);
      if (mWebview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws a ClassCastException
      // otherwise.
      return new ActivityIsShowTbarBinding((RelativeLayout) rootView, binding_isShowBar, mWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
