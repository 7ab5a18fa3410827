/*
 * Typed view holder for R.layout.activity_special, with six fields. They are a header image, a
 * description text, a RecyclerView, a sliding tab strip, a ViewPager, and the included title bar
 * binding under the name layoutToolbar. ViewDataBinding builds the concrete subclass through the
 * inflate and bind factories, and the subclass supplies these through the protected constructor.
 * This class neither connects the tab strip to the pager nor gives the list an adapter.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;
import com.obnorel.dependencies.widget.SelfadaptionImageView;

public abstract class ActivitySpecialBinding extends ViewDataBinding {
  @NonNull
  public final SelfadaptionImageView imageTop;

  /**
   * The binding of the included custom_titlebar layout, not a view. Here it is named
   * layoutToolbar, while the settings and shell bindings call it titleBar.
   */
  @NonNull
  public final CustomTitlebarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView textDescribe;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views are stored in parameter order, which is alphabetical by field name rather than layout
   * order, and a subclass must pass them in that order.
   */
  protected ActivitySpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfadaptionImageView imageTop, CustomTitlebarBinding layoutToolbar, RecyclerView recycler,
      SlidingTabLayout tablayout, TextView textDescribe, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.layoutToolbar = layoutToolbar;
    this.recycler = recycler;
    this.tablayout = tablayout;
    this.textDescribe = textDescribe;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is true, the new hierarchy is also added to root. The default component is
   * used.
   */
  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialBinding>inflateInternal(inflater, R.layout.activity_special, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialBinding>inflateInternal(inflater, R.layout.activity_special, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_special instead of inflating a new one.
   */
  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpecialBinding)bind(component, view, R.layout.activity_special);
  }
}
