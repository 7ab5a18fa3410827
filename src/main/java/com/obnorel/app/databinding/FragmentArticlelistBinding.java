/*
 * Declares the typed view fields of the article-list layout and the static entry points that
 * create a binding for it through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_articlelist, and bind goes through
 * ViewDataBinding.bind with the same layout ID. The library then builds the concrete subclass that
 * fills these fields. Overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentArticlelistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final FrameLayout framelayoutHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Protected, so only a subclass builds it; _localFieldCount is handed to ViewDataBinding as the
   * number of observable fields to track.
   */
  protected FragmentArticlelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framelayout,
      FrameLayout framelayoutHeader, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
    this.framelayoutHeader = framelayoutHeader;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params, and with attachToRoot true the new layout is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticlelistBinding>inflateInternal(inflater, R.layout.fragment_articlelist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticlelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticlelistBinding>inflateInternal(inflater, R.layout.fragment_articlelist, null, false, component);
  }

  public static FragmentArticlelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticlelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create; the cast assumes view came from
    // fragment_articlelist.
    return (FragmentArticlelistBinding)bind(component, view, R.layout.fragment_articlelist);
  }
}
