/*
 * Holds one layout's view references for androidx data binding, and keeps a dirty flag as its only
 * state. invalidateAll raises the flag and requests a rebind, and executeBindings clears it in the
 * library's pass without writing to any view. setVariable drops its value, and onFieldChange never
 * requests a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityRecordDetailBindingImpl extends ActivityRecordDetailBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static table filled once at class load. It maps view ids to binding indices 1 to 10 in
        // the order they are put.
        sViewsWithIds.put(2131296704, 1);
        sViewsWithIds.put(2131297847, 2);
        sViewsWithIds.put(2131297840, 3);
        sViewsWithIds.put(2131297841, 4);
        sViewsWithIds.put(2131297835, 5);
        sViewsWithIds.put(2131297836, 6);
        sViewsWithIds.put(2131297451, 7);
        sViewsWithIds.put(2131297848, 8);
        sViewsWithIds.put(2131297849, 9);
        sViewsWithIds.put(2131297844, 10);
    }

    /**
     * Passes the root and ten views (one ImageView, one LinearLayout and eight TextViews) to the
     * superclass unchanged.
     */
    public ActivityRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            LinearLayout layout, TextView view2, TextView view3, TextView view4, TextView view5, TextView view6,
            TextView view7, TextView view8, TextView view9) {
        super(bindingComponent, root, view1, layout, view2, view3, view4, view5, view6, view7, view8, view9);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind so the scheduled pass finds work. The lock
                // orders this write against the clear in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the library that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flag is the whole pass, because no view is written here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
