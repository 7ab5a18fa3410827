/*
 * Keeps final references to the three views of a recommended media row, a CircleImageView icon and
 * two TextViews, which the subclass looks up and passes in. The root and local field count go
 * straight to ViewDataBinding.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnorel.dependencies.widget.CircleImageView;

/**
 * Holder for the views of R.layout.item_recommend_media; DataBinderMapperImpl makes it as
 * ItemRecommendMediaBindingImpl.
 */
public abstract class ItemRecommendMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView attention;

  @NonNull
  public final CircleImageView mediaIcon;

  @NonNull
  public final TextView mediaName;

  protected ItemRecommendMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, CircleImageView mediaIcon, TextView mediaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.mediaIcon = mediaIcon;
    this.mediaName = mediaName;
  }
}
