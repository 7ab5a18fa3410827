/*
 * Exposes the nine views of the item_news_specials layout as final fields, set once through the
 * protected constructor by a concrete subclass. The static factories inflate the layout or attach
 * to a view that already exists. Overloads without a component supply DataBindingUtil's default
 * component and delegate to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_news_specials, and
 * the result comes back typed as ItemNewsSpecialsBinding.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

public abstract class ItemNewsSpecialsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomFourCornerRoundImageView image;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView speciaTitle;

  @NonNull
  public final TextView special;

  @NonNull
  public final TextView textTimeSelect;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewNewsSpecials;

  protected ItemNewsSpecialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, CustomFourCornerRoundImageView image, LinearLayout linearTitle,
      TextView speciaTitle, TextView special, TextView textTimeSelect, TextView textTitle,
      View viewBottom, View viewNewsSpecials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.image = image;
    this.linearTitle = linearTitle;
    this.speciaTitle = speciaTitle;
    this.special = special;
    this.textTimeSelect = textTimeSelect;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
    this.viewNewsSpecials = viewNewsSpecials;
  }

  @NonNull
  public static ItemNewsSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, and a null component is accepted.
    return ViewDataBinding.<ItemNewsSpecialsBinding>inflateInternal(inflater, R.layout.item_news_specials, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSpecialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is returned detached and is not added to any view
    // group.
    return ViewDataBinding.<ItemNewsSpecialsBinding>inflateInternal(inflater, R.layout.item_news_specials, null, false, component);
  }

  public static ItemNewsSpecialsBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsSpecialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_news_specials; the returned binding is cast to this
    // type.
    return (ItemNewsSpecialsBinding)bind(component, view, R.layout.item_news_specials);
  }
}
