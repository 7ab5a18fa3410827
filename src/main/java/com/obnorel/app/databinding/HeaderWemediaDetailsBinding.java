/*
 * Holds typed references to the views of the header_wemedia_details data-binding layout and offers
 * static factories that either inflate that layout or attach to a view tree that already exists.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads taking an Object. Those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass passes every view to the protected constructor, which
 * stores them in public final fields, so callers reach views directly instead of calling
 * findViewById.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CircleImageView;

/**
 * Abstract: the instances the factories return are of a concrete subclass that supplies the views
 * and the binding logic, while callers only use this type and its fields.
 */
public abstract class HeaderWemediaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authentication;

  @NonNull
  public final ConstraintLayout constrainLeft;

  @NonNull
  public final FrameLayout frameTopbg;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout relativeDetail;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final ScrollView scrollDes;

  @NonNull
  public final TextView textArticleNum;

  @NonNull
  public final TextView textAuthentication;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFansNum;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textFullname;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textReadNum;

  @NonNull
  public final TextView textTag;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the subclass shown passes 0 because this layout observes nothing.
   */
  protected HeaderWemediaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authentication, ConstraintLayout constrainLeft, FrameLayout frameTopbg,
      TextView fullName, CircleImageView image, RelativeLayout relativeDetail,
      RelativeLayout relativeTitle, ScrollView scrollDes, TextView textArticleNum,
      TextView textAuthentication, TextView textDescription, TextView textFansNum,
      TextView textFollow, TextView textFullname, TextView textName, TextView textReadNum,
      TextView textTag) {
    // Must run first, as Java requires; the fields are assigned only after the base binding is set
    // up.
    super(_bindingComponent, _root, _localFieldCount);
    this.authentication = authentication;
    this.constrainLeft = constrainLeft;
    this.frameTopbg = frameTopbg;
    this.fullName = fullName;
    this.image = image;
    this.relativeDetail = relativeDetail;
    this.relativeTitle = relativeTitle;
    this.scrollDes = scrollDes;
    this.textArticleNum = textArticleNum;
    this.textAuthentication = textAuthentication;
    this.textDescription = textDescription;
    this.textFansNum = textFansNum;
    this.textFollow = textFollow;
    this.textFullname = textFullname;
    this.textName = textName;
    this.textReadNum = textReadNum;
    this.textTag = textTag;
  }

  /**
   * root supplies the layout params for the inflated view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static HeaderWemediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HeaderWemediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for R.layout.header_wemedia_details, so the returned object is the
    // subclass registered for that layout id.
    return ViewDataBinding.<HeaderWemediaDetailsBinding>inflateInternal(inflater, R.layout.header_wemedia_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply until the caller adds the root view
   * to a container.
   */
  @NonNull
  public static HeaderWemediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HeaderWemediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree whose root is the layout's own top
    // view.
    return ViewDataBinding.<HeaderWemediaDetailsBinding>inflateInternal(inflater, R.layout.header_wemedia_details, null, false, component);
  }

  /**
   * For a view tree already inflated from header_wemedia_details; view must be that layout's root.
   */
  public static HeaderWemediaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HeaderWemediaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for the header_wemedia_details
    // layout id.
    return (HeaderWemediaDetailsBinding)bind(component, view, R.layout.header_wemedia_details);
  }
}
