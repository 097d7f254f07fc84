/*
 * A swipe listener for one row that updates the adapter's shared selectedPosition, where -1 means
 * no row is open.
 */
package match;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import flc.ast.adapter.MatchAdapter;

/**
 * Keeps the adapter's selectedPosition on the row that is swiped open, so that only one row is
 * open at a time: opening a row closes the one that was open before.
 */
public final class MatchSwipeListener implements SwipeRevealLayout.SwipeListener {
    public final MatchAdapter adapter;
    public final int position;

    public MatchSwipeListener(MatchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onOpened(SwipeRevealLayout view) {
        // The old value is read before it is overwritten so the row that was open can be
        // refreshed; for example, with row 2 open and row 5 opening, selectedPosition becomes 5
        // and row 2 is notified to rebind.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previous != -1 && previous != position) {
            adapter.notifyItemChanged(previous);
        }
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
        // Clears only when this row is the selected one, so a close from a row already replaced
        // leaves the newer selection intact.
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        }
    }

    /**
     * Drag progress is ignored; only the fully open and fully closed states change the selection.
     */
    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {
    }
}
