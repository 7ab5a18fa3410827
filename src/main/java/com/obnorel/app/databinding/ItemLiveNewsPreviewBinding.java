/*
 * Gives typed access to the views of the item_live_news_preview layout, which has two rounded
 * images, title, time and appointment text, and a plain View. Each inflate or bind call goes
 * through ViewDataBinding, which builds the concrete subclass from the layout id and hands it the
 * matched views. Callers then read the public fields to fill the item. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemLiveNewsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView imageLeft;

  @NonNull
  public final CustomFourCornerRoundImageView imageRight;

  @NonNull
  public final ConstraintLayout layoutItemNormal;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView textAppointment;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  /**
   * Takes views that the subclass has already found by id. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ItemLiveNewsPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFourCornerRoundImageView imageLeft,
      CustomFourCornerRoundImageView imageRight, ConstraintLayout layoutItemNormal,
      LinearLayout linearTitle, TextView textAppointment, TextView textTime, TextView textTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutItemNormal = layoutItemNormal;
    this.linearTitle = linearTitle;
    this.textAppointment = textAppointment;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.view = view;
  }

  @NonNull
  public static ItemLiveNewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters for the root, and the
    // view is not added to it.
    return ViewDataBinding.<ItemLiveNewsPreviewBinding>inflateInternal(inflater, R.layout.item_live_news_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveNewsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent until
    // the view is added somewhere.
    return ViewDataBinding.<ItemLiveNewsPreviewBinding>inflateInternal(inflater, R.layout.item_live_news_preview, null, false, component);
  }

  public static ItemLiveNewsPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveNewsPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root of this layout instead of inflating a new one. The cast
    // narrows the general binding that ViewDataBinding.bind returns.
    return (ItemLiveNewsPreviewBinding)bind(component, view, R.layout.item_live_news_preview);
  }
}
