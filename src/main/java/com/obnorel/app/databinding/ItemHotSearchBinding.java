/*
 * Wraps the inflated item_hot_search layout, keeping its root RelativeLayout and two TextViews for
 * content and index. Both inflate overloads end in bind, which looks up each child once and throws
 * on the first missing one, naming its resource id.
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

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textIndex;

  /**
   * Private, so instances are only built by bind after both TextViews have been checked as
   * non-null.
   */
  private ItemHotSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView textContent,
      @NonNull TextView textIndex) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textIndex = textIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand; parent still provides the layout
    // params, but attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // id is updated before each lookup, so on break it identifies exactly which view could not be
    // found.
    missingId: {
      id = R.id.text_content;
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_index;
      TextView textIndex = rootView.findViewById(R.id.text_index);
      if (textIndex == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, a
      // case separate from a missing child.
      return new ItemHotSearchBinding((RelativeLayout) rootView, textContent, textIndex);
    }
    // Converts the int id to its resource name so the message names the view, for example one
    // ending in id/text_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
