/*
 * Gives typed access to the views of the item_news_other_recycler_media layout. A concrete
 * subclass locates the eight views and passes them once to the protected constructor, which stores
 * them in final fields. The static inflate and bind helpers create or attach a binding for that
 * layout. The overloads without a component argument supply DataBindingUtil's default component,
 * so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_news_other_recycler_media.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public abstract class ItemNewsOtherRecyclerMediaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameApplyMedia;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final View mediaRecommendView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textApplyMedia;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Views arrive already located and cast by the subclass and are stored as they are.
   * _bindingComponent, _root and _localFieldCount go straight to the ViewDataBinding constructor.
   */
  protected ItemNewsOtherRecyclerMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameApplyMedia, LinearLayout linearTitle,
      View mediaRecommendView, RecyclerView recycler, TextView textApplyMedia, TextView textTitle,
      View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameApplyMedia = frameApplyMedia;
    this.linearTitle = linearTitle;
    this.mediaRecommendView = mediaRecommendView;
    this.recycler = recycler;
    this.textApplyMedia = textApplyMedia;
    this.textTitle = textTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static ItemNewsOtherRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and it becomes that view's parent
    // only when attachToRoot is true. Passing null for root is allowed here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsOtherRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so this class can only inflate
    // item_news_other_recycler_media, whatever root or component is passed.
    return ViewDataBinding.<ItemNewsOtherRecyclerMediaBinding>inflateInternal(inflater, R.layout.item_news_other_recycler_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsOtherRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsOtherRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemNewsOtherRecyclerMediaBinding>inflateInternal(inflater, R.layout.item_news_other_recycler_media, null, false, component);
  }

  public static ItemNewsOtherRecyclerMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsOtherRecyclerMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the lookup can choose the binding for this layout; the result is
    // then cast to this abstract type.
    return (ItemNewsOtherRecyclerMediaBinding)bind(component, view, R.layout.item_news_other_recycler_media);
  }
}
