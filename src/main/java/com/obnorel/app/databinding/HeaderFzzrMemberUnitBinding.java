/*
 * View binding for header_fzzr_member_unit. It finds three views with ids under a LinearLayout
 * root and keeps them as final fields. The inflate overloads inflate the layout detached, attach
 * it if asked, and then go through bind. bind throws a NullPointerException that names the first
 * id it cannot find.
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
import com.obnorel.dependencies.widget.CircleImageView;

public final class HeaderFzzrMemberUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the dependencies widget package, so the view with this id must be of
   * that class.
   */
  @NonNull
  public final CircleImageView headerImageColumnPic;

  @NonNull
  public final LinearLayout headerLinearlayout;

  @NonNull
  public final TextView headerTextColumnname;

  private HeaderFzzrMemberUnitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headerImageColumnPic, @NonNull LinearLayout headerLinearlayout,
      @NonNull TextView headerTextColumnname) {
    this.rootView = rootView;
    this.headerImageColumnPic = headerImageColumnPic;
    this.headerLinearlayout = headerLinearlayout;
    this.headerTextColumnname = headerTextColumnname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFzzrMemberUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFzzrMemberUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attach is false. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.header_fzzr_member_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFzzrMemberUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error can name the missing view.
    int id;
    // Each break leaves id set to the view that was not found. For example, a missing
    // header_text_columnname gives that name in the exception.
    missingId: {
      id = R.id.header_image_column_pic;
      CircleImageView headerImageColumnPic = rootView.findViewById(R.id.header_image_column_pic);
      if (headerImageColumnPic == null) {
        break missingId;
      }

      id = R.id.header_linearlayout;
      LinearLayout headerLinearlayout = rootView.findViewById(R.id.header_linearlayout);
      if (headerLinearlayout == null) {
        break missingId;
      }

      id = R.id.header_text_columnname;
      TextView headerTextColumnname = rootView.findViewById(R.id.header_text_columnname);
      if (headerTextColumnname == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed. Casting the root needs the layout's top element
      // to be a LinearLayout.
      return new HeaderFzzrMemberUnitBinding((LinearLayout) rootView, headerImageColumnPic,
          headerLinearlayout, headerTextColumnname);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
