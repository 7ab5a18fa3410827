/*
 * Holds typed references to the views of the item_fzzr layout and creates them by inflating or
 * binding that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_fzzr, and every bind overload ends in the base bind with the same id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemFzzrBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView image;

  /**
   * This is the layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout layoutItemNormal;

  @NonNull
  public final View viewBottom;

  protected ItemFzzrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFourCornerRoundImageView image, LinearLayout layoutItemNormal, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutItemNormal = layoutItemNormal;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemFzzrBinding>inflateInternal(inflater, R.layout.item_fzzr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFzzrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFzzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the item view unattached and without parent layout parameters.
    return ViewDataBinding.<ItemFzzrBinding>inflateInternal(inflater, R.layout.item_fzzr, null, false, component);
  }

  /**
   * The view is expected to be the root of an item_fzzr layout.
   */
  public static ItemFzzrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFzzrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFzzrBinding)bind(component, view, R.layout.item_fzzr);
  }
}
