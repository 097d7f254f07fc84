/*
 * Runs a badminton scoreboard: home and away scores, editable team names and a countdown clock,
 * all driven by taps routed through onClickCallback. Live values sit in fields and are copied into
 * a GameState, which is stored as JSON in SharedPreferences from onDestroy. initView reloads that
 * state and restarts a clock that was running. onPause stops the countdown and onResume deducts
 * the time spent away. Saving writes a MatchRecord into the list kept by AppSpUtils, keyed by
 * title and start time. A saved match whose clock has stopped with no time left also has its
 * stored state removed.
 */
package flc.ast.activity;

import bean.GameState;
import bean.MatchRecord;

import app.callback.MatchCountdown;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityBadmintonScoreBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;
import flc.score.BadmintonScoreCallback;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 羽毛球记分器
 */
public class BadmintonScoreActivity extends BaseAc<ActivityBadmintonScoreBinding> {

    private int score = 0; // 主队得分
    private int blueScore = 0; // 客队得分
    /**
     * Handed to SessionPickerDialog each time the session picker opens.
     */
    private List<String> sessionList = new ArrayList<>();
    /**
     * Holds the active countdown, or null after a pause, onPause or cancel. startTimer cancels any
     * previous countdown before replacing it.
     */
    private CountDownTimer countDownTimer;
    private long totalMillis; // 预设总时间
    /**
     * Zero means no partial run is stored, so the next start uses totalMillis.
     */
    private long remainingMillis = 0; // 实际剩余时间
    private static final long COUNTDOWN_INTERVAL = 1000;
    /**
     * True while the clock counts down. It stays true across onPause so that onResume can catch
     * up, and it picks the start or pause image in updateButton.
     */
    private boolean isRunning = false;
    /**
     * Becomes 1 after a record is saved and returns to 0 on reset. Together with isStart it
     * decides whether Back asks for confirmation before leaving.
     */
    private int isSave = 0;
    /**
     * Becomes 1 on the first start press and is stored as a boolean in GameState. Both save and
     * the exit prompt require it.
     */
    private int isStart = 0;
    /**
     * Start timestamp in the form "yyyy-MM-dd HH:mm:ss", empty until the first start. It becomes
     * the record time that saveRecord matches on.
     */
    private String nowTime = "";
    private GameState gameState;
    /**
     * Key of the JSON-encoded GameState inside the "BadmintonPrefs" preferences file.
     */
    private static final String GAME_STATE_KEY_BADMINTON = "badminton_game_state";
    /**
     * Set when saving a finished match clears the stored state, so onDestroy does not write it back.
     */
    private boolean stateCleared = false;
    /**
     * Wall-clock time stamped in onPause, which onResume subtracts from the current time.
     */
    private long backgroundTime = 0;

    /**
     * Dispatches by view id. Score buttons add 1, 2 or 3, or subtract 1 clamped at 0, and redraw
     * the score as two digits, so 7 shows "07". The API 26 requirement matches the java.time
     * LocalDateTime used for the start stamp.
     */
    @Override
    @RequiresApi(
        api = 26
    )
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.ivTiaoZheng) {
            if (mDataBinding.layoutMore.getVisibility() == View.VISIBLE) {
                mDataBinding.layoutMore.setVisibility(View.GONE);
            } else {
                mDataBinding.layoutMore.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.aAddOne) {
            score += 1;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (v.getId() == R.id.aAddTwo) {
            score += 2;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (v.getId() == R.id.aAddThree) {
            score += 3;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (v.getId() == R.id.bAddOne) {
            blueScore += 1;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (v.getId() == R.id.bAddTwo) {
            blueScore += 2;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (v.getId() == R.id.bAddThree) {
            blueScore += 3;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (v.getId() == R.id.aRemoveOne) {
            score = Math.max(0, score - 1);
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (v.getId() == R.id.bRemoveOne) {
            blueScore = Math.max(0, blueScore - 1);
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (v.getId() == R.id.ivSession) {
            // Each dialog in this method gets a BadmintonScoreCallback built with its own number:
            // 0 for the session picker, 1 for time, 2 for ending the match, 3 for restart and 4
            // for leaving unsaved.
            SessionPickerDialog sessionPickerDialog = new SessionPickerDialog(mContext, sessionList);
            sessionPickerDialog.setOnSessionSelectedListener(new BadmintonScoreCallback(this, 0));
            sessionPickerDialog.show();
        } else if (v.getId() == R.id.ivTime) {
            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,0,0);
            timePickerDialog.setOnTimeSelectedListener(new BadmintonScoreCallback(this,1));
            timePickerDialog.show();
        } else if (v.getId() == R.id.ivReset) {
            FinishDialog finishDialog = new FinishDialog(mContext);
            finishDialog.setOnFinishSelectedListener(new BadmintonScoreCallback(this, 2));
            finishDialog.show();
            finishDialog.setDialogTitle(getString(R.string.end_match_label),-1);
            finishDialog.setDialogMessage(getString(R.string.end_match_message),-1);
        } else if (v.getId() == R.id.ivRestart) {
            FinishDialog finishDialog = new FinishDialog(mContext);
            finishDialog.setOnFinishSelectedListener(new BadmintonScoreCallback(this, 3));
            finishDialog.show();
        } else if (v.getId() == R.id.aName) {
            showEditDialog(mDataBinding.etHomeName);
        } else if (v.getId() == R.id.bName) {
            showEditDialog(mDataBinding.etAwayName);
        } else if (v.getId() == R.id.startAndStop) {
            // Clock text still equal to the default string means no time has been chosen, so
            // starting is refused.
            if (mDataBinding.tvGameTime.getText().toString().equals(getString(R.string.game_time_default))) {
                ToastUtils.showShort(getString(R.string.please_set_time));
                return;
            }

            // 首次点击开始时记录开始时间
            if (isStart == 0) {
                isStart = 1;
                // Stamped once per match. resetGame clears it, so the next start takes a fresh
                // timestamp.
                nowTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }

            // One button toggles the clock: a running clock pauses, otherwise startTimer resumes
            // from remainingMillis or restarts from totalMillis.
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();
        } else if (v.getId() == R.id.ivSave) {
            save();
        } else if (v.getId() == R.id.ivBack) {
            // Only a match that was started but not saved asks for confirmation; an unstarted or
            // saved match leaves at once.
            if (isSave == 0 && isStart != 0) {
                FinishDialog finishDialog = new FinishDialog(mContext);
                finishDialog.setOnFinishSelectedListener(new BadmintonScoreCallback(this, 4));
                finishDialog.show();
                finishDialog.setIvConfirm(R.drawable.jsjbc);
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
        return R.layout.activity_badminton_score;
    }

    @Override
    public void initView() {
        // 尝试加载之前保存的状态
        gameState = loadGameState();
        // With no stored state, a new GameState is used with the default team names.
        if (gameState == null) {
            gameState = new GameState();
            // 初始化队伍名称
            gameState.homeName = getString(R.string.a_box);
            gameState.awayName = getString(R.string.b_box);
        }

        // 恢复状态
        restoreGameState();
        // Every listener is this activity, so each tap lands in onClickCallback.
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

    // 保存游戏状态到SharedPreferences
    private void saveGameState() {
        // The fields are copied into gameState first, so the JSON reflects the live scores, clock
        // and edited team names.
        updateGameState();

        SharedPreferences sharedPreferences = getSharedPreferences("BadmintonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // 使用Gson转换为字符串
        Gson gson = new Gson();
        String gameStateJson = gson.toJson(gameState);

        // 保存到SharedPreferences
        editor.putString(GAME_STATE_KEY_BADMINTON, gameStateJson);
        // apply() writes asynchronously, so this can run from onDestroy without waiting on disk.
        editor.apply();
    }

    // 从SharedPreferences加载游戏状态
    private GameState loadGameState() {
        SharedPreferences sharedPreferences = getSharedPreferences("BadmintonPrefs", MODE_PRIVATE);
        // 从SharedPreferences加载JSON格式的状态数据
        String gameStateJson = sharedPreferences.getString(GAME_STATE_KEY_BADMINTON, null);

        // A missing key yields null, and initView then builds a fresh GameState.
        if (gameStateJson != null) {
            // 使用Gson将JSON字符串转换回GameState对象
            Gson gson = new Gson();
            return gson.fromJson(gameStateJson, GameState.class);
        }
        return null;
    }
    // 更新gameState对象以保存当前的状态
    private void updateGameState() {
        gameState.score = score;
        gameState.blueScore = blueScore;
        gameState.totalMillis = totalMillis;
        gameState.remainingMillis = remainingMillis;
        gameState.isRunning = isRunning;
        // The int flag becomes a boolean here and is turned back into 1 or 0 in restoreGameState.
        gameState.isStart = isStart == 1;
        gameState.nowTime = nowTime;
        gameState.homeName = mDataBinding.etHomeName.getText().toString();
        gameState.awayName = mDataBinding.etAwayName.getText().toString();
    }

    // 恢复游戏状态
    private void restoreGameState() {
        if (gameState != null) {
            score = gameState.score;
            blueScore = gameState.blueScore;
            totalMillis = gameState.totalMillis;
            remainingMillis = gameState.remainingMillis;
            isRunning = gameState.isRunning;
            isStart = gameState.isStart ? 1 : 0;
            nowTime = gameState.nowTime;

            // 恢复UI显示
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
            mDataBinding.etHomeName.setText(gameState.homeName);
            mDataBinding.etAwayName.setText(gameState.awayName);

            // A zero total means no time was ever set, so the clock text is left unchanged.
            // Otherwise the clock shows the time remaining if any is left, else the full length.
            if (totalMillis > 0) {
                mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(remainingMillis > 0 ? remainingMillis : totalMillis));
            }

            // The button image is synced to the restored isRunning before any restart.
            updateButton();

            // 如果比赛在保存前是运行状态，则继续比赛
            if (isRunning && remainingMillis > 0) {
                startTimer();
            }
        }
    }

    // 清除本地存储的游戏状态
    private void clearGameState() {
        SharedPreferences sharedPreferences = getSharedPreferences("BadmintonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(GAME_STATE_KEY_BADMINTON);
        editor.apply();
    }

    // 重置比分、计时和队名，并清除保存的状态
    private void resetGame() {
        // cancelTimer zeroes both clock values and the display. isSave returns to 0, so a new
        // match must be saved again before Back leaves without asking.
        score = 0;
        blueScore = 0;
        mDataBinding.tvHomeScore.setText("00");
        mDataBinding.tvAwayScore.setText("00");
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
        clearGameState();
        isSave = 0;
    }


    /**
     * Edits go through a separate EditText seeded with the current name. Only the positive button
     * copies the text back; cancel discards it.
     */
    private void showEditDialog(final EditText textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改队名");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(textView.getText());
        builder.setView(input);

        builder.setPositiveButton("确定", (dialog, which) -> textView.setText(input.getText().toString()));
        builder.setNegativeButton("取消", null);

        builder.show();
    }

    /**
     * Nulling the field stops onPause and later starts from cancelling a stale timer.
     * remainingMillis is kept, so startTimer resumes from it.
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isRunning = false;
    }

    /**
     * Resetting stateCleared means a match restarted after a clearing save is written back again
     * in onDestroy.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 取消之前的计时器
        }

        // 直接从剩余时间开始计时
        createNewTimer(remainingMillis);
        isRunning = true;
        stateCleared = false;
    }

    /**
     * Unlike pauseTimer, this also drops the chosen time and restores the default clock text, so
     * starting again needs a new time.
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

    private void updateButton() {
        mDataBinding.ivStart.setImageResource(isRunning ? R.drawable.zt : R.drawable.ks);
    }

    /**
     * With remainingMillis 0 and totalMillis 300000, the countdown runs 300000 ms; with
     * remainingMillis 42000 it runs 42000 ms.
     */
    private void createNewTimer(long millis) {
        // millis 是剩余时间，不大于0时使用预设总时间
        long timeToUse = millis > 0 ? millis : totalMillis;

        countDownTimer = new MatchCountdown(1,timeToUse,this).start();
    }

    // Entry points used by MatchCountdown, BadmintonScoreCallback and ScoreDialogClickListener
    public static void stopRunning(BadmintonScoreActivity activity) {
        activity.isRunning = false;
    }

    public static long getTotalMillis(BadmintonScoreActivity activity) {
        return activity.totalMillis;
    }

    /**
     * These setters write the raw clock fields without touching the display or the timer.
     */
    public static void setTotalMillis(BadmintonScoreActivity activity, long millis) {
        activity.totalMillis = millis;
    }

    public static void setRemainingMillis(BadmintonScoreActivity activity, long millis) {
        activity.remainingMillis = millis;
    }

    public static void updateControls(BadmintonScoreActivity activity) {
        activity.updateButton();
    }

    /**
     * The clock ran out: it shows zero, and no time is left, so a later start runs the whole length
     * again.
     */
    public static void onMatchFinished(BadmintonScoreActivity activity) {
        activity.remainingMillis = 0;
        activity.mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(0));
    }

    public static void invokeSave(BadmintonScoreActivity activity) {
        activity.save();
    }

    public static void invokeResetGame(BadmintonScoreActivity activity) {
        activity.resetGame();
    }

    /**
     * Performs the same write as the lambda in showEditDialog; dialog and which are not used.
     */
    public static void onNameEditConfirmed(EditText input, EditText target, DialogInterface dialog, int which) {
        target.setText(input.getText().toString());
    }

    /**
     * Only minutes within the hour and seconds are formatted. For example, 3725000 ms is 3725 s;
     * (3725 % 3600) / 60 gives 2 minutes and 3725 % 60 gives 5 seconds, so the result is "02:05".
     */
    public static String formatMillisToHHMMSS(long millis) {
        long seconds = millis / 1000; // 将毫秒转换为秒
        long minutes = (seconds % 3600) / 60; // 计算分钟
        seconds = seconds % 60; // 计算剩余的秒数

        return String.format("%02d:%02d", minutes, seconds);
    }


    private void save() {
        // Nothing is recorded before the first start, because nowTime, the record's time key, is
        // not yet set.
        if (isStart == 0) {
            ToastUtils.showShort(getString(R.string.save_history_incomplete));
            return;
        }

        // 确保nowTime不为空
        if (nowTime == null || nowTime.isEmpty()) {
            ToastUtils.showShort("比赛时间未正确设置");
            return;
        }

        // Scores are parsed back from the two-digit labels, so "07" gives 7. The status reads in
        // progress while the clock runs and finished otherwise.
        MatchRecord MatchRecord = new MatchRecord(
                getString(R.string.game_type_badminton),
                mDataBinding.etHomeName.getText().toString(),
                mDataBinding.etAwayName.getText().toString(),
                Integer.parseInt(mDataBinding.tvHomeScore.getText().toString()),
                Integer.parseInt(mDataBinding.tvAwayScore.getText().toString()),
                isRunning ? "进行中" : "已结束",
                nowTime
        );
        saveRecord(MatchRecord);
        ToastUtils.showShort(getString(R.string.save_history_success));
        isSave = 1;

        // Stored state is cleared only for a stopped clock with no time left. stateCleared then
        // keeps onDestroy from writing it back.
        if (!isRunning && remainingMillis == 0) {
            clearGameState();
            stateCleared = true;
        }
    }
    private void saveRecord(MatchRecord MatchRecord) {
        List<MatchRecord> recordList = AppSpUtils.getRecordList();

        // A record with the same title and time is replaced in place, so saving one match twice
        // updates a single entry. Otherwise the record is inserted at index 0, which keeps the
        // newest first.
        boolean found = false;
        if (!recordList.isEmpty()) {
            for (int i = 0; i < recordList.size(); i++) {
                MatchRecord r = recordList.get(i);
                if (Objects.equals(r.title, MatchRecord.title) && Objects.equals(r.time, MatchRecord.time)) {
                    recordList.set(i, MatchRecord);
                    found = true;
                    break;
                }
            }
        } else {
            recordList = new ArrayList<>();
        }

        if (!found) {
            recordList.add(0, MatchRecord);
        }

        AppSpUtils.saveRecordList(recordList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause moment is stamped and the timer cancelled, but isRunning stays true so
        // onResume knows to rebuild it.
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
        if (isRunning && remainingMillis > 0 && backgroundTime > 0) {
            // Time spent away is subtracted because onPause stopped the timer. Example: 60000 ms
            // left and 15000 ms away leaves 45000 ms; after 70000 ms away it clamps to 0 and the
            // match ends as the countdown's finish ends it.
            long elapsedTime = System.currentTimeMillis() - backgroundTime;
            remainingMillis = Math.max(0, remainingMillis - elapsedTime);

            if (remainingMillis > 0) {
                createNewTimer(remainingMillis);
            } else {
                // With no time left, onFinish of a zero-length MatchCountdown is called directly
                // instead of starting a timer.
                new MatchCountdown(1, 0, this).onFinish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // State is saved on destroy, so initView can restore the match and restart a running
        // clock; a finished match that was saved stays cleared.
        if (!stateCleared) {
            saveGameState();
        }
    }

}
