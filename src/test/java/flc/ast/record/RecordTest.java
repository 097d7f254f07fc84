/*
 * Drives the records tab of HomeActivity and RecordDetailActivity with records saved through
 * AppSpUtils before each launch. launch resets the static RecordFragment.list, saves the records
 * and builds the activity, so what shows comes from storage alone. Rows are read through the
 * layout manager, so only laid-out rows reach row and titles; the fixed 360 by 800 dp screen keeps
 * all test rows on screen. The last test checks RecordMatcher and RecordFilter directly.
 */
package flc.ast.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.RecordFilter;
import app.callback.RecordMatcher;
import bean.MatchRecord;
import flc.ast.R;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.fragment.RecordFragment;
import flc.ast.utils.AppSpUtils;

/** The records tab and the record detail screen, as a new user meets them from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RecordTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private static MatchRecord record(String title, String status, String time) {
        // Every record shares the teams, the 21 to 19 score and the fouls 3 and 5, so tests tell
        // records apart by title, status and time.
        MatchRecord r = new MatchRecord(title, "红队", "蓝队", 21, 19, status, time);
        r.homeFouls = 3;
        r.awayFouls = 5;
        return r;
    }

    // As the score screens store them: the newest first.
    private final MatchRecord tennis = record("网球", "进行中", "2026-12-16 10:00:00");
    private final MatchRecord basketball = record("篮球", "已结束", "2026-12-16 09:00:00");
    private final MatchRecord badminton = record("羽毛球", "进行中", "2026-12-16 08:00:00");

    private void launch(MatchRecord... stored) {
        // Without this reset, the static list would carry the previous test's records into this
        // launch.
        RecordFragment.list = new ArrayList<>(); // a new process
        AppSpUtils.saveRecordList(new ArrayList<>(Arrays.asList(stored)));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Idling runs anything posted during setup before the tests read the list.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return home.findViewById(R.id.rvRecord);
    }

    private View row(int i) {
        // Returns null for a position that is not laid out.
        return list().getLayoutManager().findViewByPosition(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Joins the shown titles of all adapter positions with spaces, for example "网球 篮球" for two
     * rows.
     */
    private String titles() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            sb.append(text(row(i), R.id.tvType)).append(' ');
        }
        return sb.toString().trim();
    }

    private void tab(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private boolean looksSelected(int id) {
        View tab = home.findViewById(id);
        // A tab counts as selected when its background was inflated from bg_round17; the
        // unselected ones are expected to use another drawable.
        return shadowOf(tab.getBackground()).getCreatedFromResId() == R.drawable.bg_round17;
    }

    /** Swipes row i to the left, as a finger would, and taps its delete button. */
    private Dialog swipeAndDelete(int i) {
        View row = row(i);
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down 10 px from the right edge and moves to 10 px from the left, a swipe
        // of nearly the row's width, which must reveal deleteView.
        float[] xs = {row.getWidth() - 10f, 10f, 10f};
        for (int k = 0; k < 3; k++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[k], xs[k], y, 0));
        }
        View delete = row.findViewById(R.id.deleteView);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        // The confirm dialog is taken as the latest dialog shown after the click.
        return ShadowDialog.getLatestDialog();
    }

    private Intent tapRow(int i) {
        row(i).findViewById(R.id.contentView).performClick();
        // Returns the intent the tap started, or null if it started none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void listShowsNewestFirstAndTabsFilterIt() {
        // With nothing stored, the empty view shows and the list is gone.
        launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        launch(tennis, basketball, badminton);
        assertEquals(View.GONE, home.findViewById(R.id.llEmpty).getVisibility());
        assertEquals("网球 篮球 羽毛球", titles());
        View first = row(0);
        // A row shows the left team, both scores, the right team, the status in tvWinner and the
        // time.
        assertEquals("红队 21 19 蓝队 进行中 2026-12-16 10:00:00", text(first, R.id.tvLeftName) + " "
                + text(first, R.id.tvLeftScore) + " " + text(first, R.id.tvRightScore) + " "
                + text(first, R.id.tvRightName) + " " + text(first, R.id.tvWinner) + " " + text(first, R.id.tvTime));
        // Each row's icon follows its sport title.
        int[] icons = {R.drawable.ic_record_tennis, R.drawable.ic_record_basketball, R.drawable.ic_record_badminton};
        for (int i = 0; i < 3; i++) {
            ImageView icon = row(i).findViewById(R.id.ivType);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertTrue(looksSelected(R.id.tvTabAll));

        tab(R.id.tvTabInProgress);
        assertEquals("网球 羽毛球", titles());
        tab(R.id.tvTabFinished);
        assertEquals("篮球", titles());
        assertTrue(looksSelected(R.id.tvTabFinished));
        assertFalse(looksSelected(R.id.tvTabAll) || looksSelected(R.id.tvTabInProgress));

        // Leaving (the detail screen opens over the launcher) and coming back keeps the filter.
        tapRow(0);
        // Running the lifecycle back to resume, as returning from the detail screen does, must
        // keep the finished-only filter and its selected look.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("篮球", titles());
        assertTrue(looksSelected(R.id.tvTabFinished));

        // tvCompute starts BasketballScoreActivity.
        home.findViewById(R.id.tvCompute).performClick();
        assertEquals(BasketballScoreActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyOnOk() {
        launch(tennis, basketball);
        // Row 1 is the basketball record; cancelling closes the dialog and keeps both the row and
        // the stored record.
        Dialog confirm = swipeAndDelete(1);
        confirm.findViewById(R.id.ivCancel).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals("网球 篮球", titles());
        assertEquals(2, AppSpUtils.getRecordList().size());

        // Confirming removes the row and the stored record, leaving only tennis.
        swipeAndDelete(1).findViewById(R.id.ivConfirm).performClick();
        idle();
        assertEquals("网球", titles());
        List<MatchRecord> stored = AppSpUtils.getRecordList();
        assertEquals(1, stored.size());
        assertEquals("网球", stored.get(0).title);

        // Deleting the last record empties storage and swaps the list for the empty view.
        swipeAndDelete(0).findViewById(R.id.ivConfirm).performClick();
        idle();
        assertTrue(AppSpUtils.getRecordList().isEmpty());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void recordsRemovedElsewhereShowTheEmptyViewAndNoStaleRows() {
        launch(tennis);
        // Storage is emptied without the activity knowing; resuming must read it again rather than
        // keep the old row.
        AppSpUtils.saveRecordList(new ArrayList<>());
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llEmpty).getVisibility());
        // Selecting All again must not bring the removed row back from an in-memory copy.
        tab(R.id.tvTabAll);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void detailShowsTheTappedMatch() {
        launch(tennis, basketball);
        // Tapping row 1 opens the basketball record, whose title shows bare.
        Activity detail = Robolectric.buildActivity(RecordDetailActivity.class, tapRow(1)).setup().get();
        View d = detail.findViewById(android.R.id.content);
        assertEquals("篮球", text(d, R.id.tvTitle));
        assertEquals("红队 蓝队 21 19 2026-12-16 09:00:00", text(d, R.id.tvHomeName) + " "
                + text(d, R.id.tvAwayName) + " " + text(d, R.id.tvDetailHomeScore) + " "
                + text(d, R.id.tvDetailAwayScore) + " " + text(d, R.id.tvStartTime));
        // The timeout fields show the fouls, 3 and 5, each followed by "次".
        assertEquals("3次 5次", text(d, R.id.tvHomeTimeouts) + " " + text(d, R.id.tvAwayTimeouts));
        detail.findViewById(R.id.ivBack).performClick();
        assertTrue(detail.isFinishing());

        // For tennis the title gains the title_suffix string and the timeouts layout is invisible.
        detail = Robolectric.buildActivity(RecordDetailActivity.class, tapRow(0)).setup().get();
        d = detail.findViewById(android.R.id.content);
        assertEquals("网球" + detail.getString(R.string.title_suffix), text(d, R.id.tvTitle));
        assertEquals("2026-12-16 10:00:00", text(d, R.id.tvStartTime));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layoutTimeouts).getVisibility());
    }

    @Test
    public void deleteMatchesSportAndStartTimeAndTabsMatchStatus() {
        // A matcher built from a record with 1 compares title and time and ignores status: a
        // finished tennis record at the same time matches, another sport or another time does not,
        // and null is rejected.
        RecordMatcher deletes = new RecordMatcher(tennis, 1);
        assertTrue(deletes.test(record("网球", "已结束", tennis.time)));
        assertFalse(deletes.test(record("篮球", "进行中", tennis.time)));
        assertFalse(deletes.test(record("网球", "进行中", basketball.time)));
        assertFalse(deletes.test(null));

        // RecordFilter 0 keeps in-progress records and 1 keeps finished ones; a RecordMatcher
        // built from a status string with 0 keeps records with that status.
        assertTrue(new RecordFilter(0).test(tennis));
        assertFalse(new RecordFilter(0).test(basketball));
        assertTrue(new RecordFilter(1).test(basketball));
        assertFalse(new RecordFilter(1).test(tennis));
        assertTrue(new RecordMatcher("已结束", 0).test(basketball));
        assertFalse(new RecordMatcher("已结束", 0).test(tennis));
    }
}
