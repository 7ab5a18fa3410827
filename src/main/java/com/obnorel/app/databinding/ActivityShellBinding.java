/*
 * Typed view holder for R.layout.activity_shell, exposing a FrameLayout and the included title
 * bar's binding. The static inflate and bind factories ask ViewDataBinding to build the concrete
 * subclass, which supplies both through the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class ActivityShellBinding extends ViewDataBinding {
  /**
   * A plain FrameLayout, and this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout frameFragment;

  /**
   * The binding of the included custom_titlebar layout, not a view.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  protected ActivityShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFragment, CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFragment = frameFragment;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is also added to root. The default
   * DataBindingComponent is used.
   */
  @NonNull
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShellBinding>inflateInternal(inflater, R.layout.activity_shell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShellBinding>inflateInternal(inflater, R.layout.activity_shell, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.activity_shell rather than inflating a new one.
   */
  @NonNull
  public static ActivityShellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShellBinding)bind(component, view, R.layout.activity_shell);
  }
}
