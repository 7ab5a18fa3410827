/*
 * Holds typed references to the two image views of the layout_dialog_adv layout, and offers static
 * factories that inflate that layout or bind an existing view. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id, and every bind overload reaches the base
 * class bind with the same id. Overloads without a component argument use DataBindingUtil's
 * default component. A subclass supplies the located views through the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogAdvBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageClose;

    @NonNull
    public final android.widget.ImageView imageView;

    protected LayoutDialogAdvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageClose
        , android.widget.ImageView imageView
    ) {
        // The local field count tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageClose = imageClose;
        this.imageView = imageView;
    }

    @NonNull
    public static LayoutDialogAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. A non-null root also gives
        // layout parameters.
        return ViewDataBinding.<LayoutDialogAdvBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_dialog_adv, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDialogAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root to a container.
        return ViewDataBinding.<LayoutDialogAdvBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_dialog_adv, null, false, component);
    }
    public static LayoutDialogAdvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogAdvBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class in the base bind, and the result is cast to this
        // type.
        return (LayoutDialogAdvBinding)bind(component, view, com.obnorel.app.R.layout.layout_dialog_adv);
    }
}
