/*
 * Holds the views of the home fragment as final public fields, set once through the protected
 * constructor, which passes the root and the observed-field count to ViewDataBinding. titleBar is
 * itself a binding for an included layout, while tablayout and viewpager are plain views.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holder for the views of R.layout.fragment_home; DataBinderMapperImpl makes it as
 * FragmentHomeBindingImpl.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tablayout;

  /**
   * This field is a child binding, so the title bar's own views are reached through it. The
   * subclass registers it so that its rebinds pass through this binding.
   */
  @NonNull
  public final CustomTitlebarBinding titleBar;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tablayout, CustomTitlebarBinding titleBar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }
}
