/*
 * Holds typed references to the views of the custom_titlebar layout: back, close, logo, more,
 * paper, search, voice and warning images, title and paper texts, a search row, two guidelines and
 * the container layouts. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.custom_titlebar. The bind overloads wrap a view that is already inflated. Screens that
 * include this layout, such as activity_userinfo, reach it through their titleBar field and rebind
 * it from their own binding.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class CustomTitlebarBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so it offers no EditText-specific API unless it is cast.
   */
  @NonNull
  public final TextView etSearch;

  /**
   * A ConstraintLayout Guideline draws nothing; moving it shifts the views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePaper;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ImageView imageWarnning;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final TextView textPaper;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWarnning;

  @NonNull
  public final ConstraintLayout titleConstrain;

  @NonNull
  public final FrameLayout titleParent;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected CustomTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etSearch, Guideline guideline, Guideline guidelineRight, ImageView imageBack,
      ImageView imageClose, ImageView imageLogo, ImageView imageMore, ImageView imagePaper,
      ImageView imageSearch, ImageView imageVoice, ImageView imageWarnning,
      LinearLayout linearSearch, TextView textPaper, TextView textTitle, TextView textWarnning,
      ConstraintLayout titleConstrain, FrameLayout titleParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.guideline = guideline;
    this.guidelineRight = guidelineRight;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.imageLogo = imageLogo;
    this.imageMore = imageMore;
    this.imagePaper = imagePaper;
    this.imageSearch = imageSearch;
    this.imageVoice = imageVoice;
    this.imageWarnning = imageWarnning;
    this.linearSearch = linearSearch;
    this.textPaper = textPaper;
    this.textTitle = textTitle;
    this.textWarnning = textWarnning;
    this.titleConstrain = titleConstrain;
    this.titleParent = titleParent;
  }

  @NonNull
  public static CustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so root must be non-null; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<CustomTitlebarBinding>inflateInternal(inflater, R.layout.custom_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<CustomTitlebarBinding>inflateInternal(inflater, R.layout.custom_titlebar, null, false, component);
  }

  public static CustomTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a custom_titlebar layout, since the layout id
    // picks the binding class.
    return (CustomTitlebarBinding)bind(component, view, R.layout.custom_titlebar);
  }
}
