/*
 * Keeps the view references of one layout for androidx data binding, and tracks only whether a
 * rebind is pending. invalidateAll sets a dirty flag and asks the library to rebind.
 * hasPendingBindings reads that flag, and executeBindings clears it when the library's pass runs,
 * without touching any view. setVariable accepts every id without storing anything, and
 * onFieldChange never triggers a rebind, so the flag changes only through invalidateAll and
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityBasketballScoreBindingImpl extends ActivityBasketballScoreBinding  {

    // view ids mapped to binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A static table, built once at class load and shared by every instance. It holds 32
        // entries keyed by view id, mapping to binding indices 1 through 32 in put order.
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

    /**
     * Forwards the root and twenty-eight views to the superclass in the declared order: two
     * EditTexts, twenty ImageViews, one LinearLayout and five TextViews. The argument order must
     * match the superclass constructor, because views of the same type could be swapped without
     * any compile error.
     */
    public ActivityBasketballScoreBindingImpl(DataBindingComponent bindingComponent, View root, EditText etHomeName,
            EditText etAwayName, ImageView ivHomeAddOne, ImageView ivHomeAddTwo, ImageView ivHomeAddThree,
            ImageView ivAwayAddOne, ImageView ivAwayAddTwo, ImageView ivAwayAddThree, ImageView ivBack,
            ImageView ivFinish, ImageView ivReset, ImageView ivTime, ImageView ivSave, ImageView ivSession,
            ImageView ivMore, ImageView ivEditHome, ImageView ivEditAway, ImageView ivStart, ImageView ivHomeMinus,
            ImageView ivAwayMinus, ImageView btnIncreaseViolate, ImageView btnIncreaseViolate1, LinearLayout layoutMore,
            TextView tvHomeScore, TextView tvAwayScore, TextView tvGameTime, TextView tvHomeFoul, TextView tvAwayFoul) {
        super(bindingComponent, root, etHomeName, etAwayName, ivHomeAddOne, ivHomeAddTwo, ivHomeAddThree,
                ivAwayAddOne, ivAwayAddTwo, ivAwayAddThree, ivBack, ivFinish, ivReset, ivTime, ivSave, ivSession,
                ivMore, ivEditHome, ivEditAway, ivStart, ivHomeMinus, ivAwayMinus, btnIncreaseViolate,
                btnIncreaseViolate1, layoutMore, tvHomeScore, tvAwayScore, tvGameTime, tvHomeFoul, tvAwayFoul);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raising the flag before requestRebind means the scheduled pass sees pending
                // work. The lock keeps this write and the clear in executeBindings from
                // interleaving.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The read happens under the same lock as the
            // writes, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId and discards the value, since no field in this class
        // holds it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false result tells the library that a change in an observed field never requires a
        // rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting the flag to 0 is all the pass does. Afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
