/*
 * Holds typed references to the item_media_news_article layout. The layout has three
 * CustomFourCornerRoundImageView slots with their container, SelfadaptionImageView big and left
 * images, a right rounded image, a broadcast icon with its play row, and TextViews for title,
 * source, count, time, exclusive label and play text. Callers get an instance from inflate or bind
 * and then show or fill whichever of these views an item needs. Every inflate path ends in
 * ViewDataBinding.inflateInternal with the same layout id. bind instead wraps an existing root, so
 * callers that reuse views can avoid inflating again.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;
import com.obnorel.dependencies.widget.SelfadaptionImageView;

/**
 * All twenty fields are final, non-null view references. A single binding serves every view
 * variant, and fields that a given item does not use still point at real views.
 */
public abstract class ItemMediaNewsArticleBinding extends ViewDataBinding {
  @NonNull
  public final CustomFourCornerRoundImageView image1;

  @NonNull
  public final CustomFourCornerRoundImageView image2;

  @NonNull
  public final CustomFourCornerRoundImageView image3;

  @NonNull
  public final SelfadaptionImageView imageBig;

  /**
   * imageLeft is a SelfadaptionImageView here, unlike the rounded imageLeft in the live news
   * preview binding, so code shared between the two cannot treat the fields as one type.
   */
  @NonNull
  public final SelfadaptionImageView imageLeft;

  @NonNull
  public final CustomFourCornerRoundImageView imageRight;

  @NonNull
  public final ImageView imgBroadcast;

  @NonNull
  public final LinearLayout layoutItemNormal;

  @NonNull
  public final LinearLayout layoutThreeimg;

  @NonNull
  public final LinearLayout linearPlayvoice;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView textExclusive;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPlay;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * title and textTitle are separate TextViews with the ids title and text_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMediaNewsArticle;

  /**
   * Parameters follow the alphabetical order of field names. A concrete subclass must pass views
   * in exactly this order, because neighbouring parameters of the same type would accept a swapped
   * view without any error.
   */
  protected ItemMediaNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFourCornerRoundImageView image1, CustomFourCornerRoundImageView image2,
      CustomFourCornerRoundImageView image3, SelfadaptionImageView imageBig,
      SelfadaptionImageView imageLeft, CustomFourCornerRoundImageView imageRight, ImageView imgBroadcast,
      LinearLayout layoutItemNormal, LinearLayout layoutThreeimg, LinearLayout linearPlayvoice,
      LinearLayout linearTitle, TextView textExclusive, TextView textNum, TextView textPlay,
      TextView textSource, TextView textTime, TextView textTitle, TextView title, View viewBottom,
      View viewMediaNewsArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageBig = imageBig;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imgBroadcast = imgBroadcast;
    this.layoutItemNormal = layoutItemNormal;
    this.layoutThreeimg = layoutThreeimg;
    this.linearPlayvoice = linearPlayvoice;
    this.linearTitle = linearTitle;
    this.textExclusive = textExclusive;
    this.textNum = textNum;
    this.textPlay = textPlay;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.title = title;
    this.viewBottom = viewBottom;
    this.viewMediaNewsArticle = viewMediaNewsArticle;
  }

  @NonNull
  public static ItemMediaNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so most callers only supply the inflater, parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated root to root. Passing false only borrows root's
    // layout parameters.
    return ViewDataBinding.<ItemMediaNewsArticleBinding>inflateInternal(inflater, R.layout.item_media_news_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no parent-derived layout parameters until it is attached.
    return ViewDataBinding.<ItemMediaNewsArticleBinding>inflateInternal(inflater, R.layout.item_media_news_article, null, false, component);
  }

  public static ItemMediaNewsArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaNewsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view was inflated from item_media_news_article.
    return (ItemMediaNewsArticleBinding)bind(component, view, R.layout.item_media_news_article);
  }
}
