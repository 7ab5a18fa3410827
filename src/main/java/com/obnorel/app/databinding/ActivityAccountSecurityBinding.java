/*
 * Typed handle for the activity_account_security layout: each view the layout gives an id becomes
 * a public final field, and the included title bar is held as its own CustomTitlebarBinding. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource, using DataBindingUtil's default component when none is passed.
 * ActivityAccountSecurityBindingImpl finds the views and passes them to the constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutModifyInformation;

  @NonNull
  public final RelativeLayout layoutModifyPwd;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout relativeLogoutAccount;

  @NonNull
  public final TextView textLogout;

  /**
   * A nested binding for the included title bar, not a View; the include's own views are reached
   * through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount is how many observed objects the subclass tracks; the Impl passes 1, for
   * titleBar.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutModifyInformation, RelativeLayout layoutModifyPwd, LinearLayout linear,
      RelativeLayout relativeLogoutAccount, TextView textLogout, CustomTitlebarBinding titleBar,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutModifyInformation = layoutModifyInformation;
    this.layoutModifyPwd = layoutModifyPwd;
    this.linear = linear;
    this.relativeLogoutAccount = relativeLogoutAccount;
    this.textLogout = textLogout;
    this.titleBar = titleBar;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers avoid the deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; otherwise parent only
    // supplies its layout parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for this layout resource being this type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
