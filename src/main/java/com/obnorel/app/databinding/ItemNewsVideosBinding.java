/*
 * Holds the sixteen views of the item_news_videos layout as final fields, including the
 * videoPlayer of type CustomJzvdStd, a Guideline and three linear groups each with an icon and a
 * count text. A concrete subclass finds the views and passes them in a fixed parameter order to
 * the protected constructor. Static inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the component-taking overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_news_videos.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.app.home.video.CustomJzvdStd;

public abstract class ItemNewsVideosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLeft;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearLike;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView textCommentNum;

  @NonNull
  public final TextView textLikeNum;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideoTime;

  /**
   * Typed as CustomJzvdStd, so the view at this id in the layout must be that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final CustomJzvdStd videoPlayer;

  @NonNull
  public final View viewBottom;

  /**
   * The parameter order is alphabetical by field name, from constrainLeft to viewBottom. A
   * subclass must pass views in exactly this order, since several neighbouring parameters share a
   * type and a swap would not be caught at compile time.
   */
  protected ItemNewsVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLeft, Guideline guideline, ImageView imageComment,
      ImageView imageLike, ImageView imageShare, LinearLayout linearComment,
      LinearLayout linearLike, LinearLayout linearShare, TextView textCommentNum,
      TextView textLikeNum, TextView textSource, TextView textTime, TextView textTitle,
      TextView textVideoTime, CustomJzvdStd videoPlayer, View viewBottom) {
    // Root, component and local field count go to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLeft = constrainLeft;
    this.guideline = guideline;
    this.imageComment = imageComment;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.linearComment = linearComment;
    this.linearLike = linearLike;
    this.linearShare = linearShare;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textVideoTime = textVideoTime;
    this.videoPlayer = videoPlayer;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and, when attachToRoot is true, also receives the inflated view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds the fixed item_news_videos layout; only component varies between callers.
    return ViewDataBinding.<ItemNewsVideosBinding>inflateInternal(inflater, R.layout.item_news_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached and lacks parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemNewsVideosBinding>inflateInternal(inflater, R.layout.item_news_videos, null, false, component);
  }

  public static ItemNewsVideosBinding bind(@NonNull View view) {
    // Fills in the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id with the view and casts the found binding to this type.
    return (ItemNewsVideosBinding)bind(component, view, R.layout.item_news_videos);
  }
}
