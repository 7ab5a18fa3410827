/*
 * Gives typed access to the views of the permission dialog layout: a nested LinearLayout, cancel,
 * confirm and title text views, and four content text views. Of the content views, the first and
 * third are JustifyTextView widgets. Every inflate call ends in bind, which looks up all eight ids
 * under the root in a fixed order. bind either builds the binding with every field set or throws a
 * NullPointerException naming the first id not found.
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
import com.obnorel.dependencies.widget.JustifyTextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  /**
   * Declared as JustifyTextView, so the layout element behind text_content1 must be that class or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final JustifyTextView textContent1;

  @NonNull
  public final TextView textContent2;

  @NonNull
  public final JustifyTextView textContent3;

  @NonNull
  public final TextView textContent4;

  @NonNull
  public final TextView textTitle;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView textCancel, @NonNull TextView textConfirm,
      @NonNull JustifyTextView textContent1, @NonNull TextView textContent2,
      @NonNull JustifyTextView textContent3, @NonNull TextView textContent4,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linear = linear;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.textContent4 = textContent4;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; it gets the root view afterwards through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and left unchanged by a break, so the error names the view that
    // stopped the search; with text_content3 absent, the five ids before it pass and the message
    // names text_content3.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = (TextView) rootView.findViewById(id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_content1;
      JustifyTextView textContent1 = (JustifyTextView) rootView.findViewById(id);
      if (textContent1 == null) {
        break missingId;
      }

      id = R.id.text_content2;
      TextView textContent2 = (TextView) rootView.findViewById(id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.text_content3;
      // A view with this id that is a plain TextView rather than a JustifyTextView throws
      // ClassCastException here, not the NullPointerException below.
      JustifyTextView textContent3 = (JustifyTextView) rootView.findViewById(id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.text_content4;
      TextView textContent4 = (TextView) rootView.findViewById(id);
      if (textContent4 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, linear, textCancel, textConfirm,
          textContent1, textContent2, textContent3, textContent4, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
