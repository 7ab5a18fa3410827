/*
 * Implements the column management binding by placing the layout's views into slots and wiring the
 * included title bar in as a child binding. mapBindings fills seven slots: slot 0 is the root,
 * slot 1 is the title bar binding, and slots 2 to 6 are the heading, edit label, first recycler,
 * more label and second recycler. The constructor passes these slots in superclass field order. A
 * dirty-flag word, locked on this, tracks pending work. invalidateAll and title bar changes set
 * bits, hasPendingBindings also asks the title bar, and executeBindings clears the bits and then
 * rebinds the title bar.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LayoutColumnManageBindingImpl extends LayoutColumnManageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include is registered on the root at slot 0 and lands in slot 1, and
        // the five id-bearing views take slots 2 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"custom_titlebar"},
                new int[]{1},
                new int[]{com.obnorel.app.R.layout.custom_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnorel.app.R.id.text_my_column, 2);
        sViewsWithIds.put(com.obnorel.app.R.id.text_edit, 3);
        sViewsWithIds.put(com.obnorel.app.R.id.recycler_1, 4);
        sViewsWithIds.put(com.obnorel.app.R.id.more, 5);
        sViewsWithIds.put(com.obnorel.app.R.id.recycler_2, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutColumnManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array returned by mapBindings is unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutColumnManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not read in order. more comes from slot 5 and recycler2 from slot 6,
        // because the arguments follow the field order while the slots follow the id table.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar, so the title bar's rebind requests
        // come here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Queues the first bind after all fields have been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with bit 1. Being nonzero, it keeps a bind
            // pending.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the title bar has unbound changes, since this binding's
        // executeBindings runs them.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed. Other ids return false.
                return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Property id 0 sets bit 0, and returning true requests a rebind. Other
                    // property ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the work means a change arriving mid-pass sets fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        // The only binding performed is the title bar's own.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
