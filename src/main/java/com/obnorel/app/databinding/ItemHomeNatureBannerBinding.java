/*
 * Exposes fourteen named views of the item_home_nature_banner layout as fields on a
 * ViewDataBinding base, covering three rounded images, a play overlay, a broadcast icon, several
 * title, source, time and play texts, and their containers. A concrete subclass fills these fields
 * from the inflated tree and handles binding; this class only offers inflate and bind entry
 * points. Every overload resolves to inflateInternal or the library bind with this layout's id,
 * and those without a component use the process-wide default from DataBindingUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemHomeNatureBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLeft;

  @NonNull
  public final ConstraintLayout constrainSmall;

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

  /**
   * Per the subclass's constructor, this field receives slot 0 of the mapped views, the layout's
   * root LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItemNormal;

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

  /**
   * Parameter order must match the argument order in the concrete subclass, which casts each
   * mapped slot to the type declared here; swapping two parameters of the same type, such as the
   * TextViews, would silently bind the wrong views.
   */
  protected ItemHomeNatureBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constrainLeft, ConstraintLayout constrainSmall,
      CustomFourCornerRoundImageView imageBig, CustomFourCornerRoundImageView imageLeft,
      CustomFourCornerRoundImageView imageRight, ImageView imageRightPlay, ImageView imgBroadcast,
      LinearLayout layoutItemNormal, LinearLayout linearPlayvoice, TextView textExclusive,
      TextView textPlay, TextView textSource, TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLeft = constrainLeft;
    this.constrainSmall = constrainSmall;
    this.imageBig = imageBig;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageRightPlay = imageRightPlay;
    this.imgBroadcast = imgBroadcast;
    this.layoutItemNormal = layoutItemNormal;
    this.linearPlayvoice = linearPlayvoice;
    this.textExclusive = textExclusive;
    this.textPlay = textPlay;
    this.textSource = textSource;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemHomeNatureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNatureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library attaches to root itself when attachToRoot is true, so a null root must come with
    // false.
    return ViewDataBinding.<ItemHomeNatureBannerBinding>inflateInternal(inflater, R.layout.item_home_nature_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNatureBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNatureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the layout's root are not resolved until the
    // view is added to a container.
    return ViewDataBinding.<ItemHomeNatureBannerBinding>inflateInternal(inflater, R.layout.item_home_nature_banner, null, false, component);
  }

  public static ItemHomeNatureBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNatureBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_nature_banner, since the library
    // chooses the binding class by the layout id passed here.
    return (ItemHomeNatureBannerBinding)bind(component, view, R.layout.item_home_nature_banner);
  }
}
