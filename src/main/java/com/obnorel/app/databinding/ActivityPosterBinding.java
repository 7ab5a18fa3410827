/*
 * Abstract binding holder for the poster layout, exposing two image views, a content frame and a
 * relative layout as final non-null fields. The concrete subclass finds the views and passes them
 * to the protected constructor, which stores them unchanged and in alphabetical order of field
 * name.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.activity_poster; DataBinderMapperImpl makes it as
 * ActivityPosterBindingImpl.
 */
public abstract class ActivityPosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageWechatFrinds;

  @NonNull
  public final FrameLayout layoutContentWeb;

  @NonNull
  public final RelativeLayout relativeSavePhoto;

  protected ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageWechat, ImageView imageWechatFrinds, FrameLayout layoutContentWeb,
      RelativeLayout relativeSavePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWechat = imageWechat;
    this.imageWechatFrinds = imageWechatFrinds;
    this.layoutContentWeb = layoutContentWeb;
    this.relativeSavePhoto = relativeSavePhoto;
  }
}
