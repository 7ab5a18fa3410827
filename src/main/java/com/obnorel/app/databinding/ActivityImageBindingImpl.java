/*
 * Implements the image activity binding. Its constructor maps the inflated tree into an eight-slot
 * array, passes the pager, texts, back image, frame and included bottom bar up to
 * ActivityImageBinding, and registers the news_detail_bottom_night include as a contained binding.
 * The layout declares no variables, so executeBindings only clears mDirtyFlags and runs the bottom
 * bar's bindings. The flags are guarded by synchronized(this) and are set by invalidateAll and by
 * a whole-object change of the bottom bar. hasPendingBindings checks both the flags and the bottom
 * bar.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;
import com.obnorel.app.R;

public class ActivityImageBindingImpl extends ActivityImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight slots are 0 for the root, 1 for the FrameLayout holding the include, 2 for the
        // included binding, and 3 to 7 for the views with IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // This include lives inside the view at index 1 rather than the root, so that container is
        // mapped too and the bottom bar's binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"news_detail_bottom_night"},
            new int[] {2},
            new int[] {R.layout.news_detail_bottom_night});
        sViewsWithIds = new SparseIntArray();
        // These indices must match the ones the constructor reads; for example, image_back is
        // stored at 4 and passed on as bindings[4].
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.image_back, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_content, 6);
        sViewsWithIds.put(R.id.text_author_editor, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array in a single walk of root before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the bottom bar. The arguments follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.obnorel.app.databinding.NewsDetailBottomNightBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        setContainedBinding(this.bottom);
        // The frame has no entry in sViewsWithIds, so its tag is cleared just like the root's.
        this.frame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation so that the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone marks a full rebind as pending.
                mDirtyFlags = 0x2L;
        }
        // The bottom bar is invalidated as well so that both rebind together.
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state on either this binding or the bottom bar counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id reports success and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same lifecycle owner.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.obnorel.app.databinding.NewsDetailBottomNightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.obnorel.app.databinding.NewsDetailBottomNightBinding Bottom, int fieldId) {
        // Only BR._all sets flag 0, and other field ids leave the flags unchanged.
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
            // The flags are cleared before the bottom bar runs, so changes made during execution
            // mark the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): null
    flag mapping end*/
}
