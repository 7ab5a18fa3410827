/*
 * Concrete binding for the special layout. mapBindings fills 7 slots: the root at 0, the included
 * title bar binding at 1, and the five id-bearing views at 2 to 6. The constructor casts these
 * into the parent's fields. The included binding is the only observed field, so the dirty flags
 * record only whole-toolbar changes and full invalidation. executeBindings clears them and
 * forwards to the toolbar's bindings.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;

public class ActivitySpecialBindingImpl extends ActivitySpecialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes custom_titlebar as slot 1, and 7 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.custom_titlebar});
        // Slot numbers must match the indices the constructor casts. For example, R.id.recycler at
        // slot 4 becomes the recycler argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnorel.app.R.id.image_top, 2);
        sViewsWithIds.put(com.obnorel.app.R.id.text_describe, 3);
        sViewsWithIds.put(com.obnorel.app.R.id.recycler, 4);
        sViewsWithIds.put(com.obnorel.app.R.id.tablayout, 5);
        sViewsWithIds.put(com.obnorel.app.R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so slots are read out of sequence: slot 2 first for
        // imageTop, then slot 1 for layoutToolbar.
        super(bindingComponent, root, 1
            , (com.obnorel.dependencies.widget.SelfadaptionImageView) bindings[2]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Registers the toolbar binding as contained in this one, where it is observed as local
        // field 0.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when its own flags are set or the toolbar binding reports pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports every id as set without storing anything, since no variable fields exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1 and returns true to request a rebind, and any other field id leaves
     * the flags alone.
     */
    private boolean onChangeLayoutToolbar(com.obnorel.app.databinding.CustomTitlebarBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the toolbar binds, so flags raised during that
        // pass survive to the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
