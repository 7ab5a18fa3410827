/*
 * Declares the views of the item_live_news_playback layout, with static inflate and bind entry
 * points. The views are a large rounded-corner image, the ConstraintLayout that is also the layout
 * root, and four text views. All entry points end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_live_news_playback. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The overloads differ only in whether a container is given
 * and whether the view is attached to it.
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
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemLiveNewsPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView imageBig;

  @NonNull
  public final ConstraintLayout layoutItemNormal;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textSpectator;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the six views in parameter order. The subclass picks the mapped slot for each, so both
   * sides must change together.
   */
  protected ItemLiveNewsPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFourCornerRoundImageView imageBig, ConstraintLayout layoutItemNormal, TextView text,
      TextView textSpectator, TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBig = imageBig;
    this.layoutItemNormal = layoutItemNormal;
    this.text = text;
    this.textSpectator = textSpectator;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemLiveNewsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to prefer over the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With it true, the inflated view is
    // also added to root.
    return ViewDataBinding.<ItemLiveNewsPlaybackBinding>inflateInternal(inflater, R.layout.item_live_news_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveNewsPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the view is detached and has no parent layout params.
    return ViewDataBinding.<ItemLiveNewsPlaybackBinding>inflateInternal(inflater, R.layout.item_live_news_playback, null, false, component);
  }

  @NonNull
  public static ItemLiveNewsPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for item_live_news_playback, which holds when
    // the view came from that layout.
    return (ItemLiveNewsPlaybackBinding)bind(component, view, R.layout.item_live_news_playback);
  }
}
