/*
 * Declares the binding base for the item_home_special_list layout, exposing its single
 * RecyclerView. Each inflate and bind overload resolves to the data binding library's
 * inflateInternal or bind with this layout's id, and the overloads without a component use the
 * process-wide default component from DataBindingUtil.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public abstract class ItemHomeSpecialListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is passed through for the base class's observer tracking; the RecyclerView is
   * supplied by the subclass that maps the inflated views.
   */
  protected ItemHomeSpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ItemHomeSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component while keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library performs the attach when attachToRoot is true, so a null root must be paired
    // with false.
    return ViewDataBinding.<ItemHomeSpecialListBinding>inflateInternal(inflater, R.layout.item_home_special_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout params on the root are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ItemHomeSpecialListBinding>inflateInternal(inflater, R.layout.item_home_special_list, null, false, component);
  }

  public static ItemHomeSpecialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSpecialListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_special_list, because the binding
    // class is chosen by the layout id given here.
    return (ItemHomeSpecialListBinding)bind(component, view, R.layout.item_home_special_list);
  }
}
