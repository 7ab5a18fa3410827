/*
 * Wraps an inflated voice layout whose root is a ConstraintLayout and exposes its close, next and
 * play images and its title text as fields. inflate builds the view tree and passes it to bind.
 * bind looks up each child by ID and either returns a binding holding all four or throws.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

@SuppressWarnings("unchecked")
public final class LayoutVoiceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView textTitle;

  private LayoutVoiceViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageNext, @NonNull ImageView imagePlay, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageNext = imageNext;
    this.imagePlay = imagePlay;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters
    // here; the view is added below only when asked. With attachToParent true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the ID whose
    // lookup failed.
    int id;
    // Lookups run in the order image_close, image_next, image_play, text_title, and the first null
    // skips the rest.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = rootView.findViewById(id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a ConstraintLayout; any other view type
      // throws a ClassCastException.
      return new LayoutVoiceViewBinding((ConstraintLayout) rootView, imageClose, imageNext,
          imagePlay, textTitle);
    }
    // This is reached only when a lookup returned null. The name has the form package:id/entry,
    // for example com.obnorel.app:id/image_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
