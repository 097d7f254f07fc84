/*
 * Counts down a user-chosen duration: the user picks hours, minutes and seconds in
 * SelectDurationDialog, then starts, pauses, resumes or clears a MatchCountdown. totalMillis holds
 * the chosen duration and remainingMillis holds the point a paused countdown resumes from.
 * MatchCountdown reports back through the static entry points, which update the time text, the
 * progress ring, the play/pause icon and the running flag. initView prepares a shared SoundPlayer
 * singleton with an alarm sound for when the time runs out.
 */
package flc.ast.fragment;

import app.callback.MatchCountdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import flc.ast.R;
import flc.ast.activity.SetClockActivity;
import flc.ast.databinding.FragmentTimerBinding;
import flc.ast.utils.SoundPlayer;
import flc.ast.view.SelectDurationDialog;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class TimerFragment extends BaseNoModelFragment<FragmentTimerBinding> {

    /**
     * Static, so it stays set after this fragment is gone. It points at the same object as
     * SoundPlayer.instance.
     */
    public static SoundPlayer soundManager;

    private CountDownTimer countDownTimer;
    private static final long COUNTDOWN_INTERVAL = 1000L;
    private long totalMillis;
    /**
     * Decides whether the play button pauses or starts, and which icon updateButton shows.
     */
    private boolean isRunning = false;
    /**
     * Zero means there is no paused position, so startTimer counts from totalMillis.
     */
    private long remainingMillis = 0L;

    @Override
    public void initData() {
        mDataBinding.tvCustomSet.setText(getString(R.string.default_timer_text));
        // The default duration is one minute, which is 60,000 ms. Progress equals the maximum, so
        // the ring starts full.
        totalMillis = 1000L * 60L;
        mDataBinding.progressView.setProgressNum(1000*60);
        mDataBinding.progressView.setMaxNum(totalMillis);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        Context context = requireContext();
        SoundPlayer player;
        // Lazily create the shared sound player
        synchronized (SoundPlayer.class) {
            if (SoundPlayer.instance == null) {
                SoundPlayer.instance = new SoundPlayer(context.getApplicationContext());
            }
            player = SoundPlayer.instance;
        }
        soundManager = player;
        // The sound resource is set before setupPlayers. The stop delay is 3000 ms, which is 3 s.
        player.soundResId = R.raw.music;
        player.setupPlayers();
        soundManager.stopDelayMillis = 3000L;

        mDataBinding.ivTimerPlay.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivTimerClear.setOnClickListener(this);
        mDataBinding.tvCustomSet.setOnClickListener(this);
        mDataBinding.ivSetClock.setOnClickListener(this);
        updateButton();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_timer;
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.ivTimerStart) {
            // After a clear, totalMillis is 0, so start opens the duration picker instead of
            // counting down nothing.
            if (totalMillis <= 0) {
                showDurationDialog(false, 0);
                return;
            }
            startTimer();
            mDataBinding.llTimerStart.setVisibility(View.GONE);
            mDataBinding.llTimerRunning.setVisibility(View.VISIBLE);
            updateButton();
        } else if (id == R.id.ivTimerPlay) {
            // The same button toggles between pause and resume. A resume continues from
            // remainingMillis.
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();
        } else if (id == R.id.tvCustomSet) {
            showDurationDialog(false, 0);
        } else if (id == R.id.ivTimerClear) {
            // Returns to the start panel and zeroes both durations through cancelTimer.
            mDataBinding.llTimerStart.setVisibility(View.VISIBLE);
            mDataBinding.llTimerRunning.setVisibility(View.GONE);
            cancelTimer();
        } else if (id == R.id.ivSetClock) {
            startActivity(SetClockActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from calling back into a fragment whose views are
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public static String formatMillisToHHMMSS(long milliseconds) {
        // For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as
        // "01:02:05". Part-seconds are dropped, so 59,999 ms shows "00:00:59". Hours are not
        // capped, so 100 h shows "100:00:00".
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * remainingMillis is left as the countdown last set it, so startTimer can resume from that
     * point.
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isRunning = false;
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Zeroing totalMillis makes the next start tap open the duration picker.
        totalMillis = 0;
        remainingMillis = 0;
        mDataBinding.tvCustomSet.setText(getString(R.string.cleared_timer_text));
        mDataBinding.progressView.setProgressNum(0);
        isRunning = false;
        updateButton();
    }

    /**
     * setTimer(position) is called only when isDeleteTimer is true. Every call in this class
     * passes false.
     */
    private void showDurationDialog(boolean isDeleteTimer, int position) {
        SelectDurationDialog dialog = new SelectDurationDialog(getContext(), this::applyDuration);
        dialog.show();
        if (isDeleteTimer) {
            dialog.setTimer(position);
        }
    }

    private void applyDuration(int hours, int minutes, int seconds) {
        // A running countdown is cancelled first, so the old countdown cannot keep updating the
        // display under the new duration.
        if (isRunning) {
            cancelTimer();
        }
        // For example, 0 h, 1 min and 30 s is 90 s, which gives 90,000 ms. The long factors keep
        // large hour values from overflowing int.
        totalMillis = (hours * 3600L + minutes * 60L + seconds) * 1000L;
        mDataBinding.tvCustomSet.setText(formatMillisToHHMMSS(totalMillis));
        mDataBinding.progressView.setMaxNum(totalMillis);
        mDataBinding.progressView.setProgressNum(totalMillis);
        Log.v("TimerFragment", totalMillis + "");
        // This resets any paused position, so the next start uses the full new duration.
        remainingMillis = totalMillis ;
    }

    private void updateTimerUI(long millisUntilFinished) {
        mDataBinding.tvCustomSet.setText(formatMillisToHHMMSS(millisUntilFinished));
        mDataBinding.progressView.setProgressNum(millisUntilFinished);
    }

    private void updateButton() {
        mDataBinding.ivTimerPlay.setImageResource(isRunning ? R.drawable.bt_pause : R.drawable.bt_play);
    }

    private void handleTimerFinish() {
        isRunning = false;
        remainingMillis = 0L;
        mDataBinding.tvCustomSet.setText(getString(R.string.cleared_timer_text));
        // The alarm plays only while the fragment is visible, and the text still shows the cleared
        // state either way.
        if (isVisible()) {
            soundManager.playSound();
        }
        updateButton();
    }

    // Entry points used by MatchCountdown
    public static void stopCountdown(TimerFragment fragment) {
        // This only clears the flag and does not cancel countdownTimer.
        fragment.isRunning = false;
    }

    public static void setRemainingTime(TimerFragment fragment, long millis) {
        fragment.remainingMillis = millis;
    }

    public static void updateControls(TimerFragment fragment) {
        fragment.updateButton();
    }

    public static void updateProgress(TimerFragment fragment, long millisUntilFinished) {
        fragment.updateTimerUI(millisUntilFinished);
    }

    /**
     * MatchCountdown has already shown the completed text, emptied the ring and played the alarm,
     * so nothing is left to do here.
     */
    public static void onTimerFinished(TimerFragment fragment) {
    }

    private void startTimer() {
        // The maximum is reset to the full duration, so a resumed countdown still shows its share
        // of the whole. For example, with 60,000 ms in total, paused at 20,000 ms, the new
        // countdown runs for 20,000 ms and the ring starts one third full.
        mDataBinding.progressView.setMaxNum(totalMillis);
        countDownTimer = new MatchCountdown(0, remainingMillis > 0 ? remainingMillis : totalMillis, this).start();
        isRunning = true;
    }
}
