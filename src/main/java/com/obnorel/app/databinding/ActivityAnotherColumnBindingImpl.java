/*
 * Concrete binding for the another-column layout. The static tables put the root at slot 0, the
 * title bar include at slot 1 and the seven views with ids at slots 2 to 8. mapBindings fills a
 * nine-slot array in one walk of the tree, and the constructor casts each slot into the matching
 * field. With no layout variables, its only state is mDirtyFlags, and each of invalidation,
 * pending checks, the lifecycle owner and execution also goes to the title bar binding.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;
import com.obnorel.app.R;

public class ActivityAnotherColumnBindingImpl extends ActivityAnotherColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root, the include and seven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits in slot 0, the root, and takes slot 1 with the custom_titlebar layout.
        sIncludes.setIncludes(0, new String[]{"custom_titlebar"}, new int[]{1},
                new int[]{R.layout.custom_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
        sViewsWithIds.put(R.id.bg_view, 5);
        sViewsWithIds.put(R.id.linearlayout, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAnotherColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAnotherColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 covers titleBar, which onFieldChange sees as local field id 0; bindings[5] is
        // bgView, bindings[8] the ViewPager, and so on per the tables.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.HorizontalScrollView) bindings[3]
                , (CustomTitlebarBinding) bindings[1]
                , (android.view.View) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last, once titleBar is set, so the first pass covers the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 records a full invalidation; 0x1 is set when the title bar reports a change, and
            // either bit makes hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked as well, since it can be pending while this binding's flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so both observe on one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(CustomTitlebarBinding TitleBar, int fieldId) {
        // Dirty only when the whole title bar binding changed (BR._all); a single-property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so any change during the include's execution leaves a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is kept, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
