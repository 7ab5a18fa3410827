/*
 * Declares typed fields for the layout_all_column_list layout: a LinearLayout, a RelativeLayout, a
 * SlidingTabLayout, a ViewPager and an included title bar. The title bar is held as its own
 * CustomTitlebarBinding rather than as a View. The inflate and bind overloads all route through
 * ViewDataBinding with this layout's id. Those without a component argument use the default
 * component from DataBindingUtil.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;

public abstract class LayoutAllColumnListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragment;

  @NonNull
  public final RelativeLayout tabParent;

  @NonNull
  public final SlidingTabLayout tablayoutNomal;

  /**
   * This is a nested binding for the included custom_titlebar layout; reach its views through this
   * object's own fields.
   */
  @NonNull
  public final CustomTitlebarBinding title;

  @NonNull
  public final ViewPager viewpagerNomal;

  /**
   * Only subclasses call this; the included title binding is passed in already built, together
   * with the four views.
   */
  protected LayoutAllColumnListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragment, RelativeLayout tabParent, SlidingTabLayout tablayoutNomal,
      CustomTitlebarBinding title, ViewPager viewpagerNomal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.tabParent = tabParent;
    this.tablayoutNomal = tablayoutNomal;
    this.title = title;
    this.viewpagerNomal = viewpagerNomal;
  }

  @NonNull
  public static LayoutAllColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllColumnListBinding>inflateInternal(inflater, R.layout.layout_all_column_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllColumnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches and has no parent, so the caller must place getRoot() itself.
    return ViewDataBinding.<LayoutAllColumnListBinding>inflateInternal(inflater, R.layout.layout_all_column_list, null, false, component);
  }

  public static LayoutAllColumnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllColumnListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for layout_all_column_list; the cast assumes the view came
    // from that layout.
    return (LayoutAllColumnListBinding)bind(component, view, R.layout.layout_all_column_list);
  }
}
