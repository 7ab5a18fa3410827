/*
 * Concrete binding for item_pic_set with no variables or expressions. The constructor maps the
 * root and fifteen id-tagged views into a sixteen-slot array, passes the casts to the superclass
 * in its parameter order, and then invalidates. A single long field acts as the dirty flag and is
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock. It is
 * set to 1 by invalidation and reset to 0 by a binding pass.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ItemPicSetBindingImpl extends ItemPicSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 15, and slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.recycler_image, 2);
        sViewsWithIds.put(R.id.constrain_left, 3);
        sViewsWithIds.put(R.id.text_source, 4);
        sViewsWithIds.put(R.id.text_time, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.linear_like, 7);
        sViewsWithIds.put(R.id.image_like, 8);
        sViewsWithIds.put(R.id.text_like_num, 9);
        sViewsWithIds.put(R.id.linear_comment, 10);
        sViewsWithIds.put(R.id.image_comment, 11);
        sViewsWithIds.put(R.id.text_comment_num, 12);
        sViewsWithIds.put(R.id.linear_share, 13);
        sViewsWithIds.put(R.id.image_share, 14);
        sViewsWithIds.put(R.id.view_bottom, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPicSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus fifteen ids; for example R.id.recycler_image lands in
        // bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPicSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: constrainLeft is bindings[3] and recyclerImage
        // is bindings[2]. TextViews come from slots 12, 9, 4, 5 and 1, so a change to the id table
        // must be matched here. The leading 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the ConstraintLayout root. Its tag is cleared and then setRootTag ties the
        // root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag from its all-ones start value to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; hasPendingBindings treats any nonzero value as pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass here does nothing but reset the flag to 0, so hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
