/*
 * Typed access to the activity_another_column layout: every view with an id, among them a
 * HorizontalScrollView, a ViewPager and a CustomFourCornerRoundImageView, is a public final field,
 * and the included title bar is a nested CustomTitlebarBinding. The static inflate and bind
 * overloads narrow down to ViewDataBinding.inflateInternal or bind with this layout's resource,
 * filling in DataBindingUtil's default component when none is given.
 * ActivityAnotherColumnBindingImpl finds the views and hands them to the constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ActivityAnotherColumnBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * A binding for the included title bar rather than a View, so its views are reached through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes 1 as _localFieldCount, the single observed object being titleBar.
   */
  protected ActivityAnotherColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, FrameLayout framelayout, CustomFourCornerRoundImageView image,
      LinearLayout linearlayout, HorizontalScrollView scrollview, CustomTitlebarBinding titleBar,
      View view, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.framelayout = framelayout;
    this.image = image;
    this.linearlayout = linearlayout;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.view = view;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, keeping callers off the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout parameters.
    return ViewDataBinding.<ActivityAnotherColumnBinding>inflateInternal(inflater, R.layout.activity_another_column, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAnotherColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is unattached and has no parent layout parameters.
    return ViewDataBinding.<ActivityAnotherColumnBinding>inflateInternal(inflater, R.layout.activity_another_column, null, false, component);
  }

  public static ActivityAnotherColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnotherColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout resource is of this type.
    return (ActivityAnotherColumnBinding)bind(component, view, R.layout.activity_another_column);
  }
}
