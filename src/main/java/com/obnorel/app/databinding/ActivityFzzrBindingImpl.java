/*
 * Concrete activity_fzzr binding: two static tables tell mapBindings which slot of a nine-entry
 * array each view lands in, and the private constructor casts those slots into the parent's
 * fields. The layout declares no variables, so the dirty flags track only the included title bar
 * (0x1) and a general invalidation (0x2). invalidateAll schedules a rebind, and executeBindings
 * clears the flags and forwards to the title bar binding.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFzzrBindingImpl extends ActivityFzzrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included title bar, 2 to 8 the views listed in
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include at root slot 0 uses layout custom_titlebar, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.custom_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnorel.app.R.id.image, 2);
        sViewsWithIds.put(com.obnorel.app.R.id.framelayout, 3);
        sViewsWithIds.put(com.obnorel.app.R.id.bg_view, 4);
        sViewsWithIds.put(com.obnorel.app.R.id.linearlayout, 5);
        sViewsWithIds.put(com.obnorel.app.R.id.view, 6);
        sViewsWithIds.put(com.obnorel.app.R.id.frame_fragment, 7);
        sViewsWithIds.put(com.obnorel.app.R.id.viewpager, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFzzrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a nine-element array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFzzrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the title bar binding; onFieldChange handles that index.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registers titleBar as contained, so it is rebound as part of this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first binding pass; until then hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set here; the title bar is marked separately by its own
                // invalidateAll.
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
        // Pending work in the included binding counts as pending for this one too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so nothing is stored and every id reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included binding observes with it as well.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the title bar dirty; returning true asks the base class for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before running, so a change during execution marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
