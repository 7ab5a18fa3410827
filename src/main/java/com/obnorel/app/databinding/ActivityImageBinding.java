/*
 * Abstract binding holder for the image layout: an image view, three text views, a frame, a view
 * pager and an included bottom bar reach code as final non-null fields. The concrete subclass
 * finds the views and passes them to the protected constructor, which stores them in order.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holder for the views of R.layout.activity_image; DataBinderMapperImpl makes it as
 * ActivityImageBindingImpl.
 */
public abstract class ActivityImageBinding extends ViewDataBinding {
  /**
   * A nested binding of an included layout rather than a view; its views are reached through it.
   */
  @NonNull
  public final NewsDetailBottomNightBinding bottom;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textAuthorEditor;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewpager;

  protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsDetailBottomNightBinding bottom, FrameLayout frame, ImageView imageBack, TextView
      textAuthorEditor, TextView textContent, TextView textTitle, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.frame = frame;
    this.imageBack = imageBack;
    this.textAuthorEditor = textAuthorEditor;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewpager = viewpager;
  }
}
