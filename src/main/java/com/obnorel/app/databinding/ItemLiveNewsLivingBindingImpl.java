/*
 * Concrete binding for item_live_news_living that maps its views into a nine-slot array and tracks
 * one dirty flag. mapBindings walks the tree once. Slot 0 is the LinearLayout root, kept privately
 * as mboundView0, and slots 1 to 8 follow sViewsWithIds. The private constructor casts the slots
 * into the base-class fields. With no variables or observable fields, setVariable, onFieldChange
 * and executeBindings touch no views, and the flag only records whether a requested rebind is
 * still pending.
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

public class ItemLiveNewsLivingBindingImpl extends ItemLiveNewsLivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices must match the slot reads in the private constructor. For example, R.id.text is
        // slot 6 and becomes the text argument, while R.id.text_title is slot 4 and becomes
        // textTitle.
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.layout_item_normal, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_time, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.text_personal, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLiveNewsLivingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root slot plus the eight ids in sViewsWithIds. Adding an id needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveNewsLivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomFourCornerRoundImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // The root has no public field in the base class, so it is held here. The cast fails if
        // the layout root stops being a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so the library
        // can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit replaces the all-ones initial value, because the constructor
                // calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag. The result is true from construction until the first executeBindings.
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
            // Nothing is bound to any view, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
