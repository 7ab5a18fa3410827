/*
 * Declares the binding base for the item_insert_recyclerview_card layout, exposing a
 * rounded-corner image and a RecyclerView. ItemInsertRecyclerviewCardBindingImpl fills these from
 * slots 1 and 2 of its mapped views. Each inflate and bind overload resolves to the library's
 * inflateInternal or bind with this layout's id, and those without a component use the
 * process-wide default component from DataBindingUtil.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemInsertRecyclerviewCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Parameter order must match the subclass, which passes bindings[1] as image and bindings[2] as
   * recycler.
   */
  protected ItemInsertRecyclerviewCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFourCornerRoundImageView image, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recycler = recycler;
  }

  @NonNull
  public static ItemInsertRecyclerviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsertRecyclerviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library attaches the view when attachToRoot is true, so a null root must come with
    // false.
    return ViewDataBinding.<ItemInsertRecyclerviewCardBinding>inflateInternal(inflater, R.layout.item_insert_recyclerview_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInsertRecyclerviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsertRecyclerviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not applied until the view is placed in a
    // container.
    return ViewDataBinding.<ItemInsertRecyclerviewCardBinding>inflateInternal(inflater, R.layout.item_insert_recyclerview_card, null, false, component);
  }

  public static ItemInsertRecyclerviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInsertRecyclerviewCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_insert_recyclerview_card, because the
    // layout id picks the binding class.
    return (ItemInsertRecyclerviewCardBinding)bind(component, view, R.layout.item_insert_recyclerview_card);
  }
}
