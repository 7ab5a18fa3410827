/*
 * Holds typed references to the views of the fragment_usercenter layout and offers static
 * factories that build the binding, either by inflating that layout or by attaching to a view that
 * is already inflated. Every public field is final and set once by the protected constructor, so
 * the concrete subclass has to find each view and pass it in. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those hand the layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which choose and build the concrete
 * binding.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

/**
 * Abstract because it only declares the view fields. FragmentUsercenterBindingImpl supplies the
 * views by mapping the inflated tree and calling the protected constructor.
 */
public abstract class FragmentUsercenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainLogin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView imageHeader;

  @NonNull
  public final ImageView imageIntergral;

  @NonNull
  public final ImageView imageIntergralIcon;

  @NonNull
  public final ImageView imageNameRight;

  @NonNull
  public final ImageView imagePersonalRight;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RelativeLayout integralLayout;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutInvitation;

  @NonNull
  public final RelativeLayout layoutLive;

  @NonNull
  public final RelativeLayout layoutNightMode;

  @NonNull
  public final RelativeLayout layoutQrScanning;

  @NonNull
  public final LinearLayout linearCenter;

  @NonNull
  public final LinearLayout linearFansSubIntegral;

  @NonNull
  public final LinearLayout linearIntegral;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearTip;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * Despite its name, this is the root of the layout, taken from slot 0 of the implementation's
   * bindings array, and not a parent container of the fragment.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final RelativeLayout participationLayout;

  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final RecyclerView recyclerIntegral;

  @NonNull
  public final RecyclerView recyclerParticipation;

  @NonNull
  public final RecyclerView recyclerPersonal;

  @NonNull
  public final RelativeLayout relativeIntergral;

  @NonNull
  public final RelativeLayout relativeLogin;

  @NonNull
  public final SwitchCompat switchNightMode;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textFansNum;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textIntergral;

  @NonNull
  public final TextView textInvitation;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNightMode;

  @NonNull
  public final TextView textParticipation;

  @NonNull
  public final TextView textQrScanning;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the
   * implementation passes 0. The parameter order must match the order in which the implementation
   * casts bindings entries. Swapping two arguments of the same type would still compile but would
   * put the wrong view in a field.
   */
  protected FragmentUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainLogin, ImageView image, CircleImageView imageHeader,
      ImageView imageIntergral, ImageView imageIntergralIcon, ImageView imageNameRight,
      ImageView imagePersonalRight, ImageView imageSetting, ImageView imageVip,
      RelativeLayout integralLayout, RelativeLayout layoutFeedback,
      RelativeLayout layoutInvitation, RelativeLayout layoutLive, RelativeLayout layoutNightMode,
      RelativeLayout layoutQrScanning, LinearLayout linearCenter,
      LinearLayout linearFansSubIntegral, LinearLayout linearIntegral, LinearLayout linearName,
      LinearLayout linearTip, LinearLayout otherLayout, NestedScrollView parent,
      RelativeLayout participationLayout, RelativeLayout personalLayout,
      RecyclerView recyclerIntegral, RecyclerView recyclerParticipation,
      RecyclerView recyclerPersonal, RelativeLayout relativeIntergral,
      RelativeLayout relativeLogin, SwitchCompat switchNightMode, TextView text, TextView text1,
      TextView textFansNum, TextView textFeedback, TextView textIntergral, TextView textInvitation,
      TextView textLive, TextView textName, TextView textNightMode, TextView textParticipation,
      TextView textQrScanning, View view1, View view2, View view3) {
    // The base constructor must run first. It records the component and the root before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainLogin = constrainLogin;
    this.image = image;
    this.imageHeader = imageHeader;
    this.imageIntergral = imageIntergral;
    this.imageIntergralIcon = imageIntergralIcon;
    this.imageNameRight = imageNameRight;
    this.imagePersonalRight = imagePersonalRight;
    this.imageSetting = imageSetting;
    this.imageVip = imageVip;
    this.integralLayout = integralLayout;
    this.layoutFeedback = layoutFeedback;
    this.layoutInvitation = layoutInvitation;
    this.layoutLive = layoutLive;
    this.layoutNightMode = layoutNightMode;
    this.layoutQrScanning = layoutQrScanning;
    this.linearCenter = linearCenter;
    this.linearFansSubIntegral = linearFansSubIntegral;
    this.linearIntegral = linearIntegral;
    this.linearName = linearName;
    this.linearTip = linearTip;
    this.otherLayout = otherLayout;
    this.parent = parent;
    this.participationLayout = participationLayout;
    this.personalLayout = personalLayout;
    this.recyclerIntegral = recyclerIntegral;
    this.recyclerParticipation = recyclerParticipation;
    this.recyclerPersonal = recyclerPersonal;
    this.relativeIntergral = relativeIntergral;
    this.relativeLogin = relativeLogin;
    this.switchNightMode = switchNightMode;
    this.text = text;
    this.text1 = text1;
    this.textFansNum = textFansNum;
    this.textFeedback = textFeedback;
    this.textIntergral = textIntergral;
    this.textInvitation = textInvitation;
    this.textLive = textLive;
    this.textName = textName;
    this.textNightMode = textNightMode;
    this.textParticipation = textParticipation;
    this.textQrScanning = textQrScanning;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Inflates with no parent and without attaching, so layout_* attributes on the root tag are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached. The caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, null, false, component);
  }

  /**
   * Here root is non-null, while the deprecated overload accepts null. A caller that has no
   * container should use the single-argument inflate.
   */
  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the call above. The layout id
    // R.layout.fragment_usercenter is what lets ViewDataBinding choose the concrete binding class.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated, such as a fragment's root. The view should come from
   * fragment_usercenter, because that layout id is what the lookup uses.
   */
  @NonNull
  public static FragmentUsercenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast depends on the layout id
    // mapping to this binding type.
    return (FragmentUsercenterBinding)bind(component, view, R.layout.fragment_usercenter);
  }
}
