/*
 * Abstract holder for item_news_article that exposes sixteen views: six
 * CustomFourCornerRoundImageView fields (image1 to image3, imageBig, imageLeft, imageRight), two
 * ImageViews, two LinearLayouts, five TextViews and a bottom View. Each field is final and is set
 * once in the constructor, in the same order as its parameter.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Holder for the views of R.layout.item_news_article; DataBinderMapperImpl makes it as
 * ItemNewsArticleBindingImpl.
 */
public abstract class ItemNewsArticleBinding extends ViewDataBinding {
  /**
   * In ItemNewsArticleBindingImpl this receives slot 7, the view with R.id.image_1.
   */
  @NonNull
  public final CustomFourCornerRoundImageView image1;

  @NonNull
  public final CustomFourCornerRoundImageView image2;

  @NonNull
  public final CustomFourCornerRoundImageView image3;

  @NonNull
  public final CustomFourCornerRoundImageView imageBig;

  @NonNull
  public final CustomFourCornerRoundImageView imageLeft;

  @NonNull
  public final CustomFourCornerRoundImageView imageRight;

  @NonNull
  public final ImageView imageRightPlay;

  @NonNull
  public final ImageView imgBroadcast;

  @NonNull
  public final LinearLayout layoutThreeimg;

  @NonNull
  public final LinearLayout linearPlayvoice;

  @NonNull
  public final TextView textExclusive;

  @NonNull
  public final TextView textPlay;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Parameters run alphabetically by field name, not by layout slot, and subclasses must pass
   * views in exactly this order. Same-typed neighbours, such as the five TextViews, would compile
   * if swapped but would bind the wrong views.
   */
  protected ItemNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFourCornerRoundImageView image1, CustomFourCornerRoundImageView image2,
      CustomFourCornerRoundImageView image3, CustomFourCornerRoundImageView imageBig,
      CustomFourCornerRoundImageView imageLeft, CustomFourCornerRoundImageView imageRight, ImageView
      imageRightPlay, ImageView imgBroadcast, LinearLayout layoutThreeimg, LinearLayout
      linearPlayvoice, TextView textExclusive, TextView textPlay, TextView textSource, TextView
      textTime, TextView textTitle, View viewBottom) {
    // _localFieldCount is the number of observed fields, and ItemNewsArticleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageBig = imageBig;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageRightPlay = imageRightPlay;
    this.imgBroadcast = imgBroadcast;
    this.layoutThreeimg = layoutThreeimg;
    this.linearPlayvoice = linearPlayvoice;
    this.textExclusive = textExclusive;
    this.textPlay = textPlay;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
  }
}
