/*
 * Plays each score screen through its own buttons and dialogs after opening it from the launcher,
 * and each test starts with no stored records. Basketball has its own test because its end and
 * finish buttons behave differently from the other four screens'. Football, badminton, pingpong
 * and tennis share playSibling, which they call with only their sport index and the title string
 * their saved record must carry.
 */
package flc.ast.score;

import static flc.ast.score.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bean.MatchRecord;
import flc.ast.R;

/** Each score screen, opened from the launcher and played through its own buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {
    @Before
    public void setUp() {
        fresh();
    }

    @Test
    public void basketball() {
        Activity a = open(0).get();
        // Home gets 1 + 2 + 3 - 1 = 5 and away 1 + 2 + 3 = 6; the home foul button is pressed once
        // and the away one twice.
        click(a, R.id.ivHomeAddOne, R.id.ivHomeAddTwo, R.id.ivHomeAddThree, R.id.ivHomeMinus,
                R.id.ivAwayAddOne, R.id.ivAwayAddTwo, R.id.ivAwayAddThree, R.id.btnIncreaseViolate,
                R.id.btnIncreaseViolate1, R.id.btnIncreaseViolate1);
        assertEquals("05", text(a, R.id.tvHomeScore));
        assertEquals("06", text(a, R.id.tvAwayScore));
        assertEquals("1", text(a, R.id.tvHomeFoul));
        assertEquals("2", text(a, R.id.tvAwayFoul));
        rename(a, R.id.ivEditAway, "Bulls");
        assertEquals("Bulls", text(a, R.id.etAwayName));

        session(a);
        assertEquals("10:00", text(a, R.id.tvGameTime));
        // The time dialog replaces the session's 10:00: minute-wheel item 1 and second-wheel item
        // 30 give 01:30.
        click(a, R.id.ivTime);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.minutePicker)).setCurrentItem(1);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.secondPicker)).setCurrentItem(30);
        press(R.id.ivConfirm);
        assertEquals("01:30", text(a, R.id.tvGameTime));
        click(a, R.id.ivStart);
        seconds(2);
        // After two seconds of looper time the countdown shows 01:28.
        assertEquals("01:28", text(a, R.id.tvGameTime));

        // Its finish button saves only; its end button resets without saving.
        click(a, R.id.ivReset);
        assertEquals(a.getString(R.string.end_match_label), dialogText(R.id.tvDialogTitle));
        press(R.id.ivConfirm);
        // The newest record holds the renamed away team, the scores and fouls, and the status
        // string of a match saved while still going.
        MatchRecord saved = records().get(0);
        assertEquals(a.getString(R.string.sport_basketball), saved.title);
        assertEquals("Bulls", saved.away);
        assertEquals(5, saved.homeScore);
        assertEquals(2, saved.awayFouls);
        assertEquals("进行中", saved.status);
        click(a, R.id.ivFinish);
        press(R.id.ivConfirm);
        // Finishing resets the scores, the fouls, the clock and the away name to their defaults
        // and stores nothing, so the record count stays 1.
        assertEquals("00", text(a, R.id.tvHomeScore));
        assertEquals("0", text(a, R.id.tvAwayFoul));
        assertEquals(a.getString(R.string.game_time_default), text(a, R.id.tvGameTime));
        assertEquals(a.getString(R.string.b_box), text(a, R.id.etAwayName));
        assertEquals(1, records().size());

        // Leaving a started, unsaved match asks first, then leaves without saving.
        session(a);
        click(a, R.id.ivStart, R.id.ivBack);
        assertEquals(a.getString(R.string.not_save_exit_label), dialogText(R.id.tvDialogTitle));
        press(R.id.ivConfirm);
        assertTrue(a.isFinishing());
        // Confirming the leave dialog closes the screen and saves nothing.
        assertEquals(1, records().size());
    }

    @Test
    public void football() {
        playSibling(1, R.string.sport_football);
    }

    @Test
    public void badminton() {
        playSibling(2, R.string.game_type_badminton);
    }

    @Test
    public void pingpong() {
        playSibling(3, R.string.sport_pingpong);
    }

    @Test
    public void tennis() {
        playSibling(4, R.string.tennis);
    }

    /** The four screens whose dialogs all go through their *ScoreCallback. */
    private static void playSibling(int sport, int title) {
        Activity a = open(sport).get();
        // Home gets three points less one, which is 2; away gets 1.
        click(a, R.id.ivHomeAddOne, R.id.ivHomeAddOne, R.id.ivHomeAddOne, R.id.ivHomeMinus, R.id.ivAwayAddOne);
        assertEquals("02", text(a, R.id.tvHomeScore));
        assertEquals("01", text(a, R.id.tvAwayScore));
        rename(a, R.id.ivEditHome, "Lions");
        assertEquals("Lions", text(a, R.id.etHomeName));

        click(a, R.id.ivTime);
        press(R.id.ivConfirm);
        // Confirming the time dialog with its wheels untouched shows this toast; session() then
        // sets the 10:00 that the clock shows.
        assertEquals("0分0秒", toast());
        session(a);
        assertEquals("10:00", text(a, R.id.tvGameTime));
        click(a, R.id.ivStart);
        seconds(3);
        click(a, R.id.ivStart);
        seconds(5);
        // Three running seconds, then five paused ones: 10:00 less 3 seconds is 09:57.
        assertEquals("09:57", text(a, R.id.tvGameTime));
        click(a, R.id.ivSave);
        assertEquals(a.getString(R.string.save_history_success), toast());
        MatchRecord saved = records().get(0);
        assertEquals(a.getString(title), saved.title);
        assertEquals("Lions", saved.home);
        assertEquals(2, saved.homeScore);
        assertEquals(1, saved.awayScore);
        // The stored time has the form yyyy-MM-dd HH:mm:ss, seconds included.
        assertTrue(saved.time, saved.time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Reset (mode 2) saves the match again, then clears the screen.
        click(a, R.id.ivReset);
        assertEquals(a.getString(R.string.end_match_label), dialogText(R.id.tvDialogTitle));
        press(R.id.ivConfirm);
        assertEquals("比赛已重置", toast());
        assertEquals("00", text(a, R.id.tvHomeScore));
        assertEquals(a.getString(R.string.game_time_default), text(a, R.id.tvGameTime));
        assertEquals(a.getString(R.string.a_box), text(a, R.id.etHomeName));
        // The reset save has the same start time as the earlier save, so it replaces that record
        // and the count stays 1.
        assertEquals(1, records().size());

        // Finish (mode 3) saves and clears; leave (mode 4) saves and closes the screen.
        session(a);
        click(a, R.id.ivStart, R.id.ivFinish);
        press(R.id.ivConfirm);
        // A new session is started, finished and confirmed: the screen saves the match, clears
        // itself and shows this toast.
        assertEquals("比赛已结束并保存", toast());
        session(a);
        click(a, R.id.ivStart, R.id.ivAwayAddOne, R.id.ivBack);
        assertEquals(a.getString(R.string.not_save_exit_label), dialogText(R.id.tvDialogTitle));
        press(R.id.ivConfirm);
        assertTrue(a.isFinishing());
        // The leave save is the newest record and holds the away point added after the previous
        // clear.
        assertEquals(1, records().get(0).awayScore);
    }
}
