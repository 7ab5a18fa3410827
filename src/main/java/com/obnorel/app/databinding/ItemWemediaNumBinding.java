/*
 * Declares typed fields for the item_wemedia_num layout: an attention ImageView, a CircleImageView
 * header, a LinearLayout and two TextViews. The data binding library supplies the concrete
 * instance. Each inflate and bind overload passes this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), so callers choose only whether to supply a parent and
 * whether to attach.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

public abstract class ItemWemediaNumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAttention;

  /**
   * Typed as the project's CircleImageView rather than a plain ImageView, so callers can use that
   * widget's own API directly.
   */
  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final TextView textFansNum;

  @NonNull
  public final TextView textName;

  /**
   * Only subclasses call this; all five views arrive already resolved and are stored as given
   * after the superclass setup.
   */
  protected ItemWemediaNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAttention, CircleImageView imageHeader, LinearLayout linearName,
      TextView textFansNum, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAttention = imageAttention;
    this.imageHeader = imageHeader;
    this.linearName = linearName;
    this.textFansNum = textFansNum;
    this.textName = textName;
  }

  @NonNull
  public static ItemWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil may return as null when none has
    // been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view; when root is null, layout
    // parameters on the root element are not applied to any parent.
    return ViewDataBinding.<ItemWemediaNumBinding>inflateInternal(inflater, R.layout.item_wemedia_num, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWemediaNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWemediaNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches getRoot() where needed.
    return ViewDataBinding.<ItemWemediaNumBinding>inflateInternal(inflater, R.layout.item_wemedia_num, null, false, component);
  }

  public static ItemWemediaNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWemediaNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_wemedia_num.
    return (ItemWemediaNumBinding)bind(component, view, R.layout.item_wemedia_num);
  }
}
