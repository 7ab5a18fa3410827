/*
 * Holds the two text views of the layout_live_summary layout, a title and a content line, and
 * offers static factories that inflate the layout or bind an existing root view. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.layout_live_summary, which return the
 * concrete binding whose constructor fills the fields.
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

import com.obnorel.app.R;

public abstract class LayoutLiveSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textSummaryContent;

  @NonNull
  public final TextView textSummaryTitle;

  /**
   * Protected: subclasses supply the two text views found in the inflated tree along with the base
   * class arguments.
   */
  protected LayoutLiveSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textSummaryContent, TextView textSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSummaryContent = textSummaryContent;
    this.textSummaryTitle = textSummaryTitle;
  }

  @NonNull
  public static LayoutLiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_live_summary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutLiveSummaryBinding>inflateInternal(inflater, R.layout.layout_live_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the null-parent overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_live_summary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLiveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveSummaryBinding>inflateInternal(inflater, R.layout.layout_live_summary, null, false, component);
  }

  public static LayoutLiveSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutLiveSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the runtime returns this binding
    // type for that layout id.
    return (LayoutLiveSummaryBinding)bind(component, view, R.layout.layout_live_summary);
  }
}
