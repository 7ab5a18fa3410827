/*
 * Exposes typed references to the views of the layout_list_wemedia_num layout (a search row, a
 * content frame, a time selector text and two RecyclerViews) and static factories that create or
 * look up such a binding. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_list_wemedia_num, and the data binding runtime picks
 * the concrete subclass that calls the protected constructor. Callers either inflate through these
 * methods or pass a view that is already the root of this layout.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

/**
 * Abstract, so instances come only from the static factories below; the fields are final and fixed
 * for the binding's life.
 */
public abstract class LayoutListWemediaNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RecyclerView leftRecyclerview;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView rightRecyclerview;

  @NonNull
  public final TextView textTimeSelect;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields it watches.
   */
  protected LayoutListWemediaNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etSearch, FrameLayout frameContent, ImageView imageSearch,
      RecyclerView leftRecyclerview, LinearLayout linearSearch, RecyclerView rightRecyclerview,
      TextView textTimeSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.frameContent = frameContent;
    this.imageSearch = imageSearch;
    this.leftRecyclerview = leftRecyclerview;
    this.linearSearch = linearSearch;
    this.rightRecyclerview = rightRecyclerview;
    this.textTimeSelect = textTimeSelect;
  }

  @NonNull
  public static LayoutListWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_list_wemedia_num, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutListWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListWemediaNumBinding>inflateInternal(inflater, R.layout.layout_list_wemedia_num, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListWemediaNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_list_wemedia_num, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutListWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view group itself.
    return ViewDataBinding.<LayoutListWemediaNumBinding>inflateInternal(inflater, R.layout.layout_list_wemedia_num, null, false, component);
  }

  public static LayoutListWemediaNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutListWemediaNumBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListWemediaNumBinding)bind(component, view, R.layout.layout_list_wemedia_num);
  }
}
