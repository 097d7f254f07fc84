/*
 * Wraps RecordFragment's two record tests as a Predicate: kind 0 calls filterPrimary and any other
 * kind filterSecondary, after casting the argument to MatchRecord, so other types throw.
 */
package app.callback;

import flc.ast.fragment.RecordFragment;

import bean.MatchRecord;

import java.util.function.Predicate;

public final class RecordFilter implements Predicate {
    public final int kind;

    public RecordFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object t) {
        MatchRecord record = (MatchRecord) t;
        switch (this.kind) {
            case 0:
                return RecordFragment.filterPrimary(record);
            default:
                return RecordFragment.filterSecondary(record);
        }
    }
}
