/*
 * Adapts a list of strings to WheelAdapter, so a wheel reads its count, items and indexes straight
 * from the list that was passed in.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Shows a list of strings on a WheelView. The length argument is not used.
 */
public class ListWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;

    public ListWheelAdapter(List<String> items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        // An index outside 0 to size minus 1 gives an empty string rather than throwing.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(String o) {
        return items.indexOf(o);
    }
}
