/*
 * Binds the toolbar list layout, whose root LinearLayout holds an included custom_titlebar layout
 * as a nested binding, plus a SmartRefreshLayout and a RecyclerView. mapBindings fills a four-slot
 * array from the static tables, and the private constructor hands those slots to the superclass
 * fields. A bit mask in mDirtyFlags records what must be rebound, and changes reported by the
 * nested title bar set a bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the nested binding as well.
 */
package com.obnorel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.BR;
import com.obnorel.app.R;

public class LayoutToolbarListBindingImpl extends LayoutToolbarListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 the included title bar, and 2 and 3 the views found by ID
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Tells mapBindings that the view in slot 0 holds an include of custom_titlebar whose binding
    // belongs in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"custom_titlebar"},
        new int[] {1},
        new int[] {R.layout.custom_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public LayoutToolbarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 lets the nested title bar binding be observed as local field 0,
    // which onFieldChange handles.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (com.obnorel.app.databinding.CustomTitlebarBinding) bindings[1]
      );
    this.linearlayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the all-invalid bit; the title bar bit 0x1 is set only by onChangeTitleBar.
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
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are clear.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.obnorel.app.databinding.CustomTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.obnorel.app.databinding.CustomTitlebarBinding TitleBar, int fieldId) {
    // Only a change reported for every field of the title bar marks it dirty; any other field ID
    // is ignored and returns false.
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
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings after this binding's flags are cleared, so the nested
    // layout updates in the same pass.
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable ID as accepted without storing the value.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
