/*
 * Connects the specials news row to its holder. mapBindings walks the inflated root and puts each
 * view whose ID appears in the static table into that ID's slot of a ten-slot array, and the
 * private constructor casts nine of them into the holder's fields. The root LinearLayout in slot 0
 * is kept privately. With no variables or expressions, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView;

/**
 * Binding for item_news_specials with no variables.
 */
public class ItemNewsSpecialsBindingImpl extends ItemNewsSpecialsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine IDs take slots 1 to 9 and the root takes slot 0, so the count passed to mapBindings
        // is 10. That count must stay one above the highest slot in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_news_specials, 1);
        sViewsWithIds.put(R.id.linear_title, 2);
        sViewsWithIds.put(R.id.special, 3);
        sViewsWithIds.put(R.id.specia_title, 4);
        sViewsWithIds.put(R.id.constraint, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.text_time_select, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemNewsSpecialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNewsSpecialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the parent constructor by position: slot 5 goes first as the
        // ConstraintLayout, and slot 1 goes last as the plain View.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CustomFourCornerRoundImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from that
        // view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
