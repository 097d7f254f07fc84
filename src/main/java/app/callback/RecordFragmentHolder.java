/*
 * Carries one RecordFragment, set once at construction in a final field.
 */
package app.callback;

import flc.ast.fragment.RecordFragment;

public final class RecordFragmentHolder {
    public final RecordFragment fragment;
    public RecordFragmentHolder(RecordFragment recordfragment)
    {
        fragment = recordfragment;
    }
}
