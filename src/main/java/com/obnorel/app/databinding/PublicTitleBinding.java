/*
 * Finds the back icon, back area, title bar and title text under a given root and returns them as
 * one object, or throws when any of them is absent. The constructor is private, so bind is the
 * only way to get an instance, and every field is final and non-null once it returns.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

/**
 * Holds direct references to the views of public_title, the title bar of the CMS web screens. The
 * root must be a LinearLayout.
 */
public final class PublicTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final RelativeLayout rlBtnBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvTitle;

  private PublicTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtnBack,
      @NonNull RelativeLayout rlBtnBack, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.rlBtnBack = rlBtnBack;
    this.rlTitleBar = rlTitleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw after this block; finding all four reaches the
    // return, so the throw runs only on a miss.
    missingId: {
      // The id is set before each lookup, so the exception message names the missing view.
      id = R.id.iv_btn_back;
      // findViewById searches the root and its descendants; the first miss stops the lookups, so
      // later views are not searched.
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_btn_back;
      RelativeLayout rlBtnBack = rootView.findViewById(id);
      if (rlBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_titleBar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // views were found.
      return new PublicTitleBinding((LinearLayout) rootView, ivBtnBack, rlBtnBack, rlTitleBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
