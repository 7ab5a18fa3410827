/*
 * Gives typed access to the allow and deny buttons and the title and message texts of the
 * permissions tip dialog layout, under a LinearLayout root. Callers get an instance from either
 * inflate overload or from bind on an existing view. bind finds button_allow, button_deny,
 * dialog_message and dialog_title in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class DialogPermissionsTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonDeny;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogPermissionsTipBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAllow,
      @NonNull Button buttonDeny, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonAllow = buttonAllow;
    this.buttonDeny = buttonDeny;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attachment, when requested, is done once through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_permissions_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsTipBinding bind(@NonNull View rootView) {
    // Holds the id currently searched, and each failed lookup breaks out of the labeled block with
    // it set; if dialog_title alone is absent, the three earlier lookups succeed and the message
    // names dialog_title.
    int id;
    missingId: {
      id = R.id.button_allow;
      Button buttonAllow = (Button) rootView.findViewById(id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = R.id.button_deny;
      Button buttonDeny = (Button) rootView.findViewById(id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new DialogPermissionsTipBinding((LinearLayout) rootView, buttonAllow, buttonDeny,
          dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
