/*
 * Declares the view fields of the item_level_0 layout and the static entry points that build it
 * through the data-binding library. The layout has a ConstraintLayout root holding an image, a
 * name text, a plain view and a nested RecyclerView. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_level_0. The overloads differ only in
 * the container, whether to attach, and the binding component. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public abstract class ItemLevel0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View view;

  /**
   * Subclasses pass views already located in the inflated tree, so every field points into the
   * hierarchy under _root. _localFieldCount tells the base class how many observable fields to
   * watch.
   */
  protected ItemLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout parent, RecyclerView recyclerview, TextView textName,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parent = parent;
    this.recyclerview = recyclerview;
    this.textName = textName;
    this.view = view;
  }

  @NonNull
  public static ItemLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the library's binding for item_level_0, cast to this type. With attachToRoot true,
    // the inflated view is also added to root.
    return ViewDataBinding.<ItemLevel0Binding>inflateInternal(inflater, R.layout.item_level_0, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemLevel0Binding>inflateInternal(inflater, R.layout.item_level_0, null, false, component);
  }

  @NonNull
  public static ItemLevel0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevel0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library hands back a binding for item_level_0, which holds when the
    // view was inflated from that layout.
    return (ItemLevel0Binding)bind(component, view, R.layout.item_level_0);
  }
}
