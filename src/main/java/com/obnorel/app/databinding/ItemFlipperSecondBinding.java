/*
 * View-binding class for item_flipper_second, holding the LinearLayout root and a single news
 * content text. inflate creates the tree and calls bind, which finds that one text by id or throws
 * NullPointerException naming it.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class ItemFlipperSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNewscontent;

  /**
   * Private; built only by bind after the lookup succeeds.
   */
  private ItemFlipperSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNewscontent) {
    this.rootView = rootView;
    this.textNewscontent = textNewscontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipperSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the return value is the item root; the parent, if any, only
    // lends its layout params.
    View root = inflater.inflate(R.layout.item_flipper_second, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperSecondBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.text_newscontent;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView textNewscontent = rootView.findViewById(id);
      if (textNewscontent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFlipperSecondBinding((LinearLayout) rootView, textNewscontent);
    }
    // The message names the resource, for example "com.obnorel.app:id/text_newscontent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
