/*
 * Holds the view references of one layout for androidx data binding, keeping one dirty flag as its
 * only state. invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports
 * it. executeBindings, run during the library's rebind pass, clears the flag without writing to
 * any view. setVariable stores nothing, and onFieldChange never requests a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentTimerBindingImpl extends FragmentTimerBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static map filled once when the class loads and shared by all instances. It maps view
        // ids to binding indices 1 to 10 in the order they are put.
        sViewsWithIds.put(2131296729, 1);
        sViewsWithIds.put(2131296520, 2);
        sViewsWithIds.put(2131296418, 3);
        sViewsWithIds.put(2131297846, 4);
        sViewsWithIds.put(2131297448, 5);
        sViewsWithIds.put(2131296731, 6);
        sViewsWithIds.put(2131297449, 7);
        sViewsWithIds.put(2131296732, 8);
        sViewsWithIds.put(2131296715, 9);
        sViewsWithIds.put(2131296521, 10);
    }

    /**
     * Forwards the root and ten views to the superclass in the declared order: a CircleBarView,
     * two Stk containers, four ImageViews, two LinearLayouts and a TextView.
     */
    public FragmentTimerBindingImpl(DataBindingComponent bindingComponent, View root, CircleBarView view1,
            StkEvent1Container container, StkEvent5Container container1, ImageView view2, ImageView view3,
            ImageView view4, ImageView view5, LinearLayout layout, LinearLayout layout1, TextView view6) {
        super(bindingComponent, root, view1, container, container1, view2, view3, view4, view5, layout, layout1,
                view6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means the scheduled pass sees pending
                // work. The lock orders this write against the clear in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and discards the value, since no field here holds it.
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
        // Clearing the flag is the whole pass, because no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
