/*
 * Holds typed references to the item_media_news_videos layout: a CustomJzvdStd player, a Guideline
 * and ConstraintLayout for positioning, like, comment and share rows each with an icon, count
 * TextViews, and TextViews for title, source, time and video time. Callers obtain it through
 * inflate, which inflates item_media_news_videos via ViewDataBinding.inflateInternal, or through
 * bind, which wraps an existing root. The concrete subclass picked from that layout id finds each
 * view by id and passes it to the protected constructor. The fields stay fixed for the life of the
 * binding.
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

/**
 * Nineteen final fields, each set exactly once in the constructor and never reassigned here.
 */
public abstract class ItemMediaNewsVideosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLeft;

  /**
   * A Guideline has no size of its own. It only serves as an anchor for constraints in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageShare;

  /**
   * The like, comment and share rows are LinearLayouts separate from their icons (imageLike,
   * imageComment, imageShare) and from the count TextViews, so a row, its icon and its count can
   * be handled independently.
   */
  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearLike;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearTitle;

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

  @NonNull
  public final TextView title;

  /**
   * The player is exposed as the app's own CustomJzvdStd type, so callers reach its members
   * without a cast.
   */
  @NonNull
  public final CustomJzvdStd videoPlayer;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMediaNewsArticle;

  /**
   * Arguments must arrive in this alphabetical field order. Many parameters share the TextView,
   * ImageView or LinearLayout type, so a misordered call still compiles.
   */
  protected ItemMediaNewsVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLeft, Guideline guideline, ImageView imageComment, ImageView imageLike,
      ImageView imageShare, LinearLayout linearComment, LinearLayout linearLike,
      LinearLayout linearShare, LinearLayout linearTitle, TextView textCommentNum, TextView textLikeNum,
      TextView textSource, TextView textTime, TextView textTitle, TextView textVideoTime,
      TextView title, CustomJzvdStd videoPlayer, View viewBottom, View viewMediaNewsArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLeft = constrainLeft;
    this.guideline = guideline;
    this.imageComment = imageComment;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.linearComment = linearComment;
    this.linearLike = linearLike;
    this.linearShare = linearShare;
    this.linearTitle = linearTitle;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textVideoTime = textVideoTime;
    this.title = title;
    this.videoPlayer = videoPlayer;
    this.viewBottom = viewBottom;
    this.viewMediaNewsArticle = viewMediaNewsArticle;
  }

  @NonNull
  public static ItemMediaNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the null-parent version below, both with the
    // item_media_news_videos layout id.
    return ViewDataBinding.<ItemMediaNewsVideosBinding>inflateInternal(inflater, R.layout.item_media_news_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaNewsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaNewsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemMediaNewsVideosBinding>inflateInternal(inflater, R.layout.item_media_news_videos, null, false, component);
  }

  public static ItemMediaNewsVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaNewsVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a root already inflated from item_media_news_videos. Its result is cast to this
    // binding type.
    return (ItemMediaNewsVideosBinding)bind(component, view, R.layout.item_media_news_videos);
  }
}
