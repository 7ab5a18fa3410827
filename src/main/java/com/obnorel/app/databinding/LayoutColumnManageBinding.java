/*
 * Holds typed references to the views of the layout_column_manage layout: a more label, an edit
 * label, a column heading, two recycler views, and the included title bar's binding object. It
 * also offers static factories that inflate that layout or bind an existing view. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with the layout id, and each bind overload
 * reaches the base class bind with the same id. Forms without a component argument use
 * DataBindingUtil's default component. A subclass locates the views and passes them to the
 * protected constructor in field order.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutColumnManageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView more;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler1;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler2;

    @NonNull
    public final android.widget.TextView textEdit;

    @NonNull
    public final android.widget.TextView textMyColumn;

    @NonNull
    public final com.obnorel.app.databinding.CustomTitlebarBinding titleBar;

    protected LayoutColumnManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView more
        , androidx.recyclerview.widget.RecyclerView recycler1
        , androidx.recyclerview.widget.RecyclerView recycler2
        , android.widget.TextView textEdit
        , android.widget.TextView textMyColumn
        , com.obnorel.app.databinding.CustomTitlebarBinding titleBar
    ) {
        // The base class uses the local field count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.textEdit = textEdit;
        this.textMyColumn = textMyColumn;
        this.titleBar = titleBar;
    }

    @NonNull
    public static LayoutColumnManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which is null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColumnManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. root, when non-null, also supplies
        // layout parameters.
        return ViewDataBinding.<LayoutColumnManageBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_column_manage, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutColumnManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component form, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutColumnManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<LayoutColumnManageBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_column_manage, null, false, component);
    }
    public static LayoutColumnManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutColumnManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding class from the layout id, and the result is cast to this
        // type.
        return (LayoutColumnManageBinding)bind(component, view, com.obnorel.app.R.layout.layout_column_manage);
    }
}
