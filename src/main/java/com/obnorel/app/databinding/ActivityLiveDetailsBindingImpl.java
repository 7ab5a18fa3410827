/*
 * Binds the live-details layout. Construction maps the inflated view tree into a 14-slot array,
 * casts the slots into the inherited view fields and attaches the included bottom bar as a nested
 * binding. mDirtyFlags is read and written under this binding's lock and records pending work.
 * invalidateAll and the nested binding's change callback set its bits, and executeBindings clears
 * them before forwarding to the nested binding.
 */
package com.obnorel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.R;

public class ActivityLiveDetailsBindingImpl extends ActivityLiveDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included bottom layout and slots 2 to 13 the views with
        // ids below, matching the count of 14 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"news_detail_bottom"},
            new int[] {1},
            new int[] {R.layout.news_detail_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fixes a slot; the player view, for example, lands in slot 5 and is cast to
        // AliyunVodPlayerView.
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
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLiveDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLiveDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the bottom binding at id 0; arguments follow
        // the superclass parameter order, so slot numbers jump (1, 3, 6, 2, ...).
        super(bindingComponent, root, 1
            , (com.obnorel.app.databinding.NewsDetailBottomBinding) bindings[1]
            , (com.obnorel.dependencies.widget.CustomFourCornerRoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mingtai.aliyunplayer.widget.AliyunVodPlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used while mapping is cleared, and setRootTag below stores this binding on the
        // root so binding the same view again finds it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.bottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, apart from bit 0x1, which marks a bottom change;
                // the bottom binding is invalidated too, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The layout declares no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.obnorel.app.databinding.NewsDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.obnorel.app.databinding.NewsDetailBottomBinding Bottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 from the bottom binding sets bit 0x1; other ids return
                        // false and leave the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so executing only clears the flags and lets the bottom
        // binding run its own pending work.
        executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
