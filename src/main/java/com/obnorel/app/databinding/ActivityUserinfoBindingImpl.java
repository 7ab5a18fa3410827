/*
 * Binds the activity_userinfo layout. It walks the inflated tree once, collects 25 views into an
 * array by slot, and hands them to the parent constructor. No variables are bound, so a rebind
 * only forwards to the included titleBar binding. mDirtyFlags, always read and written under
 * synchronized(this), is the state shared by invalidateAll, onChangeTitleBar, hasPendingBindings
 * and executeBindings. The constructor must finish setRootTag before invalidateAll schedules the
 * first pass.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the length of the bindings array: slot 0 holds the root, slot 1 the included title
        // bar, and slots 2 to 24 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The custom_titlebar include sits directly under the view in slot 0; its binding is
        // stored in slot 1 and built from R.layout.custom_titlebar.
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {R.layout.custom_titlebar});
        // Maps each view id to its slot so mapBindings knows where to store the view it finds with
        // that id. These indexes must match the casts in the private constructor. For example,
        // R.id.birthday maps to 17, and bindings[17] is the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.layout_head, 3);
        sViewsWithIds.put(R.id.text_head, 4);
        sViewsWithIds.put(R.id.image_header, 5);
        sViewsWithIds.put(R.id.text_back_head, 6);
        sViewsWithIds.put(R.id.layout_nickname, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.text_nickname, 9);
        sViewsWithIds.put(R.id.layout_phone, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.text_phone, 12);
        sViewsWithIds.put(R.id.layout_sex, 13);
        sViewsWithIds.put(R.id.sex, 14);
        sViewsWithIds.put(R.id.text_sex, 15);
        sViewsWithIds.put(R.id.layout_birthday, 16);
        sViewsWithIds.put(R.id.birthday, 17);
        sViewsWithIds.put(R.id.text_birthday, 18);
        sViewsWithIds.put(R.id.layout_member, 19);
        sViewsWithIds.put(R.id.member, 20);
        sViewsWithIds.put(R.id.text_member, 21);
        sViewsWithIds.put(R.id.layout_media_person, 22);
        sViewsWithIds.put(R.id.media_person, 23);
        sViewsWithIds.put(R.id.text_media_person, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built in the argument list because the this(...) call must come first, and
        // the parent constructor needs the views as its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. It matches the single slot, id 0, that onFieldChange handles
        // for the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (com.obnorel.dependencies.widget.CircleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            );
        // The root ConstraintLayout comes from slot 0. Its tag from the layout file is cleared,
        // and then setRootTag tags the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the title bar binding as contained in this one, so it is rebound from here rather
        // than on its own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs last, after every field is set, because it touches titleBar and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which covers this binding's own bindings (there are none). Plain
                // assignment clears flag 0, but the titleBar.invalidateAll call that follows
                // schedules the title bar anyway.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. Otherwise the answer comes from the title
            // bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every variableId and value is ignored, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar binding receives the same owner, so both bindings observe under one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, matching the count of 1 passed to the parent
        // constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for "all properties changed"
            case 0: {
                synchronized(this) {
                        // Sets flag 0 (titleBar). OR keeps flag 1 if it is already pending.
                        mDirtyFlags |= 0x1L;
                }
                // True tells ViewDataBinding the change needs a rebind. Any other fieldId returns
                // false and is not tracked.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before any binding work. A change that arrives during the pass
            // sets them again, so another pass follows.
            mDirtyFlags = 0;
        }
        // Only the included title bar has anything to bind.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
