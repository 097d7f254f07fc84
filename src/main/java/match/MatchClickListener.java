/*
 * A click listener bound to one adapter and one fixed row position, which reads the record from
 * the adapter's items list at click time.
 */
package match;

import android.view.View;

import flc.ast.adapter.MatchAdapter;

/**
 * A tap on a row's card hands the row's record to the adapter's click callback.
 */
public final class MatchClickListener implements View.OnClickListener {
    public final MatchAdapter adapter;
    public final int position;

    public MatchClickListener(MatchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no callback set, the tap is ignored; otherwise the position stored at construction
        // picks the record.
        if (adapter.clickCallback != null) {
            adapter.clickCallback.accept(adapter.items.get(position));
        }
    }
}
