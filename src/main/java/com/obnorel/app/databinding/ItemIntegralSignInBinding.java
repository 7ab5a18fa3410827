/*
 * Gives typed access to the views of the item_integral_sign_in layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up the image and the two text views by id, and it throws naming the first id it cannot
 * find. The root is exposed both through getRoot() and as the parent field. No data-binding
 * expressions are involved, so callers fill textDay, textIntegral and image themselves.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class ItemIntegralSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textIntegral;

  private ItemIntegralSignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout parent, @NonNull TextView textDay,
      @NonNull TextView textIntegral) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
    this.textDay = textDay;
    this.textIntegral = textIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached anywhere nor given layout params
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the view is
    // then added by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_integral_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralSignInBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The layout root doubles as the parent field. A root that is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view message.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_day;
      TextView textDay = rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_integral;
      TextView textIntegral = rootView.findViewById(id);
      if (textIntegral == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded, so every field of the binding
      // is non-null.
      return new ItemIntegralSignInBinding((RelativeLayout) rootView, image, parent, textDay,
          textIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
