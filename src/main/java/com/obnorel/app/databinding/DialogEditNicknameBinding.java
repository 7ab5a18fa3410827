/*
 * Gives typed access to the views of the nickname edit dialog: an EditText, a FrameLayout, and
 * cancel, confirm and title text views, all under a ConstraintLayout root. Callers can inflate
 * through either inflate overload or wrap an existing view with bind. Both paths pass through
 * bind's checks, so every public field is non-null once an instance exists.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class DialogEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTitle;

  private DialogEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editComment, @NonNull FrameLayout framelayout,
      @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.framelayout = framelayout;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters at this point; it receives the view
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNicknameBinding bind(@NonNull View rootView) {
    // Checks five ids in a fixed order, assigning each to id before its lookup; when one returns
    // null, the labeled break skips the constructor and the error reports that id. So if
    // edit_comment is absent, the message names edit_comment even when the others would be found.
    int id;
    missingId: {
      id = R.id.edit_comment;
      EditText editComment = (EditText) rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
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

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new DialogEditNicknameBinding((ConstraintLayout) rootView, editComment, framelayout,
          textCancel, textConfirm, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
