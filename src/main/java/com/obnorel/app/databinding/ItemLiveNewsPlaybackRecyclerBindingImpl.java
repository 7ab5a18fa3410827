/*
 * Binds item_live_news_playback_recycler: a LinearLayout root holding a title LinearLayout, a
 * RecyclerView and a View, with no variables. Construction maps the four views, hands three to the
 * superclass, keeps the root as mboundView0, attaches itself and calls invalidateAll. The only
 * later state is mDirtyFlags under synchronized(this), so rebinding never touches these views.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.R;

/**
 * Binding for item_live_news_playback_recycler with no variables.
 */
public class ItemLiveNewsPlaybackRecyclerBindingImpl extends ItemLiveNewsPlaybackRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_title, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        // Three ID slots plus the root at 0 make the array size 4.
        sViewsWithIds.put(R.id.view_live_back, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemLiveNewsPlaybackRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiveNewsPlaybackRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the arguments run in slot order 1, 2, 3, each cast to the type the superclass
        // expects.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flag rather than OR-ing into it, so any earlier value,
                // including the all-ones initializer, becomes exactly 1.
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
            // Clearing to 0 is all a bind does, and it makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
