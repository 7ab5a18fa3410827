/*
 * Declares the views of the item_live_news_playback_recycler layout, which are a title
 * LinearLayout, a RecyclerView and a plain view, with static inflate and bind entry points. Each
 * overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_live_news_playback_recycler. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The overloads differ only in whether a container is given
 * and whether the new view is attached to it.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public abstract class ItemLiveNewsPlaybackRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View viewLiveBack;

  /**
   * Receives views already located in the inflated tree, so each field points into the hierarchy
   * under _root. _localFieldCount tells the base class how many observable fields to track.
   */
  protected ItemLiveNewsPlaybackRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearTitle, RecyclerView recycler, View viewLiveBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTitle = linearTitle;
    this.recycler = recycler;
    this.viewLiveBack = viewLiveBack;
  }

  @NonNull
  public static ItemLiveNewsPlaybackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to prefer over the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With it true, the inflated view is
    // added to root.
    return ViewDataBinding.<ItemLiveNewsPlaybackRecyclerBinding>inflateInternal(inflater, R.layout.item_live_news_playback_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveNewsPlaybackRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container, so the view is inflated detached.
    return ViewDataBinding.<ItemLiveNewsPlaybackRecyclerBinding>inflateInternal(inflater, R.layout.item_live_news_playback_recycler, null, false, component);
  }

  @NonNull
  public static ItemLiveNewsPlaybackRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsPlaybackRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for item_live_news_playback_recycler, which
    // holds when the view came from that layout.
    return (ItemLiveNewsPlaybackRecyclerBinding)bind(component, view, R.layout.item_live_news_playback_recycler);
  }
}
