/*
 * Builds LayoutAllColumnListBinding from an inflated view and keeps the included title bar binding
 * in step with it. The constructor maps views into five slots and wraps the included layout in
 * slot 1. It then links the title binding and sets the root tag. Dirty flags record whether a
 * rebind is due: bit 0x1 is set when the title reports change 0, and bit 0x2 is set by
 * invalidateAll. executeBindings clears the flags and runs any pending bindings on the title.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class LayoutAllColumnListBindingImpl extends LayoutAllColumnListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; slot 0, the root LinearLayout, includes custom_titlebar, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {R.layout.custom_titlebar});
        // Maps the remaining ids to slots 2 to 4; the constructor casts them in that same order,
        // so the two must stay aligned.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_parent, 2);
        sViewsWithIds.put(R.id.tablayout_nomal, 3);
        sViewsWithIds.put(R.id.viewpager_nomal, 4);
    }

    public LayoutAllColumnListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-element array by slot number,
        // which the private constructor then casts to field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAllColumnListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the title binding is watched as local field 0, which is the
        // id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root view's tag is cleared once the view has been located and stored in flFragment.
        this.flFragment.setTag(null);
        // Registers title as a child binding of this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // then bind all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after this call only the 0x2 bit is pending until
                // the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts, so this can return true even when
        // mDirtyFlags is 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding follows the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.obnorel.app.databinding.CustomTitlebarBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Change id 0 on the title marks bit 0x1; any other id returns false and
                        // leaves the flags unchanged.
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
            // Cleared under the lock before the title rebinds, so a change reported during the
            // rebind sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
