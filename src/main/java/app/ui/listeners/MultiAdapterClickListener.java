/*
 * One click listener class serving three kinds of click, chosen by index. 0 confirms a
 * TimePickerDialog with its two WheelViews, 1 forwards an item click to a BaseBinderAdapter, and 2
 * or any other value forwards it to a BaseProviderMultiAdapter. The three Object fields have no
 * fixed type: their meaning and required class depend entirely on index, and each case casts them.
 */
package app.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.contrarywind.view.WheelView;

import flc.ast.view.TimePickerDialog;

public final class MultiAdapterClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;
    public final Object second;
    public final Object third;

    public MultiAdapterClickListener(int index, Object dialog, Object second, Object third) {
        this.index = index;
        this.dialog = dialog;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {


        // A mismatch between index and the stored objects shows up only at click time, as a
        // ClassCastException.
        switch (index) {
            case 0: {
                TimePickerDialog.performConfirmClick((TimePickerDialog) this.dialog, (WheelView) this.second, (WheelView) this.third, view);
                break;
            }
            case 1: {
                BaseBinderAdapter.onItemViewClick((BaseViewHolder) this.dialog, (BaseBinderAdapter) this.second, (BaseItemBinder) this.third, view);
                break;
            }
            default: {
                BaseProviderMultiAdapter.onItemViewClick((BaseViewHolder) this.dialog, (BaseProviderMultiAdapter) this.second, (BaseItemProvider) this.third, view);
                break;
            }
        }

    }
}
