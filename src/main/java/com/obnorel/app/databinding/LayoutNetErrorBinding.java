/*
 * Binds the layout_net_error layout with plain view lookups rather than the data binding runtime:
 * bind finds the two required views by id and wraps them with the LinearLayout root, and both
 * inflate overloads go through bind. A missing view stops construction with a NullPointerException
 * that names its resource.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class LayoutNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llNetworkError;

  @NonNull
  public final TextView tvNetworkError;

  private LayoutNetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llNetworkError, @NonNull TextView tvNetworkError) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
    this.tvNetworkError = tvNetworkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_net_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, so after a break id names the first absent view; a
    // missing tv_network_error leaves id as R.id.tv_network_error.
    missingId: {
      id = R.id.ll_network_error;
      RelativeLayout llNetworkError = (RelativeLayout) rootView.findViewById(id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = (TextView) rootView.findViewById(id);
      if (tvNetworkError == null) {
        break missingId;
      }

      return new LayoutNetErrorBinding((LinearLayout) rootView, llNetworkError, tvNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
