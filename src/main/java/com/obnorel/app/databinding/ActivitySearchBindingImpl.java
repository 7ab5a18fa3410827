/*
 * Wraps the inflated search layout together with the binding of its included condition layout. The
 * constructor scans the tree into an 18-slot array, casts the slots into the superclass fields and
 * registers conditionLayout as a contained child. mDirtyFlags uses two bits: 0x2 means everything
 * is invalid, and 0x1 means the child reported a full change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child so the two stay in step.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.BR;
import com.obnorel.app.R;
import com.obnorel.dependencies.widget.flowlayout.FlowLayout;

/**
 * Binding for activity_search with no variables. It observes its included layout_search_condition,
 * so a rebind of it reaches this binding.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the bindings array. setIncludes records that the view in slot 17, the
        // FrameLayout, holds one layout_search_condition include, and that its binding goes into
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(17,
            new String[] {"layout_search_condition"},
            new int[] {6},
            new int[] {R.layout.layout_search_condition});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 and 7 to 16 are found by id. Slot 6 is absent here because the include
        // fills it, and slot 17 has no id entry.
        sViewsWithIds.put(R.id.linear_search, 1);
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.image_clear_search, 3);
        sViewsWithIds.put(R.id.image_sort, 4);
        sViewsWithIds.put(R.id.text_cancel, 5);
        sViewsWithIds.put(R.id.relative_search_history, 7);
        sViewsWithIds.put(R.id.image_clear_history, 8);
        sViewsWithIds.put(R.id.flowlayout, 9);
        sViewsWithIds.put(R.id.relative_search_hot, 10);
        sViewsWithIds.put(R.id.image_down, 11);
        sViewsWithIds.put(R.id.image_up, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
        sViewsWithIds.put(R.id.constrain_tab, 14);
        sViewsWithIds.put(R.id.tablayout, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange matches as id 0 for
        // conditionLayout.
        super(bindingComponent, root, 1
            , (LayoutSearchConditionBinding) bindings[6]
            , (ConstraintLayout) bindings[14]
            , (EditText) bindings[2]
            , (FlowLayout) bindings[9]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (SlidingTabLayout) bindings[15]
            , (TextView) bindings[5]
            , (ViewPager) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, the FrameLayout that holds the include carried a tag from inflation,
        // which is cleared here.
        this.framelayout.setTag(null);
        // Links the child to this binding, so a rebind request from conditionLayout is routed
        // through this one.
        setContainedBinding(this.conditionLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the all-invalid bit 0x2 and drops the child bit. The child is then
                // invalidated as well, so both report pending work until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        conditionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only after this binding's lock is released, so both locks are never held at
        // once.
        if (conditionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        conditionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConditionLayout((LayoutSearchConditionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConditionLayout(LayoutSearchConditionBinding ConditionLayout, int fieldId) {
        // Only a change to the child as a whole, BR._all, sets bit 0x1 and returns true so a
        // rebind follows. Any other field id returns false and is ignored.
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
        synchronized(this) {
            // Clears both bits first and then runs the child's pending bindings at once. A change
            // that arrives during the child's pass therefore sets a fresh flag instead of being
            // wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(conditionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conditionLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
