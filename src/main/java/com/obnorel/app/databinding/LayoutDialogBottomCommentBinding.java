/*
 * Holds typed references to the comment input and the cancel and publish labels of the
 * layout_dialog_bottom_comment layout. It also offers static factories that inflate that layout or
 * bind an existing view. The inflate overloads all reach ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads reach the base class bind with the same id. Forms without a
 * component argument fill in DataBindingUtil's default component. A subclass locates the three
 * views and passes them to the protected constructor.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDialogBottomCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editComment;

    @NonNull
    public final android.widget.TextView textCancel;

    @NonNull
    public final android.widget.TextView textPublish;

    protected LayoutDialogBottomCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editComment
        , android.widget.TextView textCancel
        , android.widget.TextView textPublish
    ) {
        // The base class sizes its observed-field table from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.editComment = editComment;
        this.textCancel = textCancel;
        this.textPublish = textPublish;
    }

    @NonNull
    public static LayoutDialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. A non-null root also supplies layout
        // parameters.
        return ViewDataBinding.<LayoutDialogBottomCommentBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_dialog_bottom_comment, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component form using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent for layout parameters, so the caller must attach the
        // root itself.
        return ViewDataBinding.<LayoutDialogBottomCommentBinding>inflateInternal(inflater, com.obnorel.app.R.layout.layout_dialog_bottom_comment, null, false, component);
    }
    public static LayoutDialogBottomCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogBottomCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding class for view by layout id, and the result is cast to
        // this type.
        return (LayoutDialogBottomCommentBinding)bind(component, view, com.obnorel.app.R.layout.layout_dialog_bottom_comment);
    }
}
