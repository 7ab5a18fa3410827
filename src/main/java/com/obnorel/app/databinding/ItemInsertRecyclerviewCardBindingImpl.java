/*
 * Builds the concrete binding for item_insert_recyclerview_card: a static table places the image
 * in slot 1 and the RecyclerView in slot 2, mapBindings fills a three-slot array from the inflated
 * tree, and the root RelativeLayout takes slot 0. One dirty flag runs the rebind cycle:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ItemInsertRecyclerviewCardBindingImpl extends ItemInsertRecyclerviewCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts as -1, all bits dirty, until the constructor's invalidateAll narrows it to the one
     * bit used here.
     */
    private long mDirtyFlags = -1L;

    public ItemInsertRecyclerviewCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInsertRecyclerviewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The base class has no field for the root, so it is kept here; a root that is not a
        // RelativeLayout fails this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marks this view in the layout; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work to the library's rebind scheduling, so repeated invalidations before the
        // next frame cause one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change triggers a rebind, matching the zero local
        // field count given to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the same lock hasPendingBindings reads; no view
            // properties are set by this binding.
            mDirtyFlags = 0;
        }
    }
}
