/*
 * Wraps the update-version dialog layout, whose root must be a LinearLayout, and keeps typed
 * references to one ImageView, one inner LinearLayout and four TextViews. Both inflate overloads
 * end in bind, which finds each of the six views under the root and builds the object only if all
 * are present; otherwise it throws with the first missing ID. Every field is final and set once,
 * so the references stay fixed for the life of the instance.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUpdateClose;

  @NonNull
  public final LinearLayout llUpdateBottomOkCancel;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateClose;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateOk;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUpdateClose, @NonNull LinearLayout llUpdateBottomOkCancel,
      @NonNull TextView tvUpdateCancel, @NonNull TextView tvUpdateClose,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateOk) {
    this.rootView = rootView;
    this.imgUpdateClose = imgUpdateClose;
    this.llUpdateBottomOkCancel = llUpdateBottomOkCancel;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateOk = tvUpdateOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root, which is
    // what bind must search; attaching is then done by hand, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    // Each id assignment comes before its lookup, so on break id names the failed view; e.g. a
    // layout lacking tv_update_content breaks after four successful lookups with id set to
    // R.id.tv_update_content.
    missingId: {
      id = R.id.img_update_close;
      ImageView imgUpdateClose = rootView.findViewById(id);
      if (imgUpdateClose == null) {
        break missingId;
      }

      id = R.id.ll_update_bottom_ok_cancel;
      LinearLayout llUpdateBottomOkCancel = rootView.findViewById(id);
      if (llUpdateBottomOkCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_cancel;
      TextView tvUpdateCancel = rootView.findViewById(id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      TextView tvUpdateClose = rootView.findViewById(id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_ok;
      TextView tvUpdateOk = rootView.findViewById(id);
      if (tvUpdateOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, imgUpdateClose,
          llUpdateBottomOkCancel, tvUpdateCancel, tvUpdateClose, tvUpdateContent, tvUpdateOk);
    }
    // The message uses the resource name, e.g. "com.obnorel.app:id/tv_update_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
