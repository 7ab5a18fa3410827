/*
 * Holds typed references to the views of the activity_fzzr layout and creates them by inflating or
 * binding that layout through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_fzzr, and every bind overload ends in the
 * base bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The library builds the concrete subclass, whose
 * constructor fills the final fields below.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ActivityFzzrBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final LinearLayout linearlayout;

  /**
   * This is the binding object of the included title bar layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for the title bar.
   */
  protected ActivityFzzrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, FrameLayout frameFragment, FrameLayout framelayout,
      CustomFourCornerRoundImageView image, LinearLayout linearlayout, CustomTitlebarBinding titleBar,
      View view, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.frameFragment = frameFragment;
    this.framelayout = framelayout;
    this.image = image;
    this.linearlayout = linearlayout;
    this.titleBar = titleBar;
    this.view = view;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFzzrBinding>inflateInternal(inflater, R.layout.activity_fzzr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFzzrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ActivityFzzrBinding>inflateInternal(inflater, R.layout.activity_fzzr, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_fzzr layout.
   */
  public static ActivityFzzrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFzzrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFzzrBinding)bind(component, view, R.layout.activity_fzzr);
  }
}
