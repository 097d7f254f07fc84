/*
 * Keeps score and a countdown clock for one table-tennis match, and keeps both across restarts of
 * the screen. Home and away points live in score and blueScore, the clock lives in totalMillis and
 * remainingMillis, and each change is drawn straight into the bound views. On creation the last
 * snapshot is read from SharedPreferences as Gson JSON and copied into the fields and views.
 * onDestroy writes a fresh snapshot back unless a finished match was just saved. The first press
 * of start stamps nowTime, which together with the sport title marks the match in the saved record
 * list, so later saves of the same match replace its entry.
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
import flc.ast.databinding.ActivityPingpongScoreBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;
import flc.score.PingpongScoreCallback;
import flc.score.ScoreDialogClickListener;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PingpongScoreActivity extends BaseAc<ActivityPingpongScoreBinding> {
    /**
     * Key for the JSON snapshot inside the PingpongPrefs preferences file; load, save and clear
     * all use this same key.
     */
    private static final String GAME_STATE_KEY_PING_PONG = "pingpong_game_state";
    private static final long COUNTDOWN_INTERVAL = 1000;

    private GameState gameState;
    /**
     * Set when saving a finished match clears the stored state, so onDestroy does not write it back.
     */
    private boolean stateCleared = false;

    /**
     * Home points; blueScore holds the away points. Both are shown zero-padded to two digits, so 7
     * shows as 07 and 123 as 123.
     */
    private int score = 0;
    private int blueScore = 0;
    private List<String> sessionList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Full clock length; remainingMillis is what is left of it. A remainingMillis of 0 means no
     * partial run is pending, so the next start runs totalMillis again.
     */
    private long totalMillis;
    /**
     * True while a countdown should be ticking. onPause cancels the timer but leaves this true,
     * and that is how onResume knows to rebuild it.
     */
    private boolean isRunning = false;
    private long remainingMillis = 0;

    /**
     * Used as 0/1 flags. isSave becomes 1 once the match is saved, and back then leaves without
     * asking; isStart becomes 1 on the first start and gates both saving and the exit prompt.
     */
    private int isSave = 0;
    private int isStart = 0;
    /**
     * Start moment as yyyy-MM-dd HH:mm:ss, set once per match. Empty means not started, and save
     * refuses to write without it.
     */
    private String nowTime = "";

    /**
     * Wall-clock time of the last onPause, used by onResume to take the time spent away off the
     * clock.
     */
    private long backgroundTime = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_pingpong_score;
    }

    @Override
    public void initView() {
        // 加载游戏状态
        gameState = loadGameState();
        // No snapshot is stored yet, either on first use or after it was cleared, so a zero state
        // with the default team names is used.
        if (gameState == null) {
            gameState = new GameState();
            gameState.homeName = getString(R.string.default_home_name);
            gameState.awayName = getString(R.string.default_away_name);
        }

        // Runs after the default is built, so restore always has a non-null state to copy from.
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


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();

        if (id == R.id.ivMore) {
            if (mDataBinding.layoutMore.getVisibility() == View.VISIBLE) {
                mDataBinding.layoutMore.setVisibility(View.GONE);
            } else {
                mDataBinding.layoutMore.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ivHomeAddOne) {
            // Each add or minus button changes its field and redraws its label at once; save later
            // parses that label text back into a number.
            score += 1;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));

        } else if (id == R.id.ivHomeAddTwo) {
            score += 2;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));

        } else if (id == R.id.ivHomeAddThree) {
            score += 3;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));

        } else if (id == R.id.ivAwayAddOne) {
            blueScore += 1;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));

        } else if (id == R.id.ivAwayAddTwo) {
            blueScore += 2;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));

        } else if (id == R.id.ivAwayAddThree) {
            blueScore += 3;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));

        } else if (id == R.id.ivHomeMinus) {
            // A score does not go below zero.
            score = Math.max(0, score - 1);
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));

        } else if (id == R.id.ivAwayMinus) {
            blueScore = Math.max(0, blueScore - 1);
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));

        } else if (id == R.id.ivSession) {
            //比赛选择
            SessionPickerDialog dialog = new SessionPickerDialog(mContext, sessionList);
            // Each dialog on this screen gets a PingpongScoreCallback holding this activity and
            // its own number, from 0 to 4.
            dialog.setOnSessionSelectedListener(new PingpongScoreCallback(this, 0));
            dialog.show();

        } else if (id == R.id.ivTime) {
            //时间修改
            TimePickerDialog dialog = new TimePickerDialog(mContext, 0, 0);
            dialog.setOnTimeSelectedListener(new PingpongScoreCallback(this, 1));
            dialog.show();

        } else if (id == R.id.ivReset) {
            //重置
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(new PingpongScoreCallback(this, 2));
            dialog.show();
            dialog.setDialogTitle(getString(R.string.dialog_reset_title), -1);
            dialog.setDialogMessage(getString(R.string.dialog_reset_message), -1);

        } else if (id == R.id.ivFinish) {
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(new PingpongScoreCallback(this, 3));
            dialog.show();

        } else if (id == R.id.ivEditHome) {
            //修改主队
            showEditDialog(mDataBinding.etHomeName);

        } else if (id == R.id.ivEditAway) {
            //修改客队
            showEditDialog(mDataBinding.etAwayName);

        } else if (id == R.id.ivStart) {
            //开始
            String time = mDataBinding.tvGameTime.getText().toString();
            // A clock that still shows the zero text has no length set, so starting is refused.
            // The check compares the displayed text, not totalMillis.
            if (time.equals(getString(R.string.time_00_00_00))) {
                ToastUtils.showShort(getString(R.string.msg_set_time_first));
                return;
            }

            // Only the first start stamps nowTime. Pausing and resuming keep the same stamp, so
            // the saved record keeps one identity.
            if (isStart == 0) {
                isStart = 1;
                LocalDateTime now = LocalDateTime.now();
                nowTime = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }

            // The same button toggles: while running it pauses, while stopped it starts;
            // updateButton then swaps the icon to match isRunning.
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();

        } else if (id == R.id.ivSave) {
            //保存
            save();

        } else if (id == R.id.ivBack) {
            //退出
            if (isSave == 0 && isStart != 0) {
                FinishDialog dialogExit = new FinishDialog(mContext);
                dialogExit.setOnFinishSelectedListener(new PingpongScoreCallback(this, 4));
                dialogExit.show();
                dialogExit.setIvConfirm(R.drawable.exit);
                dialogExit.setDialogTitle(getString(R.string.exit_confirm_title), -1);
                dialogExit.setDialogMessage(getString(R.string.exit_confirm_message), -1);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void initData() {

    }

    //保存
    private void save() {

        // 检查是否已开始比赛
        if (isStart == 0) {
            ToastUtils.showShort(getString(R.string.msg_match_not_started));
            return;
        }

        // Fails when the match is marked started but the stamp is empty or null.
        if (nowTime != null && !nowTime.isEmpty()) {
            // Scores are parsed back from the labels, so "07" gives 7. The status is in progress
            // while the clock runs and ended otherwise.
            MatchRecord record = new MatchRecord(
                    getString(R.string.sport_pingpong),
                    mDataBinding.etHomeName.getText().toString(),
                    mDataBinding.etAwayName.getText().toString(),
                    Integer.parseInt(mDataBinding.tvHomeScore.getText().toString()),
                    Integer.parseInt(mDataBinding.tvAwayScore.getText().toString()),
                    isRunning ? "进行中" : "已结束",
                    nowTime
            );
            saveRecord(record);
            ToastUtils.showShort(getString(R.string.msg_match_saved));
            isSave = 1;
            // Only a stopped clock with nothing left counts as finished. In that case the stored
            // snapshot is dropped, and stateCleared stops onDestroy from writing it back. Saving
            // mid-match keeps the snapshot.
            if (!isRunning && remainingMillis == 0) {
                clearGameState();
                stateCleared = true;
            }
        } else {
            ToastUtils.showShort("比赛时间未正确设置");
        }
    }


    //更新按钮
    private void updateButton() {
        mDataBinding.ivStart.setImageResource(isRunning ? R.drawable.stop : R.drawable.start);
    }


    //定时器相关方法
    public static void stopRunning(PingpongScoreActivity activity) {
        activity.isRunning = false;
    }

    /**
     * These static accessors give outside code access to the private clock fields.
     */
    public static long getTotalMillis(PingpongScoreActivity activity) {
        return activity.totalMillis;
    }

    public static void setTotalMillis(PingpongScoreActivity activity, long millis) {
        activity.totalMillis = millis;
    }

    public static void setRemainingMillis(PingpongScoreActivity activity, long millis) {
        activity.remainingMillis = millis;
    }

    /**
     * Full clock clear, used by reset. Unlike pauseTimer it zeroes both lengths and the display,
     * so the next start needs a new time.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        totalMillis = 0;
        remainingMillis = 0;
        mDataBinding.tvGameTime.setText(getString(R.string.time_00_00_00));
        isRunning = false;
        updateButton();
    }

    private void createNewTimer(long millis) {
        // A zero or negative remainder means a run finished or none began, so the whole length
        // runs again. Example: totalMillis 600000 with remainingMillis 0 starts a fresh ten-minute
        // run.
        if (millis <= 0) {
            millis = totalMillis;
        }
        // The started timer is kept so that pause, onPause and reset can cancel it.
        MatchCountdown matchCountdown = new MatchCountdown(4, millis, this);
        countDownTimer = matchCountdown.start();
    }

    private void pauseTimer() {
        // remainingMillis is left as it is, so the next start picks up from it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isRunning = false;
    }

    private void startTimer() {
        // Cancels any live timer so two never run at once; createNewTimer then replaces the
        // reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        createNewTimer(remainingMillis);
        isRunning = true;
        // A restarted clock makes the match live again, so onDestroy stores its state even after
        // an earlier save of a finished match.
        stateCleared = false;
    }

    // 格式化毫秒为00:00格式
    // Entry points used by MatchCountdown
    public static void updateControls(PingpongScoreActivity activity) {
        activity.updateButton();
    }

    /**
     * The clock ran out: it shows zero, and no time is left, so a later start runs the whole length
     * again.
     */
    public static void onMatchFinished(PingpongScoreActivity activity) {
        activity.remainingMillis = 0;
        activity.mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(0));
    }

    public static String formatMillisToHHMMSS(long millis) {
        // Returns minutes and seconds only, because the modulo drops whole hours. Example: 3725000
        // ms is 3725 s, minutes are (3725 % 3600) / 60 = 2 and seconds are 5, giving 02:05.
        long seconds = millis / 1000;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }


    // 保存比赛记录
    private void saveRecord(MatchRecord record) {
        // Records are kept newest first. An empty result is replaced by a new ArrayList before
        // anything is added.
        List<MatchRecord> records = AppSpUtils.getRecordList();
        boolean replaced = false;

        if (!records.isEmpty()) {
            // 同一比赛的记录直接替换
            for (int i = 0; i < records.size(); i++) {
                MatchRecord item = records.get(i);
                // A match is identified by sport title plus start stamp. Only the first matching
                // entry is replaced, so saving the same match twice updates one entry instead of
                // adding another.
                if (Objects.equals(item.title, record.title) &&
                        Objects.equals(item.time, record.time)) {

                    records.set(i, record);
                    replaced = true;
                    break;
                }
            }
        } else {
            records = new ArrayList<>();
        }
        // 如果是新记录，添加到列表开头
        if (!replaced) {
            records.add(0, record);
        }

        // 保存更新后的记录列表
        AppSpUtils.saveRecordList(records);
    }

    // 显示编辑队名的弹窗
    private void showEditDialog(EditText ev) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改队名");

        // 创建输入框
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field starts with the current name. Cancel has no listener, so it closes the dialog
        // and leaves ev untouched.
        input.setText(ev.getText()); // 设置当前队名
        builder.setView(input);

        // 设置按钮
        builder.setPositiveButton("确定", new ScoreDialogClickListener(input, ev, 3));

        builder.setNegativeButton("取消", null);

        builder.show();
    }


    //重置
    private void resetGame() {

        // 重置刷新比分
        score = 0;
        // Returns the screen to the state of a new match: scores, clock, start stamp and team
        // names.
        blueScore = 0;
        mDataBinding.tvHomeScore.setText("00");
        mDataBinding.tvAwayScore.setText("00");
        cancelTimer();

        mDataBinding.tvGameTime.setText(getString(R.string.time_00_00_00));

        isRunning = false;
        isStart = 0;
        remainingMillis = 0;
        totalMillis = 0;
        nowTime = "";
        updateButton();
        mDataBinding.etHomeName.setText(getString(R.string.default_home_name));
        mDataBinding.etAwayName.setText(getString(R.string.default_away_name));
        clearGameState();
        // A new match counts as unsaved again.
        isSave = 0;
    }

    private void saveGameState() {
        // Copies the live fields into gameState first, so the JSON matches the screen at this
        // moment; apply writes in the background.
        updateGameState();
        SharedPreferences prefs = getSharedPreferences("PingpongPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(gameState);
        editor.putString(GAME_STATE_KEY_PING_PONG, json);
        editor.apply();
    }

    private GameState loadGameState() {
        SharedPreferences prefs = getSharedPreferences("PingpongPrefs", MODE_PRIVATE);
        String json = prefs.getString(GAME_STATE_KEY_PING_PONG, null);
        // A missing key gives null, and initView turns that into a default state.
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, GameState.class);
        }
        return null;
    }

    /**
     * After a reset, onDestroy writes the fresh state again; after saving a finished match it
     * writes nothing.
     */
    private void clearGameState() {
        SharedPreferences prefs = getSharedPreferences("PingpongPrefs", MODE_PRIVATE);
        prefs.edit().remove(GAME_STATE_KEY_PING_PONG).apply();
    }

    private void updateGameState() {
        gameState.score = score;
        gameState.blueScore = blueScore;
        gameState.totalMillis = totalMillis;
        gameState.remainingMillis = remainingMillis;
        gameState.running = isRunning;
        // started is stored as a boolean: isStart 1 maps to true and any other value maps to
        // false.
        gameState.started = (isStart == 1);
        gameState.nowTime = nowTime;
        gameState.homeName = mDataBinding.etHomeName.getText().toString();
        gameState.awayName = mDataBinding.etAwayName.getText().toString();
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
            mDataBinding.etHomeName.setText(gameState.homeName); // 恢复主队名
            mDataBinding.etAwayName.setText(gameState.awayName); // 恢复客队名

            // 只有当 totalMillis 大于 0 时才设置时间显示
            if (totalMillis > 0) {
                // Shows the partial remainder if one is left, otherwise the full length. When
                // totalMillis is 0, the layout's own text stays.
                mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(
                        remainingMillis > 0 ? remainingMillis : totalMillis
                ));
            }

            updateButton();

            // A clock saved while running resumes from its stored remainder; time that passed
            // while the screen was gone is not taken off here.
            if (isRunning && remainingMillis > 0) {
                startTimer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stamps the time and stops the ticking timer but leaves isRunning true, so onResume can
        // rebuild the timer with the time away removed.
        backgroundTime = System.currentTimeMillis();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The countdown does not tick while paused, so the time spent away is subtracted here. The
     * result is clamped at 0, and if the time ran out in the background the match ends as the
     * countdown's finish ends it. Before the first onPause, backgroundTime is 0 and nothing is
     * subtracted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRunning && backgroundTime > 0) {
            long elapsedBackground = System.currentTimeMillis() - backgroundTime;
            remainingMillis = Math.max(0, remainingMillis - elapsedBackground);

            if (remainingMillis > 0) {
                createNewTimer(remainingMillis);
            } else {
                new MatchCountdown(4, 0, this).onFinish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!stateCleared) {
            saveGameState();
        }
    }

    private static void copyText(EditText e1, EditText e2) {
        String text = e1.getText().toString();
        e2.setText(text);
    }

    /**
     * Copies the typed name into the team-name field.
     */
    public static void confirmEditDialog(EditText input, EditText textView, DialogInterface dialog, int which) {
        copyText(input, textView);
    }

    /**
     * Static wrappers let outside code run the private reset and save.
     */
    public static void performResetGame(PingpongScoreActivity activity) {
        activity.resetGame();
    }

    public static void performSave(PingpongScoreActivity activity) {
        activity.save();
    }

}
