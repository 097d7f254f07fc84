/*
 * One click listener class serves two unrelated buttons, chosen by kind. Because owner and source
 * are typed Object and only cast inside onClick, a wrong pairing fails with a ClassCastException
 * at click time rather than at construction.
 */
package match;

import android.view.View;

import com.contrarywind.view.WheelView;

import flc.ast.adapter.MatchAdapter;
import flc.ast.view.SessionPickerDialog;

/**
 * Kind 0: a row's delete button hands the row's position and record to the adapter's swipe
 * callback. Kind 1: the session picker's OK button confirms the wheel's choice.
 */
public final class SessionConfirmClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object source;

    public SessionConfirmClickAdapter(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MatchAdapter adapter = (MatchAdapter) owner;
            // The holder's current position is read at click time, not saved at bind time, so the
            // delete acts on the row as it stands now; -1 means no position, and the click does
            // nothing.
            int position = ((MatchViewHolder) source).getAdapterPosition();
            if (adapter.swipeCallback != null && position != -1) {
                adapter.swipeCallback.accept(position, adapter.items.get(position));
            }
        } else {
            // Any kind other than 0 goes here, passing on the dialog, its wheel and the clicked
            // view.
            SessionPickerDialog.performConfirmClick((SessionPickerDialog) owner, (WheelView) source, view);
        }
    }
}
