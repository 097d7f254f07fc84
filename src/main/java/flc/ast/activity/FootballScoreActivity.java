/*
 * Runs a football scoreboard screen with two scores, two editable team names and a countdown clock
 * that can be started, paused, saved to a shared match history and reset. onClickCallback
 * dispatches clicks by view id. Dialogs report back through FootballScoreCallback and
 * ScoreDialogClickListener, and the countdown reaches private fields through the public static
 * entry points. updateGameState copies the fields and view texts into gameState, which is stored
 * as Gson JSON in FootballPrefs, restored in initView and written back in onDestroy. onPause and
 * onResume cancel and rebuild the timer and subtract the time spent away.
 */
package flc.ast.activity;

import bean.GameState;
import bean.MatchRecord;

import app.callback.MatchCountdown;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityFootballBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;
import flc.score.FootballScoreCallback;
import flc.score.ScoreDialogClickListener;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FootballScoreActivity extends BaseAc<ActivityFootballBinding> {
    /**
     * Home team's score, shown zero-padded in tvHomeScore.
     */
    private int score = 0;
    /**
     * Away team's score, shown in tvAwayScore.
     */
    private int blueScore = 0;
    private List<String> sessionList = new ArrayList<>();   //对话框中的类型
    private boolean isRunning = false;
    private long totalMillis;  //总时间
    private CountDownTimer countDownTimer;  //倒计时器对象
    private long remainingMillis = 0;  //剩余时间
    private static final long COUNTDOWN_INTERVAL = 1000;  //倒计时器的间隔，1000为1秒
    /**
     * Set to 1 by a successful save and back to 0 only by resetGame; the back button asks for
     * confirmation while it is 0.
     */
    private int isSave = 0;
    /**
     * Becomes 1 on the first Start click of a match and is stored as the boolean started.
     */
    private int isStart = 0;
    /**
     * Start stamp of the match, taken once on the first Start; saveRecord uses it as part of the
     * key that identifies the match in the history.
     */
    private String nowTime = "";
    private long backgroundTime = 0;  //后台时间
    private static final String GAME_STATE_KEY_FOOTBALL = "football_game_state";
    private GameState gameState;
    private boolean stateCleared = false;  //已结束的比赛保存后状态已清除，退出时不再写回

    /**
     * Unlike pauseTimer, this also drops the match length and the time left and restores the
     * default time text. That makes the Start click refuse to run until a new time is set.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        totalMillis = 0;
        remainingMillis = 0;
        mDataBinding.tvGameTime.setText(getString(R.string.game_time_default));
        isRunning = false;
        updateButton();
    }

    /**
     * Removes only the stored snapshot; fields and views stay as they are, so onDestroy writes
     * them again unless stateCleared is set.
     */
    private void clearGameState() {
        SharedPreferences prefs = getSharedPreferences("FootballPrefs", MODE_PRIVATE);
        prefs.edit().remove(GAME_STATE_KEY_FOOTBALL).apply();
    }

    /**
     * Zero or less falls back to totalMillis: with remainingMillis 0 and totalMillis 90000 the
     * full 90000 ms runs, while remainingMillis 42000 resumes from 42000. The started timer is
     * kept so pauseTimer, cancelTimer and onPause can cancel it.
     */
    private void createNewTimer(long millis) {
        countDownTimer = new MatchCountdown(3, millis > 0 ? millis : totalMillis, this).start();
    }

    // Entry points used by MatchCountdown
    public static void updateControls(FootballScoreActivity activity) {
        activity.updateButton();
    }

    /**
     * The clock ran out: it shows zero, and no time is left, so a later start runs the whole length
     * again.
     */
    public static void onMatchFinished(FootballScoreActivity activity) {
        activity.remainingMillis = 0;
        activity.mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(0));
    }

    /**
     * Only minutes and seconds are shown, and whole hours are dropped by the %3600: 90000 ms gives
     * 90 s and "01:30", while 3725000 ms gives 3725 s and "02:05".
     */
    public static String formatMillisToHHMMSS(long millis) {
        long seconds = millis / 1000;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    // Static access for the dialog and countdown callbacks
    public static void onTeamNameConfirmed(EditText input, EditText target, DialogInterface dialog, int which) {
        copyTeamName(input, target, dialog, which);
    }

    public static long getTotalMillis(FootballScoreActivity activity) {
        return activity.totalMillis;
    }

    public static void markStopped(FootballScoreActivity activity) {
        // Only the flag changes here. The timer is not cancelled, and the Start/Stop image stays
        // as it is until updateButton runs, for instance through updateControls.
        activity.isRunning = false;
    }

    private static void copyTeamName(EditText input, EditText target, DialogInterface dialog, int which) {
        // The input's text replaces the target's text; the dialog and button index are not used.
        target.setText(input.getText().toString());
    }

    public static void setRemainingMillis(FootballScoreActivity activity, long remainingMillis) {
        // pauseTimer keeps this value, so the next startTimer resumes from it, and onResume
        // subtracts the background time from it.
        activity.remainingMillis = remainingMillis;
    }

    public static void setTotalMillis(FootballScoreActivity activity, long totalMillis) {
        // Apart from restoreGameState, this is the only shown place that gives totalMillis a
        // nonzero value; cancelTimer and resetGame set it back to 0.
        activity.totalMillis = totalMillis;
    }

    public static void requestReset(FootballScoreActivity activity) {
        activity.resetGame();
    }

    public static void requestSave(FootballScoreActivity activity) {
        activity.save();
    }

    private GameState loadGameState() {
        SharedPreferences prefs = getSharedPreferences("FootballPrefs", MODE_PRIVATE);
        // A missing key yields null, and initView turns that into a fresh GameState with the
        // default team names.
        String json = prefs.getString(GAME_STATE_KEY_FOOTBALL, null);
        return json != null ? new Gson().fromJson(json, GameState.class) : null;
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // remainingMillis and totalMillis are kept, unlike in cancelTimer, so the next startTimer
        // continues from remainingMillis. The image is not refreshed here; the Start click calls
        // updateButton afterwards.
        isRunning = false;
    }

    private void resetGame() {
        score = 0;
        blueScore = 0;
        mDataBinding.tvHomeScore.setText("00");
        mDataBinding.tvAwayScore.setText("00");
        // cancelTimer already zeroes the clock fields, shows the default time and refreshes the
        // button; the lines after it repeat that and also reset the start flag, the stamp and the
        // team names.
        cancelTimer();
        mDataBinding.tvGameTime.setText(getString(R.string.game_time_default));
        isRunning = false;
        isStart = 0;
        remainingMillis = 0;
        totalMillis = 0;
        nowTime = "";
        updateButton();
        mDataBinding.etHomeName.setText(getString(R.string.a_box));
        mDataBinding.etAwayName.setText(getString(R.string.b_box));
        // The stored snapshot is removed, but stateCleared stays false, so onDestroy writes this
        // blank state back.
        clearGameState();
        isSave = 0;
    }

    private void restoreGameState() {
        if (gameState != null) {
            score = gameState.score;
            blueScore = gameState.blueScore;
            totalMillis = gameState.totalMillis;
            remainingMillis = gameState.remainingMillis;
            isRunning = gameState.running;
            isStart = gameState.started ? 1 : 0;
            nowTime = gameState.nowTime;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
            mDataBinding.etHomeName.setText(gameState.homeName);
            mDataBinding.etAwayName.setText(gameState.awayName);
            // With no length stored, the time text is left untouched. Otherwise it shows the time
            // left, or the full length when none is recorded: 0 left of 600000 shows 10:00.
            if (totalMillis > 0) {
                mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(remainingMillis > 0 ? remainingMillis : totalMillis));
            }
            updateButton();
            // A running match resumes from the stored remainingMillis, and no time spent while the
            // screen was gone is subtracted here. A running state with 0 left is not restarted.
            if (isRunning && remainingMillis > 0) {
                startTimer();
            }
        }
    }

    private void save() {
        // The match must have been started, because its start stamp in nowTime is what saveRecord
        // uses to find an existing entry.
        if (isStart == 0) {
            ToastUtils.showShort(getString(R.string.save_history_incomplete));
            return;
        }

        if (nowTime == null || nowTime.isEmpty()) {
            ToastUtils.showShort("比赛时间未正确设置");
            return;
        }

        // Scores are parsed back from the score texts, which the shown code only writes as
        // zero-padded digits, so "07" becomes 7. The status is the in-progress label while the
        // clock runs and the finished label otherwise.
        MatchRecord matchRecord = new MatchRecord(
                getString(R.string.sport_football),
                mDataBinding.etHomeName.getText().toString(),
                mDataBinding.etAwayName.getText().toString(),
                Integer.parseInt(mDataBinding.tvHomeScore.getText().toString()),
                Integer.parseInt(mDataBinding.tvAwayScore.getText().toString()),
                isRunning ? "进行中" : "已结束",
                nowTime
        );
        saveRecord(matchRecord);
        ToastUtils.showShort(getString(R.string.save_history_success));
        isSave = 1;

        // A stopped match with no time left counts as over: its snapshot is deleted, and
        // stateCleared keeps onDestroy from writing it back. A paused match keeps its snapshot and
        // can be saved again later.
        if (!isRunning && remainingMillis == 0) {
            clearGameState();
            stateCleared = true;
        }
    }

    private void saveGameState() {
        // gameState must already exist, which initView ensures; apply writes the preferences
        // asynchronously.
        updateGameState();
        SharedPreferences prefs = getSharedPreferences("FootballPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GAME_STATE_KEY_FOOTBALL, new Gson().toJson(gameState));
        editor.apply();
    }

    private void saveRecord(MatchRecord matchRecord) {
        // Records are matched on sport title plus start time. Saving the same match twice replaces
        // its entry in place, while a new match is inserted at index 0 so the newest comes first.
        List<MatchRecord> recordList = AppSpUtils.getRecordList();
        boolean isEdited = false;

        if (!recordList.isEmpty()) {
            for (int i = 0; i < recordList.size(); i++) {
                MatchRecord record = recordList.get(i);
                if (Objects.equals(record.title, matchRecord.title) &&
                        Objects.equals(record.time, matchRecord.time)) {
                    recordList.set(i, matchRecord);
                    isEdited = true;
                    break;
                }
            }
        } else {
            // An empty list is swapped for a new ArrayList before the insert below.
            recordList = new ArrayList<>();
        }

        if (!isEdited) {
            recordList.add(0, matchRecord);
        }

        AppSpUtils.saveRecordList(recordList);
    }

    private void showEditDialog(EditText teamNameEditText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改队名");

        // Editing happens in a separate field filled with the current name, so Cancel leaves the
        // team name unchanged; the null negative listener just closes the dialog.
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(teamNameEditText.getText());
        builder.setView(input);

        builder.setPositiveButton("确定",
                new ScoreDialogClickListener(input, teamNameEditText, 2));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void startTimer() {
        // The old timer is cancelled before createNewTimer replaces the reference, so it does not
        // keep counting alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        createNewTimer(remainingMillis);
        isRunning = true;
        // A match restarted after a save that cleared its state is written back on destroy again.
        stateCleared = false;
    }

    private void updateButton() {
        mDataBinding.ivStart.setImageResource(isRunning ?
                R.drawable.stop :
                R.drawable.start);
    }

    private void updateGameState() {
        // Copies the live fields and the current text of both name fields into gameState, turning
        // the 0/1 isStart into a boolean. This must run before serializing so the JSON is current.
        gameState.score = score;
        gameState.blueScore = blueScore;
        gameState.totalMillis = totalMillis;
        gameState.remainingMillis = remainingMillis;
        gameState.running = isRunning;
        gameState.started = isStart == 1;
        gameState.nowTime = nowTime;
        gameState.homeName = mDataBinding.etHomeName.getText().toString();
        gameState.awayName = mDataBinding.etAwayName.getText().toString();
    }

    @Override
    public void initView() {
        // The saved state is restored before any listener is set, so scores, names and a resumed
        // clock are in place before the first click.
        gameState = loadGameState();
        if (gameState == null) {
            gameState = new GameState();
            gameState.homeName = getString(R.string.a_box);
            gameState.awayName = getString(R.string.b_box);
        }
        restoreGameState();
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivHomeAddOne.setOnClickListener(this);
        mDataBinding.ivAwayAddOne.setOnClickListener(this);
        mDataBinding.ivHomeMinus.setOnClickListener(this);
        mDataBinding.ivAwayMinus.setOnClickListener(this);
        mDataBinding.ivSession.setOnClickListener(this);
        mDataBinding.ivTime.setOnClickListener(this);
        mDataBinding.ivReset.setOnClickListener(this);
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.ivEditHome.setOnClickListener(this);
        mDataBinding.ivEditAway.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    /**
     * LocalDateTime and DateTimeFormatter, used for the start stamp, need API level 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view.getId() == R.id.ivMore) {
            if (mDataBinding.layoutMore.getVisibility() == View.VISIBLE) {
                mDataBinding.layoutMore.setVisibility(View.GONE);
            } else {
                mDataBinding.layoutMore.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ivHomeAddOne) {
            mDataBinding.tvHomeScore.setText(String.format("%02d", ++score));
        } else if (view.getId() == R.id.ivHomeAddTwo) {
            score += 2;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (view.getId() == R.id.ivHomeAddThree) {
            score += 3;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (view.getId() == R.id.ivAwayAddOne) {
            mDataBinding.tvAwayScore.setText(String.format("%02d", ++blueScore));
        } else if (view.getId() == R.id.ivAwayAddTwo) {
            blueScore += 2;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (view.getId() == R.id.ivAwayAddThree) {
            blueScore += 3;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (view.getId() == R.id.ivHomeMinus) {
            // Decrements clamp at 0, so a score of 0 stays 0 and shows 00.
            mDataBinding.tvHomeScore.setText(String.format("%02d", score = Math.max(0, score - 1)));
        } else if (view.getId() == R.id.ivAwayMinus) {
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore = Math.max(0, blueScore - 1)));
        } else if (view.getId() == R.id.ivSession) {   //切换期数
            SessionPickerDialog sessionDialog = new SessionPickerDialog(mContext, sessionList);
            sessionDialog.setOnSessionSelectedListener(new FootballScoreCallback(this, 0));
            sessionDialog.show();
        } else if (view.getId() == R.id.ivTime) {  //设置时间
            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,
                    0, 0);
            timePickerDialog.setOnTimeSelectedListener(new FootballScoreCallback(this, 1));
            timePickerDialog.show();
        } else if (view.getId() == R.id.ivReset) {
            FinishDialog finishDialog = new FinishDialog(mContext);
            finishDialog.setOnFinishSelectedListener(new FootballScoreCallback(this, 2));
            finishDialog.show();
            finishDialog.setDialogTitle(getString(R.string.end_match_label), -1);
            finishDialog.setDialogMessage(getString(R.string.end_match_message), -1);
        } else if (view.getId() == R.id.ivFinish) {
            FinishDialog finishDialog = new FinishDialog(mContext);
            finishDialog.setOnFinishSelectedListener(new FootballScoreCallback(this, 3));
            finishDialog.show();
        } else if (view.getId() == R.id.ivEditHome) {
            showEditDialog(mDataBinding.etHomeName);
        } else if (view.getId() == R.id.ivEditAway) {
            showEditDialog(mDataBinding.etAwayName);
        } else if (view.getId() == R.id.ivStart) {
            // The default time text means no length has been set, so Start is refused until one is
            // chosen; cancelTimer and resetGame put that text back.
            if (mDataBinding.tvGameTime.getText().toString().equals(getString(R.string.game_time_default))) {
                ToastUtils.showShort(getString(R.string.please_set_time));
                return;
            }
            // Only the first start of a match stamps nowTime in yyyy-MM-dd HH:mm:ss form. Later
            // pause and resume clicks keep it, so repeated saves update the same history entry.
            if (isStart == 0) {
                isStart = 1;
                nowTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // pauseTimer and startTimer change isRunning but do not refresh the image, so
            // updateButton follows.
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();
        } else if (view.getId() == R.id.ivSave) {
            save();
        } else if (view.getId() == R.id.ivBack) {
            // The confirmation appears only for a started match that is unsaved. Because only
            // resetGame sets isSave back to 0, playing on after a save still leaves without
            // asking.
            if (isSave == 0 && isStart != 0) {
                FinishDialog finishDialog = new FinishDialog(mContext);
                finishDialog.setOnFinishSelectedListener(new FootballScoreCallback(this, 4));
                finishDialog.show();
                finishDialog.setIvConfirm(R.drawable.exit);
                finishDialog.setDialogTitle(getString(R.string.not_save_exit_label), -1);
                finishDialog.setDialogMessage(getString(R.string.not_save_exit_message), -1);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_football;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes the current fields into gameState and stores them as JSON; this relies on
        // initView having set gameState. A finished match that was saved stays cleared.
        if (!stateCleared) {
            saveGameState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause moment is recorded so onResume can subtract the time spent away. isRunning
        // stays true, which tells onResume to rebuild the countdown.
        backgroundTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // backgroundTime is 0 until the first onPause, so the first resume has nothing to subtract.
        if (isRunning && backgroundTime > 0) {
            long elapsed = System.currentTimeMillis() - backgroundTime;
            // Elapsed time is the wall-clock gap since onPause, so the clock keeps counting while
            // the screen is away. Example: 90000 ms left and 30000 ms in the background leaves
            // 60000 ms; 120000 ms away clamps to 0 and the match ends as the countdown's finish
            // ends it.
            remainingMillis = Math.max(0, remainingMillis - elapsed);
            if (remainingMillis > 0) {
                // onPause cancelled and dropped the old timer, so a new one is built for the
                // reduced time.
                createNewTimer(remainingMillis);
            } else {
                new MatchCountdown(3, 0, this).onFinish();
            }
        }
    }
}
