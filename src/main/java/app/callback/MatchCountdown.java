/*
 * Counts down in one-second steps and writes the remaining time into one of six screens, picked by
 * kind: 0 is a TimerFragment, 1 to 4 are the badminton, basketball, football and pingpong score
 * activities, and any other value is the tennis one. On every callback, target is cast to that
 * screen's class, so a kind that disagrees with target throws ClassCastException at the first
 * tick. onTick stores the remaining milliseconds on the screen and shows them, while onFinish
 * shuts the screen's running state down and runs its finish hook. All of this goes through static
 * helpers of each screen class that take the instance, so this timer and the screen share that
 * instance's timing fields.
 */
package app.callback;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.BadmintonScoreActivity;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.FootballScoreActivity;
import flc.ast.activity.PingpongScoreActivity;
import flc.ast.activity.TennisScoreActivity;
import flc.ast.fragment.TimerFragment;

/**
 * As with any CountDownTimer, nothing runs until a caller invokes start(); creating the object
 * alone does nothing.
 */
public final class MatchCountdown extends CountDownTimer {
    /**
     * Selects the screen branch in onTick and onFinish; values outside 0 to 4 fall through to the
     * tennis branch rather than failing.
     */
    public final int kind;
    /**
     * Screen that receives the updates; it is held as Object and cast on each callback, so it must
     * be an instance of the class that kind names.
     */
    public final Object target;

    public MatchCountdown(int kind, long millis, Object target) {
        // millis is the total duration, ticking every 1000 ms. For example, millis = 90000 gives
        // roughly 90 onTick calls before onFinish.
        super(millis, 1000L);
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                TimerFragment timerFragment = (TimerFragment) this.target;
                // CountDownTimer does not deliver a tick at zero, so the progress bar and the
                // remaining time are cleared here rather than left at the last tick's value.
                timerFragment.mDataBinding.progressView.setProgressNum(0.0f);
                timerFragment.mDataBinding.tvCustomSet.setText(timerFragment.getString(R.string.timed_completed));
                TimerFragment.stopCountdown(timerFragment);
                TimerFragment.setRemainingTime(timerFragment, 0L);
                // Controls are refreshed only after the stored time is zeroed, so they read the
                // finished state.
                TimerFragment.updateControls(timerFragment);
                // The shared static soundManager plays only while the fragment is visible; the
                // finish hook below runs either way.
                if (timerFragment.isVisible()) {
                    TimerFragment.soundManager.playSound();
                }
                TimerFragment.onTimerFinished(timerFragment);
                return;
            case 1:
                BadmintonScoreActivity badmintonScoreActivity = (BadmintonScoreActivity) this.target;
                // Each match screen follows the same order: stop the countdown, refresh the
                // controls, run the finish hook, then pass the match-over text to ToastUtils.showShort.
                BadmintonScoreActivity.stopRunning(badmintonScoreActivity);
                BadmintonScoreActivity.updateControls(badmintonScoreActivity);
                BadmintonScoreActivity.onMatchFinished(badmintonScoreActivity);
                ToastUtils.showShort("比赛结束");
                return;
            case 2:
                BasketballScoreActivity basketballScoreActivity = (BasketballScoreActivity) this.target;
                BasketballScoreActivity.stopRunning(basketballScoreActivity);
                BasketballScoreActivity.updateControls(basketballScoreActivity);
                BasketballScoreActivity.onMatchFinished(basketballScoreActivity);
                ToastUtils.showShort("比赛结束");
                return;
            case 3:
                FootballScoreActivity footballScoreActivity = (FootballScoreActivity) this.target;
                // Football uses markStopped where the other match screens use stopRunning; the
                // rest of the order is the same.
                FootballScoreActivity.markStopped(footballScoreActivity);
                FootballScoreActivity.updateControls(footballScoreActivity);
                FootballScoreActivity.onMatchFinished(footballScoreActivity);
                ToastUtils.showShort("比赛结束");
                return;
            case 4:
                PingpongScoreActivity pingpongScoreActivity = (PingpongScoreActivity) this.target;
                PingpongScoreActivity.stopRunning(pingpongScoreActivity);
                PingpongScoreActivity.updateControls(pingpongScoreActivity);
                PingpongScoreActivity.onMatchFinished(pingpongScoreActivity);
                ToastUtils.showShort("比赛结束");
                return;
            default:
                TennisScoreActivity tennisScoreActivity = (TennisScoreActivity) this.target;
                TennisScoreActivity.stopRunning(tennisScoreActivity);
                TennisScoreActivity.updateControls(tennisScoreActivity);
                TennisScoreActivity.onMatchFinished(tennisScoreActivity);
                ToastUtils.showShort("比赛结束");
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisLeft) {
        // millisLeft is the remaining time. It is stored before the display is updated so saved
        // state and shown time agree. For example, millisLeft = 3723000 is 1 h 2 min 3 s left.
        switch (this.kind) {
            case 0:
                TimerFragment timerFragment = (TimerFragment) this.target;
                // The fragment updates its own stored time and progress, unlike the match screens
                // below, whose time text is set directly from here.
                TimerFragment.setRemainingTime(timerFragment, millisLeft);
                TimerFragment.updateProgress(timerFragment, millisLeft);
                return;
            case 1:
                BadmintonScoreActivity badmintonScoreActivity = (BadmintonScoreActivity) this.target;
                BadmintonScoreActivity.setRemainingMillis(badmintonScoreActivity, millisLeft);
                // This reaches into the activity's data binding to set tvGameTime, so the binding
                // must exist before the first tick arrives.
                badmintonScoreActivity.mDataBinding.tvGameTime.setText(BadmintonScoreActivity.formatMillisToHHMMSS(millisLeft));
                return;
            case 2:
                BasketballScoreActivity basketballScoreActivity = (BasketballScoreActivity) this.target;
                BasketballScoreActivity.setRemainingMillis(basketballScoreActivity, millisLeft);
                basketballScoreActivity.mDataBinding.tvGameTime.setText(BasketballScoreActivity.formatMillisToHHMMSS(millisLeft));
                return;
            case 3:
                FootballScoreActivity footballScoreActivity = (FootballScoreActivity) this.target;
                FootballScoreActivity.setRemainingMillis(footballScoreActivity, millisLeft);
                footballScoreActivity.mDataBinding.tvGameTime.setText(FootballScoreActivity.formatMillisToHHMMSS(millisLeft));
                return;
            case 4:
                PingpongScoreActivity pingpongScoreActivity = (PingpongScoreActivity) this.target;
                PingpongScoreActivity.setRemainingMillis(pingpongScoreActivity, millisLeft);
                pingpongScoreActivity.mDataBinding.tvGameTime.setText(PingpongScoreActivity.formatMillisToHHMMSS(millisLeft));
                return;
            default:
                TennisScoreActivity tennisScoreActivity = (TennisScoreActivity) this.target;
                TennisScoreActivity.setRemainingMillis(tennisScoreActivity, millisLeft);
                tennisScoreActivity.mDataBinding.tvGameTime.setText(TennisScoreActivity.formatMillisToHHMMSS(millisLeft));
                return;
        }
    }
}
