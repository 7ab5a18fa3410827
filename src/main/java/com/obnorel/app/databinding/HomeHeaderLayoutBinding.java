/*
 * Data-binding class for home_header_layout that exposes the layout's one Banner view as a field.
 * The static inflate and bind factories use DataBindingUtil's default component when none is
 * given, and resolve R.layout.home_header_layout through ViewDataBinding, which returns the
 * concrete subclass for that layout id.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.youth.banner.Banner;

public abstract class HomeHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Stores the Banner that the concrete subclass passes in; the field does not change after
   * construction.
   */
  protected HomeHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * With attachToRoot true the inflated view is added to root; either way, root supplies the
   * layout params.
   */
  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal creates and returns.
    return ViewDataBinding.<HomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_header_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so no parent layout params apply yet.
   */
  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a tree that the caller must add to a container.
    return ViewDataBinding.<HomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_header_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from home_header_layout.
   */
  public static HomeHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for this layout id.
    return (HomeHeaderLayoutBinding)bind(component, view, R.layout.home_header_layout);
  }
}
