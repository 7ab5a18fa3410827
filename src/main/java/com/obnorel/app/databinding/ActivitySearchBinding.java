/*
 * Holds the views of the search screen as final public fields, filled once through the protected
 * constructor, which passes the root and the observed-field count to ViewDataBinding. Most fields
 * are plain views. conditionLayout, however, is itself a binding for an included layout, so its
 * views are reached through it rather than directly. Other fields include editSearch, a
 * FlowLayout, a RecyclerView, and a SlidingTabLayout paired with a ViewPager.
 */
package com.obnorel.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.dependencies.widget.flowlayout.FlowLayout;

/**
 * Holder for the views of R.layout.activity_search; DataBinderMapperImpl makes it as
 * ActivitySearchBindingImpl.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * This field is a child binding, not a View. The subclass registers it so that rebinds of the
   * child pass through this binding.
   */
  @NonNull
  public final LayoutSearchConditionBinding conditionLayout;

  @NonNull
  public final ConstraintLayout constrainTab;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageClearHistory;

  @NonNull
  public final ImageView imageClearSearch;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageSort;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeSearchHistory;

  @NonNull
  public final RelativeLayout relativeSearchHot;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes the views by position in field-name order. Five parameters share the ImageView type, so
   * passing two of them in swapped order would still compile and put each view in the wrong field.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchConditionBinding conditionLayout, ConstraintLayout constrainTab, EditText
      editSearch, FlowLayout flowlayout, FrameLayout framelayout, ImageView imageClearHistory,
      ImageView imageClearSearch, ImageView imageDown, ImageView imageSort, ImageView imageUp,
      LinearLayout linearSearch, RecyclerView recyclerview, RelativeLayout relativeSearchHistory,
      RelativeLayout relativeSearchHot, SlidingTabLayout tablayout, TextView textCancel, ViewPager
      viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionLayout = conditionLayout;
    this.constrainTab = constrainTab;
    this.editSearch = editSearch;
    this.flowlayout = flowlayout;
    this.framelayout = framelayout;
    this.imageClearHistory = imageClearHistory;
    this.imageClearSearch = imageClearSearch;
    this.imageDown = imageDown;
    this.imageSort = imageSort;
    this.imageUp = imageUp;
    this.linearSearch = linearSearch;
    this.recyclerview = recyclerview;
    this.relativeSearchHistory = relativeSearchHistory;
    this.relativeSearchHot = relativeSearchHot;
    this.tablayout = tablayout;
    this.textCancel = textCancel;
    this.viewpager = viewpager;
  }
}
