/*
 * Gives typed access to the camera and file images and to the camera and file LinearLayouts of the
 * head image dialog layout. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up image_camera, image_file, layout_camera and layout_file in that order and builds
 * the binding only if every one is found.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class DialogSetHeadimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutFile;

  private DialogSetHeadimageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCamera, @NonNull ImageView imageFile,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutFile) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.imageFile = imageFile;
    this.layoutCamera = layoutCamera;
    this.layoutFile = layoutFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetHeadimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetHeadimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the root is added to it below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_headimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetHeadimageBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup, so the exception after the labeled block names the
    // one that returned null; layout_camera is named when both images are found but that layout is
    // not.
    int id;
    missingId: {
      id = R.id.image_camera;
      ImageView imageCamera = (ImageView) rootView.findViewById(id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_file;
      ImageView imageFile = (ImageView) rootView.findViewById(id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = (LinearLayout) rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_file;
      LinearLayout layoutFile = (LinearLayout) rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      return new DialogSetHeadimageBinding((LinearLayout) rootView, imageCamera, imageFile,
          layoutCamera, layoutFile);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
