/*
 * Holds the fifteen views of the item_pic_set layout as final fields, with a RecyclerView named
 * recyclerImage among them. The layout also has three LinearLayout groups, each pairing an
 * ImageView with a count TextView, plus source and time text and a Guideline. A concrete subclass
 * locates the views and calls the protected constructor once with them in a fixed order. Static
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_pic_set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public abstract class ItemPicSetBinding extends ViewDataBinding {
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

  /**
   * recyclerImage is typed as RecyclerView, so the view at this id in the layout must be one.
   */
  @NonNull
  public final RecyclerView recyclerImage;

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
  public final View viewBottom;

  /**
   * Parameters run alphabetically by field name, and several adjacent ones share a type: three
   * ImageViews, three LinearLayouts and five TextViews. A subclass must keep this order exactly,
   * because passing two same-typed views the wrong way round still compiles.
   */
  protected ItemPicSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLeft, Guideline guideline, ImageView imageComment,
      ImageView imageLike, ImageView imageShare, LinearLayout linearComment,
      LinearLayout linearLike, LinearLayout linearShare, RecyclerView recyclerImage,
      TextView textCommentNum, TextView textLikeNum, TextView textSource, TextView textTime,
      TextView textTitle, View viewBottom) {
    // The base class receives root, component and field count first; the fifteen view fields are
    // then set without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLeft = constrainLeft;
    this.guideline = guideline;
    this.imageComment = imageComment;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.linearComment = linearComment;
    this.linearLike = linearLike;
    this.linearShare = linearShare;
    this.recyclerImage = recyclerImage;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemPicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_pic_set; component may be null.
    return ViewDataBinding.<ItemPicSetBinding>inflateInternal(inflater, R.layout.item_pic_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned view unattached.
    return ViewDataBinding.<ItemPicSetBinding>inflateInternal(inflater, R.layout.item_pic_set, null, false, component);
  }

  public static ItemPicSetBinding bind(@NonNull View view) {
    // Supplies the default component and forwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding with the item_pic_set layout id and casts it to this type.
    return (ItemPicSetBinding)bind(component, view, R.layout.item_pic_set);
  }
}
