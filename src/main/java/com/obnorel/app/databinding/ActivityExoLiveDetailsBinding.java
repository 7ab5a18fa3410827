/*
 * Declares the data-binding class for the activity_exo_live_details layout. Its public final
 * fields give typed access to the player, tab layout, pager, text views and the included bottom
 * bar, and static factories create instances. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout's resource ID, which produces the generated
 * subclass. The abstract class itself only stores the views that the subclass passes up. Overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;
import com.obnorel.dependencies.widget.player.CusExoPlayerView;

public abstract class ActivityExoLiveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NewsDetailBottomBinding bottom;

  @NonNull
  public final CustomFourCornerRoundImageView imageLiveTopic;

  @NonNull
  public final LinearLayout linearCommentPriase;

  @NonNull
  public final ConstraintLayout parentSubscribe;

  @NonNull
  public final CusExoPlayerView player;

  @NonNull
  public final RelativeLayout relativeLike;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textCommentNum;

  @NonNull
  public final TextView textLikeNum;

  @NonNull
  public final TextView textSubscribe;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this constructor. _localFieldCount tells the base class how many observed
   * fields the subclass tracks, and every view arrives already found, so it is only stored.
   */
  protected ActivityExoLiveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsDetailBottomBinding bottom, CustomFourCornerRoundImageView imageLiveTopic,
      LinearLayout linearCommentPriase, ConstraintLayout parentSubscribe,
      CusExoPlayerView player, RelativeLayout relativeLike, SlidingTabLayout tablayout,
      TextView text1, TextView text2, TextView textCommentNum, TextView textLikeNum,
      TextView textSubscribe, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.imageLiveTopic = imageLiveTopic;
    this.linearCommentPriase = linearCommentPriase;
    this.parentSubscribe = parentSubscribe;
    this.player = player;
    this.relativeLike = relativeLike;
    this.tablayout = tablayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textCommentNum = textCommentNum;
    this.textLikeNum = textLikeNum;
    this.textSubscribe = textSubscribe;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityExoLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag, adds the default component, and defers to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation that has a parent funnels through here with this layout's ID, so the layout
    // resource and the returned type must stay in step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exo_live_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExoLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant supplies the default component the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new tree is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exo_live_details, null, false, component);
  }

  public static ActivityExoLiveDetailsBinding bind(@NonNull View view) {
    // Binding an existing view also goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExoLiveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which generated class to build for the view; the cast
    // narrows the generic result to this type.
    return (ActivityExoLiveDetailsBinding)bind(component, view, R.layout.activity_exo_live_details);
  }
}
