/*
 * Holds typed references to the views of the activity_wemedia_detail layout: a toolbar with a
 * return image, a title image and a title text, plus a SmartRefreshLayout around a RecyclerView.
 * All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_wemedia_detail. The bind overloads wrap a view that is already inflated. A
 * subclass finds the views and hands them to the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWemediaDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The SmartRefreshLayout widget, exposed for setting refresh and load listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CircleImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarView;

  /**
   * Stores each view in the field of the same name. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityWemediaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageReturn, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, CircleImageView titleImage, TextView titleText,
      RelativeLayout toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReturn = imageReturn;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static ActivityWemediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWemediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root, so root must then be non-null; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWemediaDetailBinding>inflateInternal(inflater, R.layout.activity_wemedia_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWemediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWemediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<ActivityWemediaDetailBinding>inflateInternal(inflater, R.layout.activity_wemedia_detail, null, false, component);
  }

  public static ActivityWemediaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWemediaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_wemedia_detail layout, since the
    // layout id picks the binding class.
    return (ActivityWemediaDetailBinding)bind(component, view, R.layout.activity_wemedia_detail);
  }
}
