/*
 * Holds one layout's view references for androidx data binding, with a single dirty flag as its
 * only state. invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports
 * it. executeBindings, run during the library's rebind pass, resets it without writing to any
 * view. setVariable accepts every value without keeping it, and onFieldChange never requests a
 * rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityFootballBindingImpl extends ActivityFootballBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static map filled once when the class loads and shared by all instances. It maps view
        // ids to binding indices 1 to 24 in the order they are put.
        sViewsWithIds.put(2131297631, 1);
        sViewsWithIds.put(2131296704, 2);
        sViewsWithIds.put(2131296721, 3);
        sViewsWithIds.put(2131297446, 4);
        sViewsWithIds.put(2131297845, 5);
        sViewsWithIds.put(2131296731, 6);
        sViewsWithIds.put(2131297629, 7);
        sViewsWithIds.put(2131296692, 8);
        sViewsWithIds.put(2131296733, 9);
        sViewsWithIds.put(2131296517, 10);
        sViewsWithIds.put(2131296724, 11);
        sViewsWithIds.put(2131297834, 12);
        sViewsWithIds.put(2131296518, 13);
        sViewsWithIds.put(2131296725, 14);
        sViewsWithIds.put(2131297837, 15);
        sViewsWithIds.put(2131297440, 16);
        sViewsWithIds.put(2131296695, 17);
        sViewsWithIds.put(2131296734, 18);
        sViewsWithIds.put(2131296723, 19);
        sViewsWithIds.put(2131297447, 20);
        sViewsWithIds.put(2131296722, 21);
        sViewsWithIds.put(2131296720, 22);
        sViewsWithIds.put(2131296711, 23);
        sViewsWithIds.put(2131296719, 24);
    }

    /**
     * Passes the root and twenty views straight to the superclass: two EditTexts, fourteen
     * ImageViews, one LinearLayout and three TextViews. No view is kept in this class.
     */
    public ActivityFootballBindingImpl(DataBindingComponent bindingComponent, View root, EditText text,
            EditText text1, ImageView view1, ImageView view2, ImageView view3, ImageView view4, ImageView view5,
            ImageView view6, ImageView view7, ImageView view8, ImageView view9, ImageView view10, ImageView view11,
            ImageView view12, ImageView view13, ImageView view14, LinearLayout layout, TextView view15,
            TextView view16, TextView view17) {
        super(bindingComponent, root, text, text1, view1, view2, view3, view4, view5, view6, view7, view8, view9,
                view10, view11, view12, view13, view14, layout, view15, view16, view17);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind lets the scheduled pass find work to do.
                // The lock orders this write against the reset in executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending. After executeBindings the flag is 0 and
            // the answer is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId gets true, and the value is dropped because no field here stores it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the library that no change in an observed field calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The reset is the entire pass. No view is written, so rebinding only marks the binding
        // clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
