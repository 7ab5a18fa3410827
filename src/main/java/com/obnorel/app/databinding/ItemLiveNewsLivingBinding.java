/*
 * Declares the views of the item_live_news_living layout, with static inflate and bind entry
 * points. The views are a rounded-corner image, a ConstraintLayout for the normal item, a title
 * LinearLayout, four text views and a bottom view. Every entry point resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_live_news_living.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The layout root is
 * not among these fields, because layoutItemNormal and linearTitle are inner views.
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

public abstract class ItemLiveNewsLivingBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final ConstraintLayout layoutItemNormal;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textPersonal;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Assigns the eight views in parameter order. The subclass decides which mapped slot feeds each
   * parameter, so a change to the order here must be mirrored there.
   */
  protected ItemLiveNewsLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFourCornerRoundImageView image, ConstraintLayout layoutItemNormal,
      LinearLayout linearTitle, TextView text, TextView textPersonal, TextView textTime,
      TextView textTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutItemNormal = layoutItemNormal;
    this.linearTitle = linearTitle;
    this.text = text;
    this.textPersonal = textPersonal;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemLiveNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to prefer over the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot false, root only supplies layout params to the inflated
    // view.
    return ViewDataBinding.<ItemLiveNewsLivingBinding>inflateInternal(inflater, R.layout.item_live_news_living, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveNewsLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container, so the view is inflated detached.
    return ViewDataBinding.<ItemLiveNewsLivingBinding>inflateInternal(inflater, R.layout.item_live_news_living, null, false, component);
  }

  @NonNull
  public static ItemLiveNewsLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for item_live_news_living, which holds when
    // the view came from that layout.
    return (ItemLiveNewsLivingBinding)bind(component, view, R.layout.item_live_news_living);
  }
}
