/*
 * Robolectric tests for the about list and the layout id table. The first test puts the
 * AboutItemProvider under test into a real RecyclerView, forces a measure and layout pass, and
 * reads each bound row. The second checks that a LayoutIds key resolves to the resource with the
 * matching name.
 */
package about.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.LayoutIds;

import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutItemProviderTest {

    @Test
    public void bindsTitlesAndHidesTheDividerOfTheLastItemOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AboutItem> items = new ArrayList<>(List.of(new AboutItem("Privacy"), new AboutItem("Terms"), new AboutItem("Version")));
        DefAboutItemAdapter adapter = new DefAboutItemAdapter(items);
        // The provider is given the same adapter it is registered on.
        adapter.addItemProvider(new AboutItemProvider(adapter));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Without an exact measure and layout, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(items.get(i).getTitle(), ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
            // Only index 2, the last of three rows, expects an invisible divider.
            assertEquals(i == 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.v_divider).getVisibility());
        }
    }

    @Test
    public void layoutIdsNameLayoutsThatExistAtTheirIds() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Keys end in a _0 suffix that the resource name lacks, and the cast expects Integer
        // values in the map.
        int id = (Integer) LayoutIds.layoutIds.get("layout/layout_common_no_data_0");
        // The id is checked against both the runtime resource name and the R constant.
        assertEquals("layout_common_no_data", app.getResources().getResourceEntryName(id));
        assertEquals(R.layout.layout_common_no_data, id);
    }
}
