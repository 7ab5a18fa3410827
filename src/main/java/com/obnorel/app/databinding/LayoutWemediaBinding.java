package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;

/**
 * Abstract binding for layout_wemedia. The root is not exposed as a field; only views with ids
 * are.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutWemediaBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView textMyAttention;

  @NonNull
  public final TextView textRecommendAttention;

  /**
   * view and view1 are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewpager;

  protected LayoutWemediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tablayout, TextView textMyAttention, TextView textRecommendAttention,
      View view, View view1, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.textMyAttention = textMyAttention;
    this.textRecommendAttention = textRecommendAttention;
    this.view = view;
    this.view1 = view1;
    this.viewpager = viewpager;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params, and the
   * inflated view is not added to it.
   */
  @NonNull
  public static LayoutWemediaBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutWemediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWemediaBinding>inflateInternal(inflater, R.layout.layout_wemedia, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout_ attributes on the layout's root view are ignored during
   * inflation.
   */
  @NonNull
  public static LayoutWemediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static LayoutWemediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWemediaBinding>inflateInternal(inflater, R.layout.layout_wemedia, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_wemedia, because the lookup goes by that
   * layout id.
   */
  public static LayoutWemediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static LayoutWemediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving a binding for R.layout.layout_wemedia.
    return (LayoutWemediaBinding)bind(component, view, R.layout.layout_wemedia);
  }
}
