/*
 * Declares the typed views of the attention layout: a LinearLayout root, a SlidingTabLayout and a
 * ViewPager, plus static factories that go through the data binding library. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.fragment_attention, and bind reaches
 * ViewDataBinding.bind with that same ID. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;

public abstract class FragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragment;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only a subclass calls this; _localFieldCount is the number of observable fields
   * ViewDataBinding tracks for it.
   */
  protected FragmentAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flFragment, SlidingTabLayout tablayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, null, false, component);
  }

  public static FragmentAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding to create; the cast assumes view was inflated from
    // fragment_attention.
    return (FragmentAttentionBinding)bind(component, view, R.layout.fragment_attention);
  }
}
