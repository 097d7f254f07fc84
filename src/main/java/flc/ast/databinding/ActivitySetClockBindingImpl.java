/*
 * Keeps the view references of one layout for androidx data binding, with a single dirty flag as
 * its only state. invalidateAll sets the flag and asks for a rebind, and hasPendingBindings
 * reports it. executeBindings, called during the library's rebind pass, clears the flag without
 * updating any view. setVariable accepts values without keeping them, and onFieldChange never asks
 * for a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySetClockBindingImpl extends ActivitySetClockBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static map built once when the class loads and shared by all instances. It maps view
        // ids to binding indices 1 to 14 in the order they are put.
        sViewsWithIds.put(2131296727, 1);
        sViewsWithIds.put(2131297847, 2);
        sViewsWithIds.put(2131297625, 3);
        sViewsWithIds.put(2131297819, 4);
        sViewsWithIds.put(2131296700, 5);
        sViewsWithIds.put(2131297626, 6);
        sViewsWithIds.put(2131297820, 7);
        sViewsWithIds.put(2131296701, 8);
        sViewsWithIds.put(2131297627, 9);
        sViewsWithIds.put(2131297821, 10);
        sViewsWithIds.put(2131296702, 11);
        sViewsWithIds.put(2131297628, 12);
        sViewsWithIds.put(2131297822, 13);
        sViewsWithIds.put(2131296703, 14);
    }

    /**
     * Forwards the root, five ImageViews and four StkRelativeLayouts to the superclass in the
     * declared order.
     */
    public ActivitySetClockBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            ImageView view2, ImageView view3, ImageView view4, ImageView view5, StkRelativeLayout layout,
            StkRelativeLayout layout1, StkRelativeLayout layout2, StkRelativeLayout layout3) {
        super(bindingComponent, root, view1, view2, view3, view4, view5, layout, layout1, layout2, layout3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raising the flag before requestRebind lets the scheduled pass see pending work.
                // The lock orders this against the clear in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId gets true, and the value is discarded because no field keeps it.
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
        // The pass only clears the flag. No view is written here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
