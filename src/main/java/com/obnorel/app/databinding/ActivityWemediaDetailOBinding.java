/*
 * Holds typed references to the views of the activity_wemedia_detail_o layout: an included header
 * binding, a return image, a SlidingTabLayout, a ViewPager and a plain View. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.activity_wemedia_detail_o. The bind
 * overloads wrap a view that is already inflated. ActivityWemediaDetailOBindingImpl finds the
 * views and fills the fields through the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;

public abstract class ActivityWemediaDetailOBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header layout, not a view. Its own views are reached through
   * it.
   */
  @NonNull
  public final HeaderWemediaDetailsBinding header;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final SlidingTabLayout tablayout;

  /**
   * Typed only as View, so callers must cast it to use any subclass API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each argument in the field of the same name; _localFieldCount is passed to
   * ViewDataBinding.
   */
  protected ActivityWemediaDetailOBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderWemediaDetailsBinding header, ImageView imageReturn,
      SlidingTabLayout tablayout, View view, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imageReturn = imageReturn;
    this.tablayout = tablayout;
    this.view = view;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityWemediaDetailOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWemediaDetailOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads that take a parent. With attachToRoot true, root
    // must be non-null.
    return ViewDataBinding.<ActivityWemediaDetailOBinding>inflateInternal(inflater, R.layout.activity_wemedia_detail_o, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWemediaDetailOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWemediaDetailOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<ActivityWemediaDetailOBinding>inflateInternal(inflater, R.layout.activity_wemedia_detail_o, null, false, component);
  }

  public static ActivityWemediaDetailOBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWemediaDetailOBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_wemedia_detail_o layout.
    return (ActivityWemediaDetailOBinding)bind(component, view, R.layout.activity_wemedia_detail_o);
  }
}
