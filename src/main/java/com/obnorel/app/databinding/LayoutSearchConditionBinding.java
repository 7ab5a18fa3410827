/*
 * Declares typed fields for the views of the layout_search_condition layout: ten TextViews, a
 * LinearLayout named linear1 and a plain View named view. Static factories inflate the layout or
 * bind an existing root, all through ViewDataBinding with R.layout.layout_search_condition, and
 * the data binding runtime supplies the concrete subclass whose constructor fills the fields.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class LayoutSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textAllContent;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textConditionSearch;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTimeEnd;

  @NonNull
  public final TextView textTimePublish;

  @NonNull
  public final TextView textTimeStart;

  @NonNull
  public final TextView textTitleOnly;

  /**
   * Typed only as View, so callers needing a specific widget must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Arguments arrive in field order; the ten TextViews share one type, so a swapped pair would
   * compile yet bind the wrong widgets.
   */
  protected LayoutSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linear1, TextView text1, TextView text2,
      TextView textAllContent, TextView textAuthorName, TextView textConditionSearch,
      TextView textContent, TextView textTimeEnd, TextView textTimePublish, TextView textTimeStart,
      TextView textTitleOnly, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear1 = linear1;
    this.text1 = text1;
    this.text2 = text2;
    this.textAllContent = textAllContent;
    this.textAuthorName = textAuthorName;
    this.textConditionSearch = textConditionSearch;
    this.textContent = textContent;
    this.textTimeEnd = textTimeEnd;
    this.textTimePublish = textTimePublish;
    this.textTimeStart = textTimeStart;
    this.textTitleOnly = textTitleOnly;
    this.view = view;
  }

  @NonNull
  public static LayoutSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, possibly null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_search_condition, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutSearchConditionBinding>inflateInternal(inflater, R.layout.layout_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_search_condition, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must add the returned root to a view group.
    return ViewDataBinding.<LayoutSearchConditionBinding>inflateInternal(inflater, R.layout.layout_search_condition, null, false, component);
  }

  public static LayoutSearchConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSearchConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_search_condition for the cast to hold.
    return (LayoutSearchConditionBinding)bind(component, view, R.layout.layout_search_condition);
  }
}
