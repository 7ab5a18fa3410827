/*
 * Declares the binding base for the item_insert_recyclerview layout, exposing a RecyclerView, a
 * special-title TextView and two plain Views, one for the title area and one for the bottom. A
 * concrete subclass fills these from the inflated hierarchy. Each inflate and bind overload
 * resolves to the library's inflateInternal or bind with this layout's id, and those without a
 * component pass the process-wide default from DataBindingUtil.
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

import com.obnorel.app.R;

public abstract class ItemInsertRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textSpecialTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTitle;

  /**
   * Parameter order must match the order in which the concrete subclass casts its mapped views;
   * viewBottom and viewTitle share a type, so swapping them would compile but bind the wrong
   * views.
   */
  protected ItemInsertRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView textSpecialTitle, View viewBottom,
      View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.textSpecialTitle = textSpecialTitle;
    this.viewBottom = viewBottom;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ItemInsertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the view to root, so root must not be null in
    // that case.
    return ViewDataBinding.<ItemInsertRecyclerviewBinding>inflateInternal(inflater, R.layout.item_insert_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInsertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsertRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are left unresolved until the view is added to
    // a container.
    return ViewDataBinding.<ItemInsertRecyclerviewBinding>inflateInternal(inflater, R.layout.item_insert_recyclerview, null, false, component);
  }

  public static ItemInsertRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInsertRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_insert_recyclerview, since the library
    // selects the binding class by this layout id.
    return (ItemInsertRecyclerviewBinding)bind(component, view, R.layout.item_insert_recyclerview);
  }
}
