/*
 * Static lookup from a layout key string to its resource id, holding one entry.
 */
package app.layout;

import flc.ast.R;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/layout_common_no_data_0", R.layout.layout_common_no_data);
    }
}
