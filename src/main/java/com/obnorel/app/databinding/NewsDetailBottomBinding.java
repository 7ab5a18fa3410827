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
 * Abstract binding for news_detail_bottom, holding ten views with ids. The root is not exposed as
 * a field.
 */
@SuppressWarnings("unchecked")
public abstract class NewsDetailBottomBinding extends ViewDataBinding {
  /**
   * The guideline only positions other views in the ConstraintLayout and draws nothing.
   */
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
  public final LinearLayout linearComment;

  @NonNull
  public final TextView textCollectNum;

  @NonNull
  public final TextView textCommentNum;

  @NonNull
  public final TextView textLikeNum;

  protected NewsDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageBottomBack, ImageView imageCollect,
      ImageView imageComment, ImageView imageLike, ImageView imageShare,
      LinearLayout linearComment, TextView textCollectNum, TextView textCommentNum,
      TextView textLikeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageBottomBack = imageBottomBack;
    this.imageCollect = imageCollect;
    this.imageComment = imageComment;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.linearComment = linearComment;
    this.textCollectNum = textCollectNum;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params, and the
   * inflated view is not added to it.
   */
  @NonNull
  public static NewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailBottomBinding>inflateInternal(inflater, R.layout.news_detail_bottom, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout_ attributes on the layout's root view are ignored during
   * inflation.
   */
  @NonNull
  public static NewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static NewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDetailBottomBinding>inflateInternal(inflater, R.layout.news_detail_bottom, null, false, component);
  }

  /**
   * The view must be the root of an inflated news_detail_bottom, because the lookup goes by that
   * layout id.
   */
  public static NewsDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static NewsDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving a binding for R.layout.news_detail_bottom.
    return (NewsDetailBottomBinding)bind(component, view, R.layout.news_detail_bottom);
  }
}
