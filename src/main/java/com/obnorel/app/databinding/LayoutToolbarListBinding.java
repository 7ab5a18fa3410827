package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for layout_toolbar_list. Every field is set once in the constructor and never
 * reassigned.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This holds the binding of the included title bar layout, not a view; reach the title bar's own
   * views through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  protected LayoutToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearlayout, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      CustomTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearlayout = linearlayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params, and the
   * inflated view is not added to it.
   */
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarListBinding>inflateInternal(inflater, R.layout.layout_toolbar_list, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout_ attributes on the layout's root view are ignored during
   * inflation.
   */
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarListBinding>inflateInternal(inflater, R.layout.layout_toolbar_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_toolbar_list, because the lookup goes by that
   * layout id.
   */
  public static LayoutToolbarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static LayoutToolbarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving a binding for R.layout.layout_toolbar_list.
    return (LayoutToolbarListBinding)bind(component, view, R.layout.layout_toolbar_list);
  }
}
