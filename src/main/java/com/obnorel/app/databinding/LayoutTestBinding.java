/*
 * Holds typed references to the layout_test layout's ConstraintLayout constrainLeft and its source
 * and time text views, plus static factories that inflate the layout or bind an existing root.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with R.layout.layout_test, and the
 * data binding runtime returns the concrete subclass that fills the fields.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public abstract class LayoutTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLeft;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  /**
   * Protected: subclasses pass the three views found in the inflated tree, in field order.
   */
  protected LayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLeft, TextView textSource, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLeft = constrainLeft;
    this.textSource = textSource;
    this.textTime = textTime;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_test, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutTestBinding>inflateInternal(inflater, R.layout.layout_test, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_test, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutTestBinding>inflateInternal(inflater, R.layout.layout_test, null, false, component);
  }

  public static LayoutTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_test for this cast to hold.
    return (LayoutTestBinding)bind(component, view, R.layout.layout_test);
  }
}
