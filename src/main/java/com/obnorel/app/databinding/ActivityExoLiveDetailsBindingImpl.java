/*
 * Implements the exo live details binding. At construction it maps the inflated tree into an array
 * by index, passes the views up to the abstract parent, and registers the included bottom bar as a
 * contained binding. The layout declares no variables, so setVariable reports every id as handled,
 * and executeBindings only clears the dirty flags and runs the bottom bar's pending bindings.
 * mDirtyFlags is guarded by synchronized(this): invalidateAll and onFieldChange set it,
 * hasPendingBindings reads it, and each of these also consults the bottom binding.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;
import com.obnorel.app.R;

public class ActivityExoLiveDetailsBindingImpl extends ActivityExoLiveDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots are 0 for the root, 1 for the included bottom binding, and 2 to 13 for the
        // views with IDs below. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits directly under the root (index 0), and its binding is stored at index 1
        // of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"news_detail_bottom"},
            new int[] {1},
            new int[] {com.obnorel.app.R.layout.news_detail_bottom});
        // Each ID maps to the array slot where mapBindings stores the found view, and the private
        // constructor reads the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_subscribe, 2);
        sViewsWithIds.put(R.id.image_live_topic, 3);
        sViewsWithIds.put(R.id.text_subscribe, 4);
        sViewsWithIds.put(R.id.player, 5);
        sViewsWithIds.put(R.id.linear_comment_priase, 6);
        sViewsWithIds.put(R.id.text_1, 7);
        sViewsWithIds.put(R.id.text_comment_num, 8);
        sViewsWithIds.put(R.id.relative_like, 9);
        sViewsWithIds.put(R.id.text_2, 10);
        sViewsWithIds.put(R.id.text_like_num, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExoLiveDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 14-slot array from sIncludes and sViewsWithIds
        // before the private constructor takes the views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityExoLiveDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange. Each cast index must agree with sViewsWithIds; for example,
        // text_subscribe was stored at 4 and bindings[4] is passed as textSubscribe.
        super(bindingComponent, root, 1
            , (com.obnorel.app.databinding.NewsDetailBottomBinding) bindings[1]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obnorel.dependencies.widget.player.CusExoPlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Registering the bottom bar as a contained binding routes its rebind requests through
        // this binding.
        setContainedBinding(this.bottom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with flag 1 alone, which has no
                // variable behind it but is enough to make hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The bottom bar is invalidated as well so that both rebind together.
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, and so does pending work in the bottom bar.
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
        // With no layout variables, every id is reported as set and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout observes the same lifecycle.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottom binding, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.obnorel.app.databinding.NewsDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.obnorel.app.databinding.NewsDetailBottomBinding Bottom, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0. Other field ids return false and leave
        // the flags as they are.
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
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during execution sets them again and is not lost.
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
