/*
 * Keeps one layout's view references for androidx data binding, with a dirty flag as its only
 * state. invalidateAll raises the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it in the library's pass without writing to any view. setVariable keeps
 * no value, and onFieldChange never asks for a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static table built once at class load and shared by all instances. It maps view ids to
        // binding indices 1 to 8 in the order they are put.
        sViewsWithIds.put(2131296520, 1);
        sViewsWithIds.put(2131297816, 2);
        sViewsWithIds.put(2131297832, 3);
        sViewsWithIds.put(2131297829, 4);
        sViewsWithIds.put(2131297616, 5);
        sViewsWithIds.put(2131297445, 6);
        sViewsWithIds.put(2131297723, 7);
        sViewsWithIds.put(2131296521, 8);
    }

    /**
     * Passes the root and eight views to the superclass unchanged: two Stk containers, a
     * LinearLayout, a RecyclerView, an ImageView and three TextViews.
     */
    public FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container container1, LinearLayout layout, RecyclerView view1, ImageView view2, TextView view3,
            TextView view4, TextView view5) {
        super(bindingComponent, root, container, container1, layout, view1, view2, view3, view4, view5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is raised before requestRebind so the scheduled pass finds work. The
                // lock orders this write against the clear in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId is answered true, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass only resets the flag. No view is written here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
