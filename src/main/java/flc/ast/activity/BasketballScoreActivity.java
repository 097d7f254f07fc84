/*
 * Runs a basketball scoreboard screen that keeps home and away scores, foul counts, team names and
 * a countdown game clock, and shows them through the data-bound layout. One click handler
 * dispatches on the view id to change scores, open pickers for the period and the clock length,
 * start or pause the clock, save a MatchRecord into the shared record list, or reset the match.
 * The fields hold the live state. updateGameState copies them into a GameState, which onDestroy
 * writes as JSON to SharedPreferences and initView reads back, so a match outlives the screen. The
 * clock is cancelled in onPause and rebuilt in onResume from the time spent away, and static
 * helpers that take the activity as an argument give MatchCountdown and the dialog callbacks
 * access to the private fields.
 */
package flc.ast.activity;

import bean.GameState;
import bean.MatchRecord;

import app.callback.MatchCountdown;

import android.content.SharedPreferences;
import android.os.Build;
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
import flc.ast.databinding.ActivityBasketballScoreBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;
import flc.score.BasketballScoreCallback;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BasketballScoreActivity extends BaseAc<ActivityBasketballScoreBinding> {
    private CountDownTimer countDownTimer;
    /**
     * score and blueScore are the home and away totals, and scoreViolate and scoreViolateBlue are
     * the foul counts. The decrement branches keep scores at 0 or above, while fouls only grow
     * until resetGame.
     */
    private int score = 0, blueScore = 0, scoreViolate = 0, scoreViolateBlue = 0;
    private List<String> sessionList = new ArrayList<>();
    private boolean isRunning = false;
    /**
     * remainingMillis is where the next start resumes, and 0 means nothing is left. totalMillis is
     * the full length picked in the time dialog, and createNewTimer falls back to it when
     * remainingMillis is 0.
     */
    private long remainingMillis = 0, totalMillis; // 剩余时间与总时间（毫秒）
    private static final long COUNTDOWN_INTERVAL = 1000; // 倒计时间隔（毫秒）
    /**
     * Any successful save sets this to 1, and only resetGame sets it back to 0. The back button
     * reads it to decide whether to warn.
     */
    private int isSave = 0;//0-未保存，1-已保存
    /**
     * The first start press sets this to 1. Finish, end and save all refuse to act while it is 0.
     */
    private int isStart = 0;//0-未开始，1-已开始
    /**
     * Stamped once on the first start. Together with the title, it is the key that saveRecord uses
     * to overwrite an earlier record of the same match.
     */
    private String nowTime = "";//比赛开始时间
    /**
     * Wall-clock milliseconds at the last onPause. It stays 0 until the first pause.
     */
    private long backgroundTime = 0;  // 记录进入后台的时间
    private GameState gameState;
    private static final String GAME_STATE_KEY = "basketball_game_state";
    /**
     * Set only when save stores a match whose clock has stopped with no time left. startTimer
     * clears it again.
     */
    private boolean stateCleared = false; // 已结束的比赛保存后状态已清除，退出时不再写回

    @Override
    public int onCreate() {
        return R.layout.activity_basketball_score;
    }

    @Override
    public void initView() {
        // 从存储中加载游戏状态
        gameState = loadGameState();

        // 如果没有保存的状态，创建一个新的
        if (gameState == null) {
            // Only the names are filled here. restoreGameState then copies the rest of this fresh
            // object into the fields.
            gameState = new GameState();
            gameState.homeName = getString(R.string.a_box); // 默认主队
            gameState.awayName = getString(R.string.b_box); // 默认客队
        }

        // Pushes the loaded or new state into the fields and views, and restarts the clock if the
        // saved match was running with time left.
        restoreGameState();

        mDataBinding.ivMore.setOnClickListener(this);  // 展开/收起面板
        mDataBinding.ivHomeAddOne.setOnClickListener(this);  // 主队加一分
        mDataBinding.ivHomeAddTwo.setOnClickListener(this);  // 主队加两分
        mDataBinding.ivHomeAddThree.setOnClickListener(this);  // 主队加三分
        mDataBinding.ivAwayAddOne.setOnClickListener(this);  // 客队加一分
        mDataBinding.ivAwayAddTwo.setOnClickListener(this);  // 客队加两分
        mDataBinding.ivAwayAddThree.setOnClickListener(this);  // 客队加三分
        mDataBinding.ivHomeMinus.setOnClickListener(this);  // 主队减一分
        mDataBinding.ivAwayMinus.setOnClickListener(this);  // 客队减一分
        mDataBinding.btnIncreaseViolate.setOnClickListener(this);  // 主队犯规
        mDataBinding.btnIncreaseViolate1.setOnClickListener(this);  // 客队犯规
        mDataBinding.ivSession.setOnClickListener(this);  // 设置节次
        mDataBinding.ivTime.setOnClickListener(this);  // 设置计时器
        mDataBinding.ivReset.setOnClickListener(this);  // 完成比赛
        mDataBinding.ivFinish.setOnClickListener(this);  // 终止比赛
        mDataBinding.ivEditHome.setOnClickListener(this);  // 修改主队名称
        mDataBinding.ivEditAway.setOnClickListener(this);  // 修改客队名称
        mDataBinding.ivStart.setOnClickListener(this);  // 暂停/开始
        mDataBinding.ivSave.setOnClickListener(this);  // 保存比赛记录
        mDataBinding.ivBack.setOnClickListener(this);  //返回操作
    }

    @Override
    public void initData() {
    }

    /**
     * The start branch uses LocalDateTime and DateTimeFormatter, which need API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();
        // Each branch changes one field and then redraws its view. Scores are padded to two
        // digits, so 7 shows as "07", while fouls show unpadded.
        if (id == R.id.ivGunDang) {
            if (mDataBinding.layoutMore.getVisibility() == View.VISIBLE) {
                mDataBinding.layoutMore.setVisibility(View.GONE);
            } else {
                mDataBinding.layoutMore.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btnScore1) {
            ++score;//主队加一分
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.btnScore2) {
            score += 2;//主队加两分
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.btnScore3) {
            score += 3;//主队加三分
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.btnScore4) {
            ++blueScore;//客队加一分
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.btnScore5) {
            blueScore += 2;//客队加两分
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.btnScore6) {
            blueScore += 3;//客队加三分
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.btnIncreaseScore) {
            // Clamped subtraction: a score of 1 becomes 0, and a score of 0 stays 0.
            score = Math.max(0, score - 1);//主队减一分，不低于0
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.btnIncreaseScore1) {
            blueScore = Math.max(0, blueScore - 1);//客队减一分，不低于0
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.btnIncreaseViolate) {//主队加一个犯规
            scoreViolate++;
            mDataBinding.tvHomeFoul.setText("" + scoreViolate);
        } else if (id == R.id.btnIncreaseViolate1) {//客队加一个犯规
            scoreViolateBlue++;
            mDataBinding.tvAwayFoul.setText("" + scoreViolateBlue);
        } else if (id == R.id.btnSession) {//设置节次
            SessionPickerDialog dialog = new SessionPickerDialog(mContext, sessionList);
            // The selection callback is handed this activity so it can act on the screen.
            dialog.setOnSessionSelectedListener(new BasketballScoreCallback(this, 0));
            dialog.show();
        } else if (id == R.id.btnSetTime) {//设置时间
            // The picker opens at 0:00.
            TimePickerDialog dialog = new TimePickerDialog(mContext, 0, 0);
            dialog.setOnTimeSelectedListener((minutes, seconds) -> {
                mDataBinding.tvGameTime.setText(String.format("%02d:%02d", minutes, seconds));
                // The picker gives minutes and seconds: 1 min 30 s is 90,000 ms. The next start
                // runs the whole new length.
                totalMillis = minutes * 60 * 1000L + seconds * 1000L; // 直接转换为毫秒
                remainingMillis = totalMillis;
            });
            dialog.show();
        } else if (id == R.id.btnFinish) {//完成比赛
            // Finishing needs a started match. Confirming saves the record and leaves the scores
            // on screen, unlike the end branch, which wipes them.
            if (isStart == 0) {
                ToastUtils.showShort(getString(R.string.save_history_incomplete));
                return;
            }
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(() -> {
                //调用保存记录
                save();
            });
            dialog.show();
            dialog.setDialogTitle(getString(R.string.end_match_label), -1);
            dialog.setDialogMessage(getString(R.string.end_match_message), -1);

        } else if (id == R.id.btnEndGame) {//终止比赛
            if (isStart == 0) {
                ToastUtils.showShort(getString(R.string.save_history_incomplete));
                return;
            }
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(() -> {
                resetGame();
            });
            dialog.show();
        } else if (id == R.id.teamAName) {//修改主队名称
            showEditDialog(mDataBinding.etHomeName);
        } else if (id == R.id.teamBName) {//修改客队名称
            showEditDialog(mDataBinding.etAwayName);
        } else if (id == R.id.start_stop) {//开始/暂停比赛
            // Start is refused while the clock still shows the default text, that is, before a
            // length has been picked or restored.
            if (mDataBinding.tvGameTime.getText().toString().equals(getString(R.string.game_time_default))) {
                ToastUtils.showShort(getString(R.string.please_set_time));
                return;
            }
            // The start time is taken only once. Later pause and start presses keep it, so
            // repeated saves of one match share a time and replace each other.
            if (isStart == 0) {
                isStart = 1;
                nowTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Pausing keeps remainingMillis, so the next start continues from where the clock
            // stopped.
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();
        } else if (id == R.id.btnSave) {//保存比赛记录
            save();
        } else if (id == R.id.ivBack) {//返回  点击弹出提示
            // A confirm dialog appears only for a started match that has never been saved. Before
            // the first start, or after any save, back leaves at once.
            if (isSave == 0 && isStart != 0) {
                FinishDialog dialog = new FinishDialog(mContext);
                dialog.setOnFinishSelectedListener(() -> {
                    onBackPressed();
                });
                dialog.show();
                dialog.setIvConfirm(R.drawable.exit);
                dialog.setDialogTitle(getString(R.string.not_save_exit_label), -1);
                dialog.setDialogMessage(getString(R.string.not_save_exit_message), -1);
            } else {
                onBackPressed();
            }
        }
    }

    private void startTimer() {
        // 取消任何现有的定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 创建新的定时器
        createNewTimer(remainingMillis);
        // Clearing the flag makes onDestroy persist state again once a match that was saved as
        // finished is restarted.
        isRunning = true;
        stateCleared = false;
    }

    /**
     * Stops the clock but keeps remainingMillis and totalMillis.
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isRunning = false;
    }

    /**
     * Unlike pauseTimer, this also drops both times and shows the default clock text, so start
     * stays refused until a new length is picked.
     */
    private void cancelTimer() {
        // 安全地取消定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 重置剩余时间与总时间
        remainingMillis = 0;
        totalMillis = 0;

        // 重置显示的时间
        mDataBinding.tvGameTime.setText(getString(R.string.game_time_default));

        // 明确设置为未运行状态
        isRunning = false;

        // 更新UI按钮状态
        updateButton();
    }

    // 重置比赛
    private void resetGame() {
        // Wipes scores, fouls, clock, start time and names (back to the default string resources),
        // and removes the stored state. stateCleared is left unchanged, so onDestroy still writes
        // this blank state unless a finished save had set the flag.
        score = 0;
        blueScore = 0;
        // 重置主队比分
        mDataBinding.tvHomeScore.setText("00");
        // 重置客队比分
        mDataBinding.tvAwayScore.setText("00");
        // 重置犯规次数
        scoreViolate = 0;
        scoreViolateBlue = 0;
        mDataBinding.tvHomeFoul.setText("0");
        mDataBinding.tvAwayFoul.setText("0");

        // 先取消定时器
        cancelTimer();

        // 重置时间显示
        mDataBinding.tvGameTime.setText(getString(R.string.game_time_default));
        // 重置运行状态
        isRunning = false;
        isStart = 0;
        remainingMillis = 0;
        totalMillis = 0;
        nowTime = "";
        updateButton();

        mDataBinding.etHomeName.setText(getString(R.string.a_box));
        mDataBinding.etAwayName.setText(getString(R.string.b_box));

        // 清除保存的状态
        clearGameState();

        // 重置为未保存
        isSave = 0;
    }

    //保存比赛记录
    private void save() {
        // Nothing is recorded before the first start.
        if (isStart == 0) {
            ToastUtils.showShort(getString(R.string.save_history_incomplete));
            return;
        }
        if (nowTime != null && !nowTime.isEmpty()) {
            String title = getString(R.string.sport_basketball);
            String home = mDataBinding.etHomeName.getText().toString();
            String away = mDataBinding.etAwayName.getText().toString();
            // Scores and fouls come from the displayed text rather than the fields, and
            // Integer.parseInt reads "07" as 7.
            int homeScore = Integer.parseInt(mDataBinding.tvHomeScore.getText().toString());
            int awayScore = Integer.parseInt(mDataBinding.tvAwayScore.getText().toString());
            // A paused clock also counts as ended here; only a running clock gives the in-progress
            // status.
            String status = isRunning ? "进行中" : "已结束";
            String time = nowTime;
            int homeFouls = Integer.parseInt(mDataBinding.tvHomeFoul.getText().toString());
            int awayFouls = Integer.parseInt(mDataBinding.tvAwayFoul.getText().toString());
            MatchRecord record = new MatchRecord();
            record.title = title;
            record.home = home;
            record.away = away;
            record.homeScore = homeScore;
            record.awayScore = awayScore;
            record.status = status;
            record.time = time;
            record.homeFouls = homeFouls;
            record.awayFouls = awayFouls;
            saveRecord(record);
            ToastUtils.showShort(getString(R.string.save_history_success));
            // 标记为已保存
            isSave = 1;
            // 如果比赛已结束，清除保存状态
            if (!isRunning && remainingMillis == 0) {
                // Only a stopped clock with no time left, as onMatchFinished leaves it, drops the
                // stored state. stateCleared then keeps onDestroy from writing it back.
                clearGameState();
                stateCleared = true;
            }
        } else {
            ToastUtils.showShort("比赛时间未正确设置");
        }
    }

    // 保存记录：标题与时间相同则覆盖，否则插入到最前面
    private void saveRecord(MatchRecord record) {
        // Example: the list holds [A at t1, B at t2]. Saving a basketball record at t2 replaces B
        // in place, giving [A, new]. Saving one at t3 gives [new, A, B].
        List<MatchRecord> list = AppSpUtils.getRecordList();
        boolean replaced = false;
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                MatchRecord item = list.get(i);
                if (Objects.equals(item.title, record.title) && Objects.equals(item.time, record.time)) {
                    list.set(i, record);
                    replaced = true;
                    break;
                }
            }
        } else {
            list = new ArrayList<>();
        }
        if (!replaced) {
            list.add(0, record);
        }
        AppSpUtils.saveRecordList(list);
    }

    //更新开始或暂停按钮
    private void updateButton() {
        if (isRunning) {
            mDataBinding.ivStart.setImageResource(R.drawable.stop);
        } else {
            mDataBinding.ivStart.setImageResource(R.drawable.start);
        }
    }

    //创建定时器
    private void createNewTimer(long startTime) {
        // Example: with remainingMillis at 0 and totalMillis at 90,000, the countdown runs the
        // full 90 seconds.
        if (startTime <= 0) {
            startTime = totalMillis; // 如果没有剩余时间，从总时长开始
        }

        // 创建新的MatchCountdown
        countDownTimer = new MatchCountdown(2, startTime, this).start();
    }

    // Entry points used by MatchCountdown, BasketballScoreCallback and ScoreDialogClickListener
    public static void stopRunning(BasketballScoreActivity activity) {
        // Only the flag changes. The timer object and the button icon are left to the caller.
        activity.isRunning = false;
    }

    public static long getTotalMillis(BasketballScoreActivity activity) {
        return activity.totalMillis;
    }

    public static void setTotalMillis(BasketballScoreActivity activity, long millis) {
        activity.totalMillis = millis;
    }

    public static void setRemainingMillis(BasketballScoreActivity activity, long millis) {
        activity.remainingMillis = millis;
    }

    public static void updateControls(BasketballScoreActivity activity) {
        activity.updateButton();
    }

    /**
     * The clock ran out: it shows zero, and no time is left, so a later start runs the whole length
     * again.
     */
    public static void onMatchFinished(BasketballScoreActivity activity) {
        // isRunning and the start button are not touched here.
        activity.remainingMillis = 0;
        activity.mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(0));
    }

    public static void saveFor(BasketballScoreActivity activity) {
        activity.save();
    }

    public static void resetGameFor(BasketballScoreActivity activity) {
        activity.resetGame();
    }

    /**
     * Copies the input's current text into target as a plain string.
     */
    public static void copyNameOnConfirm(EditText input, EditText target, DialogInterface dialog, int which) {
        target.setText(input.getText().toString());
    }

    //将毫秒转为 MM:SS 格式
    public static String formatMillisToHHMMSS(long milliseconds) {
        // Whole hours are dropped: 3,725,000 ms is 3,725 s, 3,725 % 3600 is 125 s, and that gives
        // "02:05".
        long totalSeconds = milliseconds / 1000;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    // 弹出修改队伍名称的对话框
    private void showEditDialog(EditText team) {
        // The dialog edits a copy of the name. The team field changes only when the positive
        // button is pressed, and cancelling leaves it as it was.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改队名");

        // 创建 EditText 并设置初始值
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(team.getText());

        builder.setView(editText);

        // 确认按钮
        builder.setPositiveButton("确定", (dialogInterface, which) -> team.setText(editText.getText().toString()));

        // 取消按钮
        builder.setNegativeButton("取消", null);

        builder.show();
    }

    /**
     * Returns null when nothing is stored under the key, and initView then builds a new state.
     */
    private GameState loadGameState() {
        SharedPreferences prefs = getSharedPreferences("BasketballPrefs", MODE_PRIVATE);
        String json = prefs.getString(GAME_STATE_KEY, null);
        if (json != null) {
            return new Gson().fromJson(json, GameState.class);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 保存游戏状态到存储（已结束并保存的比赛除外）
        if (!stateCleared) {
            // Writes the current fields, so the next initView resumes this match.
            saveGameState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 记录进入后台的时间
        backgroundTime = System.currentTimeMillis();

        // 停止现有的计时器
        if (countDownTimer != null) {
            // isRunning stays true here, so onResume can tell a clock that was running from one
            // the user paused.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // backgroundTime is 0 until the first onPause, so the first resume has nothing to subtract.
        if (isRunning && backgroundTime > 0) {
            // 计算在后台经过的时间
            long timeInBackground = System.currentTimeMillis() - backgroundTime;

            // 更新剩余时间
            remainingMillis = Math.max(0, remainingMillis - timeInBackground);

            // Example: with 60,000 ms left and 15,000 ms away, the clock restarts at 45,000. After
            // 70,000 ms away, the remaining time clamps to 0 and the finish path runs instead.
            if (remainingMillis > 0) {
                // 重新启动计时器
                createNewTimer(remainingMillis);
            } else {
                // The clock ran out while away: the match ends as the countdown's finish ends it.
                new MatchCountdown(2, 0, this).onFinish();
            }
        }
    }

    private void saveGameState() {
        // 确保gameState是最新的
        updateGameState();

        SharedPreferences prefs = getSharedPreferences("BasketballPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The whole GameState goes under GAME_STATE_KEY in the "BasketballPrefs" file, and apply
        // writes it without waiting for the disk.
        String json = new Gson().toJson(gameState);
        editor.putString(GAME_STATE_KEY, json);
        editor.apply();
    }

    /**
     * Removing the key makes the next loadGameState return null.
     */
    private void clearGameState() {
        SharedPreferences prefs = getSharedPreferences("BasketballPrefs", MODE_PRIVATE);
        prefs.edit().remove(GAME_STATE_KEY).apply();
    }

    private void updateGameState() {
        gameState.score = score;
        gameState.blueScore = blueScore;
        gameState.scoreViolate = scoreViolate;
        gameState.scoreViolateBlue = scoreViolateBlue;
        gameState.totalMillis = totalMillis;
        gameState.remainingMillis = remainingMillis;
        gameState.running = isRunning;
        // The int flag is stored as a boolean, and restoreGameState maps it back to 1 or 0.
        gameState.started = isStart == 1;
        gameState.nowTime = nowTime;
        gameState.homeName = mDataBinding.etHomeName.getText().toString();
        gameState.awayName = mDataBinding.etAwayName.getText().toString();
    }

    private void restoreGameState() {
        if (gameState != null) {
            // 恢复比分
            score = gameState.score;
            blueScore = gameState.blueScore;
            scoreViolate = gameState.scoreViolate;
            scoreViolateBlue = gameState.scoreViolateBlue;

            // 恢复时间
            totalMillis = gameState.totalMillis;
            remainingMillis = gameState.remainingMillis;
            isRunning = gameState.running;
            isStart = gameState.started ? 1 : 0;
            nowTime = gameState.nowTime;

            // 更新UI
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
            mDataBinding.tvHomeFoul.setText(String.valueOf(scoreViolate));
            mDataBinding.tvAwayFoul.setText(String.valueOf(scoreViolateBlue));

            // 恢复队名
            mDataBinding.etHomeName.setText(gameState.homeName);
            mDataBinding.etAwayName.setText(gameState.awayName);

            // 更新时间显示
            if (totalMillis > 0) {
                // Shows the time left when there is any, otherwise the full length. With
                // totalMillis at 0, the layout's default clock text stays.
                mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(
                        remainingMillis > 0 ? remainingMillis : totalMillis));
            }

            // 更新按钮状态
            updateButton();

            // 如果比赛正在运行且有剩余时间，重启计时器
            if (isRunning && remainingMillis > 0) {
                // The first onResume after initView does not start a second timer, because
                // backgroundTime is still 0 at that point.
                startTimer();
            }
        }
    }

}
