/*
 * Lets rows be dragged to reorder them but never swiped, and keeps positions 0 to 4 locked.
 * getMovementFlags decides which rows may start a drag, allowing four directions in a grid and
 * only up and down otherwise. onMove then refuses drops into the locked block and hands accepted
 * moves to CustomColumnAdapter.onItemMove, so the list and the view change together.
 */
package com.obnorel.app.columns.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.app.columns.adapter.CustomColumnAdapter;

public class DragItemHelperCallBack extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With another adapter only the first five rows are locked; with CustomColumnAdapter every
        // row is locked unless edit mode is on, and the first five stay locked even then.
        if (viewHolder.getLayoutPosition() <= 4 && !(adapter instanceof CustomColumnAdapter)) {
            return 0;
        } else if (adapter instanceof CustomColumnAdapter && (!((CustomColumnAdapter) adapter).getCanEdit() || viewHolder.getLayoutPosition() <= 4)) {
            return 0;
        }
        int dragFlag;
        // A grid needs left and right too, since a neighbouring cell may sit beside the dragged
        // one rather than above or below it.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 如果是GridView
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 都不需要设置滑动
        int slideFlags = 0;
        return makeMovementFlags(dragFlag, slideFlags);
    }

    /**
     * Nothing to do here: the swipe flags are 0, so no swipe can start.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        // Both ends are checked, so row 7 dropped onto row 3 is refused and the locked block can
        // be neither entered nor reordered.
        if (fromPosition <= 4) return false;
        final int toPosition = target.getAdapterPosition();
        if (toPosition <= 4) return false;
        if (recyclerView.getAdapter() instanceof CustomColumnAdapter) {
            CustomColumnAdapter adapter = ((CustomColumnAdapter) recyclerView.getAdapter());
            adapter.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}
