/*
 * Drives the launcher's timer tab, its alarm sound and the two screens that change them, as a new
 * user would. setUp resets the static SoundPlayer and builds a launcher. The helpers click by id
 * and idle the main looper, and idle(n) moves looper time so the countdown ticks. The shown time
 * is read from tvCustomSet and from the progress ring, whose maximum is the duration in
 * milliseconds and whose progress is the time left. chooseDuration goes through the duration
 * dialog, and start checks that the start row gives way to the running row.
 */
package flc.ast.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import flc.ast.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SetClockActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.fragment.TimerFragment;
import flc.ast.utils.SoundPlayer;
import flc.ast.view.SelectDurationDialog;
import stark.common.basic.view.CircleBarView;

/** The timer tab as a new user meets it from the launcher, with its alarm sound and settings. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // Robolectric's media shadow knows no media; a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundPlayer.instance = null; // a new process has no player yet
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private TimerFragment openTimerTab() {
        home.findViewById(R.id.tvTabTimer).performClick();
        // Returns the fragment so tests can call into it; it is found by the tag "timer".
        return (TimerFragment) home.getSupportFragmentManager().findFragmentByTag("timer");
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String time() {
        return ((TextView) home.findViewById(R.id.tvCustomSet)).getText().toString();
    }

    private CircleBarView ring() {
        return home.findViewById(R.id.progressView);
    }

    /** Taps the time, sets the pickers (the dialog preselects 0:00:30) and confirms. */
    private void chooseDuration(int h, int m, int s) {
        click(R.id.tvCustomSet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker hours = dialog.findViewById(R.id.hourPicker);
        NumberPicker minutes = dialog.findViewById(R.id.minutePicker);
        NumberPicker seconds = dialog.findViewById(R.id.secondPicker);
        assertEquals("0:0:30", hours.getValue() + ":" + minutes.getValue() + ":" + seconds.getValue());
        hours.setValue(h);
        minutes.setValue(m);
        seconds.setValue(s);
        dialog.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private void start() {
        click(R.id.ivTimerStart);
        assertEquals(View.GONE, home.findViewById(R.id.llTimerStart).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTimerRunning).getVisibility());
    }

    @Test
    public void runsToZeroThenPlaysTheAlarmAndStopsIt() {
        openTimerTab();
        assertEquals(home.getString(R.string.default_timer_text), time());
        // 30 seconds show as 00:00:30 and set the ring's maximum to 30000 ms.
        chooseDuration(0, 0, 30);
        assertEquals("00:00:30", time());
        assertEquals(30000f, ring().getMaxNum(), 0f);
        start();
        float left = ring().getProgressNum();
        idle(1);
        // One looper second takes exactly 1000 ms off the ring, and the text shows that remaining
        // time, formatted.
        assertEquals(left - 1000f, ring().getProgressNum(), 0f);
        assertEquals(TimerFragment.formatMillisToHHMMSS((long) left - 1000L), time());
        // The remaining 29 seconds reach zero: the text becomes the completed string and the ring
        // is empty.
        idle(29);
        assertEquals(home.getString(R.string.timed_completed), time());
        assertEquals(0f, ring().getProgressNum(), 0f);
        // Completion plays the music resource on the sound pool and starts the media player.
        assertTrue(shadowOf(SoundPlayer.instance.soundPool).wasResourcePlayed(R.raw.music));
        assertTrue(SoundPlayer.instance.mediaPlayer.isPlaying());
        idle(3);
        // Within three more seconds the media player has stopped.
        assertFalse(SoundPlayer.instance.mediaPlayer.isPlaying());
    }

    @Test
    public void pauseAndPlayResumeFromWhereItWas() {
        openTimerTab();
        // With no duration chosen, start runs one minute: 60 seconds less 5 is 00:00:55.
        start(); // the default minute
        idle(5);
        assertEquals("00:00:55", time());
        // ivTimerPlay pauses the count: ten paused seconds leave 00:00:55, and pressing it again
        // resumes, so one second later 54 seconds remain.
        click(R.id.ivTimerPlay);
        idle(10);
        assertEquals("00:00:55", time());
        click(R.id.ivTimerPlay);
        idle(1);
        assertEquals("00:00:54", time());
    }

    @Test
    public void clearStopsAndTheNextStartAsksForADuration() {
        openTimerTab();
        start();
        idle(3);
        click(R.id.ivTimerClear);
        idle(3);
        // Clear stops the count: three seconds later the text is the cleared string, the ring is
        // empty and the start row is back.
        assertEquals(home.getString(R.string.cleared_timer_text), time());
        assertEquals(0f, ring().getProgressNum(), 0f);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTimerStart).getVisibility());
        // After a clear, start opens the duration dialog instead of running, and the start row
        // stays shown.
        click(R.id.ivTimerStart);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectDurationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTimerStart).getVisibility());
    }

    @Test
    public void setClockMakesTheTappedSoundTheAlarm() {
        openTimerTab();
        click(R.id.ivSetClock);
        Intent next = shadowOf(home).getNextStartedActivity();
        SetClockActivity clock = Robolectric.buildActivity(SetClockActivity.class, next).setup().get();
        // Tapping the second sound's row selects it: its check shows, the first sound's check
        // hides and the row's background turns white.
        clock.findViewById(R.id.layoutSoundTwo).performClick();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.ivSelectTwo).getVisibility());
        assertEquals(View.GONE, clock.findViewById(R.id.ivSelectOne).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) clock.findViewById(R.id.layoutSoundTwo).getBackground()).getColor());
        // Tapping the check saves the choice: the toast is a plain Toast read from
        // android.R.id.message, and TimerFragment.soundManager then holds raw s6 with a 15000 ms
        // stop delay.
        clock.findViewById(R.id.ivSelectTwo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(clock.getString(R.string.time_set_success), toast.getText().toString());
        assertEquals(R.raw.s6, TimerFragment.soundManager.soundResId);
        assertEquals(15000L, TimerFragment.soundManager.stopDelayMillis);
        clock.findViewById(R.id.ivClockBack).performClick();
        assertTrue(clock.isFinishing());
    }

    @Test
    public void soundSwitchOffSilencesTheAlarm() {
        click(R.id.tvSetting);
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        setting.findViewById(R.id.swSound).performClick();
        // The read uses true as the value for a missing key, so false proves the switch wrote the
        // setting.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("pref_sound_enabled", true));
        setting.findViewById(R.id.ivBack).performClick();
        assertTrue(setting.isFinishing());

        openTimerTab();
        // With sound off, a two-second timer still completes, but the music is not played and the
        // media player does not play.
        chooseDuration(0, 0, 2);
        start();
        idle(2);
        assertEquals(home.getString(R.string.timed_completed), time());
        assertFalse(shadowOf(SoundPlayer.instance.soundPool).wasResourcePlayed(R.raw.music));
        assertFalse(SoundPlayer.instance.mediaPlayer.isPlaying());
    }

    @Test
    public void durationArithmeticAndFormatting() {
        TimerFragment timer = openTimerTab();
        chooseDuration(23, 59, 59);
        assertEquals("23:59:59", time());
        // 23:59:59 is 86399 seconds, so the ring's maximum is 86399000 ms.
        assertEquals(86399000f, ring().getMaxNum(), 0f);
        // partial seconds are dropped; hours do not wrap at a day
        assertEquals("01:02:05", TimerFragment.formatMillisToHHMMSS(3725999L));
        // 360000000 ms is 360000 s, exactly 100 hours.
        assertEquals("100:00:00", TimerFragment.formatMillisToHHMMSS(360000000L));
        // 999 ms is less than a second, so it shows as zero.
        assertEquals("00:00:00", TimerFragment.formatMillisToHHMMSS(999L));
    }
}
