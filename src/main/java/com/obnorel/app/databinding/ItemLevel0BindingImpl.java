/*
 * Concrete binding for item_level_0 that finds its views through an id-to-slot table and keeps a
 * single dirty flag. The public constructor lets mapBindings walk the view tree once and fill a
 * five-slot array. Slot 0 is the root and slots 1 to 4 are the ids in sViewsWithIds. The private
 * constructor casts those slots into the base-class fields. There are no variables or observable
 * fields, so setVariable, onFieldChange and executeBindings do no view work. The flag only tells
 * hasPendingBindings whether a requested rebind has run yet.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

public class ItemLevel0BindingImpl extends ItemLevel0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the private constructor. For example,
        // R.id.recyclerview is slot 4, which becomes the recyclerview field.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public ItemLevel0BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLevel0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The root is bindings[0], exposed as parent. Its tag is cleared, then setRootTag records
        // this binding on the root so the library can find the binding again from the view.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing else is tracked. Because the constructor calls
                // this, it also replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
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
        // Reports every variableId as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
