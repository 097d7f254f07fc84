/*
 * Runs MultiClickListener, whose index picks what a click does to its target, and
 * MultiAdapterClickListener, which forwards a row click to a binder or provider. Each test builds
 * the target in a usable state, calls onClick on a plain view and checks the side effect: a
 * pay-result log line, a finished activity, a dismissed dialog, a load-more retry, a permission
 * re-request, or a recorded item with its position.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutActivity;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VendorClickBranchesTest {
    private Activity activity;
    private View view;
    private final List<Object> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
    }

    /**
     * A new listener per click, so the index alone decides which branch runs; the target's type
     * must fit what that index expects.
     */
    private static void click(Object target, int index, View view) {
        new MultiClickListener(target, index).onClick(view);
    }

    /**
     * Measuring and laying out at a fixed 1080 by 1920 makes the adapter bind rows, so
     * findViewHolderForAdapterPosition returns a holder instead of null.
     */
    private <A extends RecyclerView.Adapter<?>> RecyclerView laidOut(A adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void payBranchIsAnsweredUnpaid() {
        ShadowLog.clear();
        click(activity, 2, view);
        // Index 2 on a plain activity logs an unpaid result of kind 0 under the tag PayResult.
        assertEquals("kind 0: unpaid", ShadowLog.getLogsForTag("PayResult").get(0).msg);
    }

    @Test
    public void closeBranchesFinishTheirActivityOrDismissTheirDialog() {
        BaseNoModelWebViewActivity web = Robolectric.buildActivity(BaseNoModelWebViewActivity.class).setup().get();
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        DefExitAppDialog exit = new DefExitAppDialog(activity);
        StkMinorProtector minor = new StkMinorProtector(activity);
        // The dialogs are shown first, so isShowing being false afterwards proves the clicks
        // dismissed them.
        exit.show();
        minor.show();
        // Indexes 5, 6, 7 and 9 each close a different target type: the web activity, the exit
        // dialog, the minor protector and the about activity.
        click(web, 5, view);
        click(exit, 6, view);
        click(minor, 7, view);
        click(about, 9, view);
        assertTrue(web.isFinishing() && about.isFinishing());
        assertFalse(exit.isShowing() || minor.isShowing());
    }

    @Test
    public void loadMoreClickRetriesOnlyAfterAFailure() {
        BaseLoadMoreModule module = new BaseLoadMoreModule();
        module.onLoadMore = () -> clicked.add("load");
        // The click before any failure does nothing; of the two clicks after loadFailed is set,
        // only one calls onLoadMore.
        click(module, 4, view);
        module.loadFailed = true;
        click(module, 4, view);
        click(module, 4, view);
        assertEquals(List.of("load"), clicked);
    }

    @Test
    public void permissionClickAsksAgain() {
        // Index 8 calls the ShouldRequest with true, asking for the permission again.
        click((ShouldRequest) clicked::add, 8, view);
        assertEquals(List.of(true), clicked);
    }

    @Test
    public void binderAdapterClickReachesTheBinderWithItemAndPosition() {
        BaseItemBinder binder = new BaseItemBinder() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new FrameLayout(parent.getContext()));
            }

            @Override
            public void convert(BaseViewHolder holder, Object item) {
            }

            @Override
            public void onClick(BaseViewHolder holder, View v, Object item, int position) {
                clicked.add(item + "@" + position);
            }
        };
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        // The binder is registered for String items, so both rows "a" and "b" use it.
        adapter.addItemBinder(String.class, binder);
        adapter.data.addAll(List.of("a", "b"));
        BaseViewHolder holder = (BaseViewHolder) laidOut(adapter).findViewHolderForAdapterPosition(1);
        // Index 1 sends the click to the binder's onClick with the holder's item and adapter
        // position, here "b" at 1.
        new MultiAdapterClickListener(1, holder, adapter, binder).onClick(holder.itemView);
        assertEquals(List.of("b@1"), clicked);
    }

    @Test
    public void providerAdapterClickReachesTheProviderForAnyOtherIndex() {
        // The adapter holds one AboutItem, so position 0 is the "Terms" row.
        DefAboutItemAdapter adapter = new DefAboutItemAdapter(new ArrayList<>(List.of(new AboutItem("Terms"))));
        BaseItemProvider provider = new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return 2131494001;
            }

            @Override
            public void convert(BaseViewHolder holder, Object item) {
            }

            @Override
            public void onClick(BaseViewHolder holder, View v, Object item, int position) {
                clicked.add(((AboutItem) item).getTitle() + "@" + position);
            }
        };
        adapter.addItemProvider(provider);
        BaseViewHolder holder = (BaseViewHolder) laidOut(adapter).findViewHolderForAdapterPosition(0);
        // Index 7 sends the click to the provider's onClick instead of a binder.
        new MultiAdapterClickListener(7, holder, adapter, provider).onClick(holder.itemView);
        assertEquals(List.of("Terms@0"), clicked);
    }
}
