/*
 * Declares typed fields for the layout_change_pwd layout. These are four EditTexts (old password,
 * phone, and two new-password entries), their four LinearLayout rows, a Guideline, two TextViews
 * and an included title bar held as a CustomTitlebarBinding. The concrete instance is supplied
 * through ViewDataBinding. Each inflate and bind overload passes this layout's id. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class LayoutChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOldPwd;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwdFirst;

  @NonNull
  public final EditText edtPwdSecond;

  /**
   * A ConstraintLayout Guideline is a positioning helper, so this field is typically used to read
   * or move the guide rather than to draw content.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final LinearLayout linearOldPwd;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearPwdFirst;

  @NonNull
  public final LinearLayout linearPwdSecond;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textPageTitle;

  /**
   * A nested binding for an included title bar layout; its views are reached through this object's
   * fields, not through findViewById on this root.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  /**
   * Only subclasses call this; the twelve arguments, including the already built title binding,
   * are stored unchanged after the superclass is set up.
   */
  protected LayoutChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOldPwd, EditText edtPhone, EditText edtPwdFirst, EditText edtPwdSecond,
      Guideline guidelineBegin, LinearLayout linearOldPwd, LinearLayout linearPhone,
      LinearLayout linearPwdFirst, LinearLayout linearPwdSecond, TextView textChange,
      TextView textPageTitle, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOldPwd = edtOldPwd;
    this.edtPhone = edtPhone;
    this.edtPwdFirst = edtPwdFirst;
    this.edtPwdSecond = edtPwdSecond;
    this.guidelineBegin = guidelineBegin;
    this.linearOldPwd = linearOldPwd;
    this.linearPhone = linearPhone;
    this.linearPwdFirst = linearPwdFirst;
    this.linearPwdSecond = linearPwdSecond;
    this.textChange = textChange;
    this.textPageTitle = textPageTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view goes into root; with a null root, layout
    // parameters on the root element are not applied.
    return ViewDataBinding.<LayoutChangePwdBinding>inflateInternal(inflater, R.layout.layout_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container.
    return ViewDataBinding.<LayoutChangePwdBinding>inflateInternal(inflater, R.layout.layout_change_pwd, null, false, component);
  }

  public static LayoutChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_change_pwd.
    return (LayoutChangePwdBinding)bind(component, view, R.layout.layout_change_pwd);
  }
}
