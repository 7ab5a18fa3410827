/*
 * Gives typed access to the activity_bind_phone layout: its id'd views, two EditTexts, a Button,
 * an ImageView, a LinearLayout and a TextView, are public final fields, and the included title bar
 * is a nested CustomTitlebarBinding. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or bind with this layout's resource, using DataBindingUtil's
 * default component when none is passed. ActivityBindPhoneBindingImpl supplies the views.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegist;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutGetCode;

  /**
   * The included title bar's own binding; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  @NonNull
  public final TextView tvGetCode;

  /**
   * _localFieldCount comes from the subclass, which passes 1 for titleBar.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegist, EditText editCode, EditText editPhone, ImageView ivIcon,
      LinearLayout layoutGetCode, CustomTitlebarBinding titleBar, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegist = btnRegist;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.ivIcon = ivIcon;
    this.layoutGetCode = layoutGetCode;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is returned unattached, parent giving only layout
    // parameters.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so no parent layout parameters apply to the root.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
