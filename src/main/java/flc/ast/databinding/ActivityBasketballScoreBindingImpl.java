package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding that only tracks a dirty flag; executeBindings sets no view values.
 */
public class ActivityBasketballScoreBindingImpl extends ActivityBasketballScoreBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to indices 1 to 32, each id once. Extra ids are inserted at 9, 10, 20, 21
        // and 29 to 32, so shared ids get different indices than in the badminton table. For
        // example, 2131296733 is 11 here but 9 there.
        sViewsWithIds.put(2131297631, 1);
        sViewsWithIds.put(2131296704, 2);
        sViewsWithIds.put(2131296721, 3);
        sViewsWithIds.put(2131297446, 4);
        sViewsWithIds.put(2131297845, 5);
        sViewsWithIds.put(2131296731, 6);
        sViewsWithIds.put(2131297629, 7);
        sViewsWithIds.put(2131296692, 8);
        sViewsWithIds.put(2131296693, 9);
        sViewsWithIds.put(2131296694, 10);
        sViewsWithIds.put(2131296733, 11);
        sViewsWithIds.put(2131296517, 12);
        sViewsWithIds.put(2131296724, 13);
        sViewsWithIds.put(2131297834, 14);
        sViewsWithIds.put(2131296518, 15);
        sViewsWithIds.put(2131296725, 16);
        sViewsWithIds.put(2131297837, 17);
        sViewsWithIds.put(2131297440, 18);
        sViewsWithIds.put(2131296695, 19);
        sViewsWithIds.put(2131296696, 20);
        sViewsWithIds.put(2131296697, 21);
        sViewsWithIds.put(2131296734, 22);
        sViewsWithIds.put(2131296723, 23);
        sViewsWithIds.put(2131297447, 24);
        sViewsWithIds.put(2131296722, 25);
        sViewsWithIds.put(2131296720, 26);
        sViewsWithIds.put(2131296711, 27);
        sViewsWithIds.put(2131296719, 28);
        sViewsWithIds.put(2131296736, 29);
        sViewsWithIds.put(2131297850, 30);
        sViewsWithIds.put(2131297851, 31);
        sViewsWithIds.put(2131296737, 32);
    }

    public ActivityBasketballScoreBindingImpl(DataBindingComponent bindingComponent, View root, EditText text,
            EditText text1, ImageView view1, ImageView view2, ImageView view3, ImageView view4, ImageView view5,
            ImageView view6, ImageView view7, ImageView view8, ImageView view9, ImageView view10, ImageView view11,
            ImageView view12, ImageView view13, ImageView view14, ImageView view15, ImageView view16,
            ImageView view17, ImageView view18, ImageView view19, ImageView view20, LinearLayout layout,
            TextView view21, TextView view22, TextView view23, TextView view24, TextView view25) {
        super(bindingComponent, root, text, text1, view1, view2, view3, view4, view5, view6, view7, view8, view9,
                view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, layout,
                view21, view22, view23, view24, view25);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole flag word with bit 0 instead of ORing it in.
                mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same monitor as the writers, so a concurrent invalidateAll or executeBindings
        // is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variableId by returning true, but keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, meaning a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; no views are touched.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
