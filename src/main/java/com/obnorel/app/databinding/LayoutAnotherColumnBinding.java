/*
 * Declares typed fields for the layout_another_column layout. These are a search row
 * (LinearLayout, ImageView and TextView), a rounded image, a HorizontalScrollView, two
 * FrameLayouts, a LinearLayout, two plain Views and a ViewPager. The concrete instance is supplied
 * through ViewDataBinding. Every inflate and bind overload passes this layout's id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class LayoutAnotherColumnBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  /**
   * Declared as a TextView, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Uses the project's CustomFourCornerRoundImageView type, so callers can use its own API without
   * casting.
   */
  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * A plain View; any type-specific behaviour requires knowing the layout's real element.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this; all eleven views are already resolved, and each is stored unchanged
   * after the superclass setup.
   */
  protected LayoutAnotherColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView etSearch, FrameLayout frameFragment, FrameLayout framelayout,
      CustomFourCornerRoundImageView image, ImageView imageSearch, LinearLayout linearSearch,
      LinearLayout linearlayout, HorizontalScrollView scrollview, View view, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.etSearch = etSearch;
    this.frameFragment = frameFragment;
    this.framelayout = framelayout;
    this.image = image;
    this.imageSearch = imageSearch;
    this.linearSearch = linearSearch;
    this.linearlayout = linearlayout;
    this.scrollview = scrollview;
    this.view = view;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LayoutAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be the container that receives the view; a null root
    // leaves the root element's layout parameters unapplied.
    return ViewDataBinding.<LayoutAnotherColumnBinding>inflateInternal(inflater, R.layout.layout_another_column, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnotherColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnotherColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent; the caller adds getRoot() itself.
    return ViewDataBinding.<LayoutAnotherColumnBinding>inflateInternal(inflater, R.layout.layout_another_column, null, false, component);
  }

  public static LayoutAnotherColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnotherColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_another_column.
    return (LayoutAnotherColumnBinding)bind(component, view, R.layout.layout_another_column);
  }
}
