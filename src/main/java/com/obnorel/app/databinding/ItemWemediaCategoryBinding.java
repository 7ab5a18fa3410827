/*
 * Declares typed fields for the item_wemedia_category layout: a ConstraintLayout, a TextView and a
 * plain View. The concrete binding object comes from the data binding library. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemWemediaCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View view;

  /**
   * Only subclasses call this; the superclass is set up first so the view fields are assigned on a
   * ready binding, and _localFieldCount is passed through untouched.
   */
  protected ItemWemediaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parent, TextView textName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.textName = textName;
    this.view = view;
  }

  @NonNull
  public static ItemWemediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the process-wide default component, which may be
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWemediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWemediaCategoryBinding>inflateInternal(inflater, R.layout.item_wemedia_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWemediaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWemediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemWemediaCategoryBinding>inflateInternal(inflater, R.layout.item_wemedia_category, null, false, component);
  }

  public static ItemWemediaCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWemediaCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id from the view; the cast assumes the view
    // was inflated from item_wemedia_category.
    return (ItemWemediaCategoryBinding)bind(component, view, R.layout.item_wemedia_category);
  }
}
