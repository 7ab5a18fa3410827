/*
 * Concrete binding for the news-details layout: it places the root, the content frame, the bottom
 * host frame and two included bindings into numbered slots, then hands them to the parent's
 * fields. The included title bar and bottom bar are observed fields 0 and 1, and this binding's
 * own whole-layout state is flag 0x4. Invalidating, checking for pending work, setting the
 * lifecycle owner and executing all pass through to both included bindings, so one call here
 * covers the whole screen.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obnorel.app.BR;
import com.obnorel.app.R;

/**
 * Binding for activity_news_details with no variables. It observes its included custom_titlebar and
 * news_detail_bottom, so a rebind of them reaches this binding.
 */
public class ActivityNewsDetailsBindingImpl extends ActivityNewsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 titleBar, 2 content, 3 bottomView, 4 bottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"custom_titlebar"},
            new int[] {1},
            new int[] {R.layout.custom_titlebar});
        // The bottom bar is included inside the frame in slot 3, not in the root, which is why
        // that frame is bound too.
        sIncludes.setIncludes(3,
            new String[] {"news_detail_bottom"},
            new int[] {4},
            new int[] {R.layout.news_detail_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields; the arguments follow the parent's field order (bottom, bottomView,
        // content, titleBar), not slot order.
        super(bindingComponent, root, 2
            , (NewsDetailBottomBinding) bindings[4]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (CustomTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both tagged views lose their layout tags; the root then carries this binding.
        this.mboundView0.setTag(null);
        this.bottomView.setTag(null);
        setContainedBinding(this.titleBar);
        setContainedBinding(this.bottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the own-layout flag; the included bindings are invalidated by their
                // own calls below.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bottom.hasPendingBindings()) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CustomTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeBottom((NewsDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CustomTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all, a change of everything in the child, dirties this binding;
                    // returning true reports the change as handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottom(NewsDetailBottomBinding Bottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change they raise while binding
            // marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): bottom
        flag 2 (0x4L): null
    flag mapping end*/
}
