/*
 * Checks the rules shared by the five score activities, each reached from the launcher through the
 * Screens helpers. A sport index from 0 to 4 picks the matching entry of Screens.BUTTONS and
 * Screens.TYPES. Every test starts from an empty record list, because setUp calls fresh(). Time
 * moves only when a test idles Robolectric's paused main looper, so countdowns tick only inside
 * seconds(). The tests cover when a save replaces a record and when it adds one, what survives
 * recreation, a countdown running out while shown or while paused, and a start refused before a
 * session length is picked.
 */
package flc.ast.score;

import static flc.ast.score.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import bean.MatchRecord;
import flc.ast.R;
import flc.ast.activity.HomeActivity;
import flc.ast.adapter.MatchAdapter;

/** The rules all five score screens rest on, each tried on every screen where the screen has its own copy. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {
    @Before
    public void setUp() {
        fresh();
    }

    @Test
    public void saveReplacesTheSameMatchAndPutsANewOneFirst() throws InterruptedException {
        // The launcher is built here and kept so its Records tab can be checked at the end; open()
        // builds its own separate launcher for each screen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity a = open(3).get();
        session(a);
        // Two saves of one match leave one record: the second save, made after the home point,
        // replaces the first, so the count is 1 and the home score is 1.
        click(a, R.id.ivStart, R.id.ivSave, R.id.ivHomeAddOne, R.id.ivSave);
        assertEquals(1, records().size());
        assertEquals(1, records().get(0).homeScore);
        // A record's time is its match start time; it is kept here to find this record again at
        // the end of the list.
        String firstStart = records().get(0).time;

        // The start time keeps its seconds, so a match started a second later is a new record.
        click(a, R.id.ivFinish);
        press(R.id.ivConfirm);
        // A real sleep is needed because, without the instrumentation the paused-away test adds,
        // these activities read the real wall clock; 1100 ms puts the next start at least one
        // second later.
        Thread.sleep(1100);
        session(a);
        // The later start time makes this save a second record, with away score 1.
        click(a, R.id.ivStart, R.id.ivAwayAddOne, R.id.ivSave);
        Activity tennis = open(4).get();
        session(tennis);
        // The tennis save is made last, so it is the newest record and sits at index 0.
        click(tennis, R.id.ivStart, R.id.ivSave);
        List<MatchRecord> stored = records();
        // Newest first: tennis, then the second match with its away point, then the first match
        // whose start time was kept.
        assertEquals(3, stored.size());
        assertEquals(tennis.getString(R.string.tennis), stored.get(0).title);
        assertEquals(1, stored.get(1).awayScore);
        assertEquals(firstStart, stored.get(2).time);

        // Back on the launcher, the Records tab lists them, newest first.
        RecyclerView list = home.pause().resume().get().findViewById(R.id.rvRecord);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // The adapter's first item is the newest stored record, the tennis match.
        assertEquals(stored.get(0).time, ((MatchAdapter) list.getAdapter()).items.get(0).time);
    }

    @Test
    public void stateSurvivesTheScreenBeingCreatedAgain() {
        for (int sport = 0; sport < 5; sport++) {
            ActivityController<Activity> screen = open(sport);
            Activity a = screen.get();
            // One home point and two away points show as the zero-padded "01" and "02".
            click(a, R.id.ivHomeAddOne, R.id.ivAwayAddOne, R.id.ivAwayAddOne);
            // Only the basketball screen, index 0, has foul buttons.
            if (sport == 0) {
                click(a, R.id.btnIncreaseViolate);
            }
            rename(a, R.id.ivEditHome, "Crew");
            session(a);
            click(a, R.id.ivStart);
            seconds(2);
            // The start button's icon while the clock runs; it is compared after recreation to
            // show the clock is still running.
            int running = image(a, R.id.ivStart);

            a = screen.recreate().get();
            assertEquals("01", text(a, R.id.tvHomeScore));
            assertEquals("02", text(a, R.id.tvAwayScore));
            assertEquals("Crew", text(a, R.id.etHomeName));
            if (sport == 0) {
                assertEquals("1", text(a, R.id.tvHomeFoul));
            }
            assertEquals(running, image(a, R.id.ivStart));
            String clock = text(a, R.id.tvGameTime);
            // Two seconds off 10:00 gives 09:58; one more second is allowed around the recreation.
            assertTrue(clock, clock.equals("09:58") || clock.equals("09:57"));
            seconds(2);
            // The clock keeps counting on the recreated screen.
            assertNotEquals(clock, text(a, R.id.tvGameTime));

            click(a, R.id.ivStart);
            clock = text(a, R.id.tvGameTime);
            a = screen.recreate().get();
            seconds(2);
            // A paused clock stays paused across recreation: two seconds later the time is
            // unchanged.
            assertEquals(clock, text(a, R.id.tvGameTime));
            click(a, R.id.ivBack);
            // A started, unsaved match makes back ask first; the dialog is left open and the loop
            // moves on to the next sport.
            assertEquals(a.getString(R.string.not_save_exit_label), dialogText(R.id.tvDialogTitle));
        }
    }

    @Test
    @Config(instrumentedPackages = "flc.ast.activity") // their System.currentTimeMillis() follows the test's clock
    public void aClockThatRunsOutWhileAwayEndsTheMatchAndItsSaveOpensFresh() {
        for (int sport = 0; sport < 5; sport++) {
            ActivityController<Activity> screen = open(sport);
            Activity a = screen.get();
            session(a);
            int stopped = image(a, R.id.ivStart);
            click(a, R.id.ivHomeAddOne, R.id.ivStart);
            seconds(2);
            // Two seconds have run, so 600 more seconds while paused take the 10-minute length
            // past zero; the instrumented currentTimeMillis lets the screen see this on resume.
            screen.pause();
            seconds(600);
            screen.resume();
            // On resume the screen finds the time used up, ends the match with this toast and
            // shows the stopped icon again.
            assertEquals("比赛结束", toast());
            assertEquals(stopped, image(a, R.id.ivStart));
            assertEquals("00:00", text(a, R.id.tvGameTime));
            click(a, R.id.ivSave);
            // The saved record carries the finished status string, unlike the status that
            // basketball's mid-match save stores.
            assertEquals("已结束", records().get(0).status);

            // The saved, finished match is cleared: the screen opens on a new match next time.
            screen.pause().stop().destroy();
            // The finished match was saved and this screen destroyed, so a new screen opens with
            // zero scores and the default time, and back closes it without a dialog.
            a = open(sport).get();
            assertEquals("00", text(a, R.id.tvHomeScore));
            assertEquals(a.getString(R.string.game_time_default), text(a, R.id.tvGameTime));
            click(a, R.id.ivBack);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void startIsRefusedWhileNoLengthIsSet() {
        for (int sport = 0; sport < 5; sport++) {
            Activity a = open(sport).get();
            int stopped = image(a, R.id.ivStart);
            // With no session picked, start is refused: two seconds later the clock and the icon
            // are unchanged.
            click(a, R.id.ivStart);
            assertEquals(a.getString(R.string.please_set_time), toast());
            seconds(2);
            assertEquals(a.getString(R.string.game_time_default), text(a, R.id.tvGameTime));
            assertEquals(stopped, image(a, R.id.ivStart));
            click(a, R.id.ivBack);
            // Nothing was started, so back finishes the screen at once.
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void countdownStopsAtZeroAndALaterStartRunsTheWholeLength() {
        for (int sport = 0; sport < 5; sport++) {
            Activity a = open(sport).get();
            session(a);
            int stopped = image(a, R.id.ivStart);
            click(a, R.id.ivStart);
            assertNotEquals(stopped, image(a, R.id.ivStart));
            // The full 600 seconds of the picked session run the clock to zero, which ends the
            // match.
            seconds(600);
            assertEquals("比赛结束", toast());
            assertEquals(stopped, image(a, R.id.ivStart));
            assertEquals("00:00", text(a, R.id.tvGameTime));
            seconds(5);
            // Five more seconds leave it at 00:00: the countdown does not go below zero.
            assertEquals("00:00", text(a, R.id.tvGameTime));

            click(a, R.id.ivStart);
            // Starting again reloads the whole picked length, and the next second is counted down
            // from it.
            assertEquals("10:00", text(a, R.id.tvGameTime));
            seconds(1);
            assertEquals("09:59", text(a, R.id.tvGameTime));
        }
    }
}
