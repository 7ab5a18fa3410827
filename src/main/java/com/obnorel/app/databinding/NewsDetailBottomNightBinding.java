/*
 * Declares the binding type for the night variant of the news detail bottom bar. It holds fourteen
 * non-null views: a guideline, five images, four LinearLayouts and four count texts. A subclass
 * supplies the views through the protected constructor, and callers get an instance through the
 * static inflate and bind methods. Each of those ends in ViewDataBinding.inflateInternal or bind
 * with layout news_detail_bottom_night, which creates the concrete binding and fills these fields.
 * Methods without a component argument use DataBindingUtil.getDefaultComponent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

/**
 * The class is abstract, so its fields are set only through the protected constructor and cannot
 * change afterwards.
 */
@SuppressWarnings("unchecked")
public abstract class NewsDetailBottomNightBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBottomBack;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearCollectButton;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearCommentButton;

  @NonNull
  public final LinearLayout linearLikeButton;

  @NonNull
  public final TextView textCollectNum;

  @NonNull
  public final TextView textCommentNum;

  @NonNull
  public final TextView textLikeNum;

  @NonNull
  public final TextView textNum;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive in alphabetical field order and are stored unchanged.
   */
  protected NewsDetailBottomNightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageBottomBack, ImageView imageCollect,
      ImageView imageComment, ImageView imageLike, ImageView imageShare,
      LinearLayout linearCollectButton, LinearLayout linearComment,
      LinearLayout linearCommentButton, LinearLayout linearLikeButton, TextView textCollectNum,
      TextView textCommentNum, TextView textLikeNum, TextView textNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageBottomBack = imageBottomBack;
    this.imageCollect = imageCollect;
    this.imageComment = imageComment;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.linearCollectButton = linearCollectButton;
    this.linearComment = linearComment;
    this.linearCommentButton = linearCommentButton;
    this.linearLikeButton = linearLikeButton;
    this.textCollectNum = textCollectNum;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
    this.textNum = textNum;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view; the binding is returned in both cases.
   */
  @NonNull
  public static NewsDetailBottomNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static NewsDetailBottomNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout ID decides which concrete binding
    // the library creates.
    return ViewDataBinding.<NewsDetailBottomNightBinding>inflateInternal(inflater, R.layout.news_detail_bottom_night, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailBottomNightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout parameters
    // until a caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static NewsDetailBottomNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDetailBottomNightBinding>inflateInternal(inflater, R.layout.news_detail_bottom_night, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated and does not inflate anything itself.
   */
  public static NewsDetailBottomNightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static NewsDetailBottomNightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for the view is of this type, which holds when the view
    // was inflated from news_detail_bottom_night.
    return (NewsDetailBottomNightBinding)bind(component, view, R.layout.news_detail_bottom_night);
  }
}
