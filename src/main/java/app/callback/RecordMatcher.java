/*
 * Tests MatchRecord objects in one of two ways picked by kind: kind 0 hands the String value and
 * the record to RecordFragment.matchesFilter, and any other kind matches against a MatchRecord
 * value.
 */
package app.callback;

import flc.ast.fragment.RecordFragment;

import bean.MatchRecord;

import java.io.Serializable;
import java.util.Objects;
import java.util.function.Predicate;

public final class RecordMatcher implements Predicate {
    public final int kind;
    public final Serializable value;

    public RecordMatcher(Serializable value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object t) {
        switch (this.kind) {
            case 0:
                return RecordFragment.matchesFilter((String) this.value, (MatchRecord) t);
            default:
                MatchRecord record = (MatchRecord) t;
                // A null record never matches, and Objects.equals lets two null titles or times
                // count as equal.
                if (record != null) {
                    MatchRecord expected = (MatchRecord) this.value;
                    String name = expected.title;
                    if (Objects.equals(record.title, name) && Objects.equals(record.time, expected.time)) {
                        return true;
                    }
                }
                return false;
        }
    }
}
