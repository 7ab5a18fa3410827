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
import com.mingtai.aliyunplayer.widget.AliyunVodPlayerView;
import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Typed view holder for R.layout.activity_live_details. Every field is set once at construction
 * and never reassigned.
 */
public abstract class ActivityLiveDetailsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included news_detail_bottom layout, not a View. Reach its views
   * through its own fields.
   */
  @NonNull
  public final NewsDetailBottomBinding bottom;

  @NonNull
  public final CustomFourCornerRoundImageView imageLiveTopic;

  @NonNull
  public final LinearLayout linearCommentPriase;

  @NonNull
  public final ConstraintLayout parentSubscribe;

  @NonNull
  public final AliyunVodPlayerView player;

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
   * _localFieldCount is the number of observed slots the subclass tracks. View arguments must come
   * in this parameter order, which is not their slot order in the layout.
   */
  protected ActivityLiveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsDetailBottomBinding bottom, CustomFourCornerRoundImageView imageLiveTopic,
      LinearLayout linearCommentPriase, ConstraintLayout parentSubscribe, AliyunVodPlayerView player,
      RelativeLayout relativeLike, SlidingTabLayout tablayout, TextView text1, TextView text2,
      TextView textCommentNum, TextView textLikeNum, TextView textSubscribe, ViewPager viewpager) {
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
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so this behaves like the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent to use while inflating.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_live_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent to use while inflating.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_live_details, null, false, component);
  }

  @NonNull
  public static ActivityLiveDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_live_details inflation, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 
   * receiving custom binding components.
   * 
   * This API is not recommended unless you need to call overloaded versions of inflate for
   * 
   * other Data Binding Components.
   * 
   * Use
   * {@code <application android:dataBindingComponent="@string/package.name.Full.Class" />}
   * attribute in XML files.
   */
  @Deprecated
  public static ActivityLiveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for this view.
    return (ActivityLiveDetailsBinding)bind(component, view, R.layout.activity_live_details);
  }
}
