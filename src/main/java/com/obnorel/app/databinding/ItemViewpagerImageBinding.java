/*
 * Gives typed access to the four child views of the item_viewpager_image layout: a PhotoView and
 * three TextViews under a FrameLayout root. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each view by id and either builds the binding or throws naming the
 * first id it could not find. The root view must be a FrameLayout, or the cast in bind fails.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.obnorel.app.R;

/**
 * Immutable holder; every field is set once in the private constructor from views already checked
 * as non-null by bind.
 */
public final class ItemViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pvPhoto;

  @NonNull
  public final TextView textAuthorEditor;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private ItemViewpagerImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pvPhoto,
      @NonNull TextView textAuthorEditor, @NonNull TextView textContent,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.pvPhoto = pvPhoto;
    this.textAuthorEditor = textAuthorEditor;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pv_photo;
      PhotoView pvPhoto = rootView.findViewById(id);
      if (pvPhoto == null) {
        break missingId;
      }

      id = R.id.text_author_editor;
      TextView textAuthorEditor = rootView.findViewById(id);
      if (textAuthorEditor == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ItemViewpagerImageBinding((FrameLayout) rootView, pvPhoto, textAuthorEditor,
          textContent, textTitle);
    }
    // id still holds the last id tried, which is the first missing one: if pv_photo is found but
    // text_author_editor is not, the message names text_author_editor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
