/*
 * Declares the view fields of the item_live_comment layout, which are a CircleImageView header
 * plus content and name text views, along with static factories built on the data-binding library.
 * The three-argument inflate can attach into a container. The one-argument inflate makes a
 * detached view. bind wraps a view inflated elsewhere. Each passes R.layout.item_live_comment,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.obnorel.dependencies.widget.CircleImageView;

public abstract class ItemLiveCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  /**
   * Receives views already located in the inflated tree. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ItemLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageHeader, TextView textContent, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeader = imageHeader;
    this.textContent = textContent;
    this.textName = textName;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the library's binding for this layout, cast to this type. With attachToRoot true,
    // the inflated view is added to root.
    return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is passed, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, null, false, component);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for item_live_comment, which holds when the
    // view was inflated from that layout.
    return (ItemLiveCommentBinding)bind(component, view, R.layout.item_live_comment);
  }
}
