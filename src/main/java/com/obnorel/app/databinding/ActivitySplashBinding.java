/*
 * Holds the five views of the splash screen as final public fields, set once through the protected
 * constructor, which passes the root and the observed-field count on to ViewDataBinding.
 * surfaceview is typed TextureView, so code using it gets TextureView methods.
 */
package com.obnorel.app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of R.layout.activity_splash; DataBinderMapperImpl makes it as
 * ActivitySplashBindingImpl.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAdvertisement;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextureView surfaceview;

  @NonNull
  public final TextView textTime;

  /**
   * Stores the parameters unchanged, with no null check.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdvertisement, ImageView imageVoice, LinearLayout layoutTime, TextureView
      surfaceview, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdvertisement = imageAdvertisement;
    this.imageVoice = imageVoice;
    this.layoutTime = layoutTime;
    this.surfaceview = surfaceview;
    this.textTime = textTime;
  }
}
