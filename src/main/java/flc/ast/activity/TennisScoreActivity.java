/*
 * Runs a two-side tennis scoreboard screen where click handlers change the two scores, the team
 * names and a match countdown. The countdown is a MatchCountdown that other classes drive through
 * the static entry points, which write totalMillis, remainingMillis and isRunning and refresh the
 * start button and clock. Live state is copied into a GameState, stored as JSON in
 * SharedPreferences on destroy and read back in initView, so the screen resumes where it left off.
 * Saving a started match writes a MatchRecord to the list kept by AppSpUtils, and a saved match
 * whose clock has reached zero has its stored state removed.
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
import flc.ast.databinding.ActivityTennisScoreBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;
import flc.ast.view.SessionPickerDialog;
import flc.ast.view.TimePickerDialog;
import flc.score.ScoreDialogClickListener;
import flc.score.TennisScoreCallback;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 模块名称：网球比分模块
 * <p>
 * 主要功能：
 * <ul>
 *   <li>双方实时比分录入与增减</li>
 *   <li>支持自定义双方队名</li>
 *   <li>比赛倒计时（受后台影响）</li>
 *   <li>支持选择比赛场次</li>
 *   <li>比赛状态管理（开始、暂停、结束）</li>
 *   <li>比赛记录保存，退出时状态恢复</li>
 *   <li>支持一键重置与悬浮工具栏</li>
 * </ul>
 * <p>
 * 适用场景：网球及其团队比赛
 */
public class TennisScoreActivity extends BaseAc<ActivityTennisScoreBinding> {

    private static final long COUNTDOWN_INTERVAL = 1000; // 每秒回调一次
    /**
     * Key of the GameState JSON within the TennisPrefs preferences; saveGameState, loadGameState
     * and clearGameState all use it.
     */
    private static final String GAME_STATE_KEY_TENNIS = "tennis_game_state";
    private CountDownTimer countDownTimer;
    private GameState gameState;
    /**
     * startTimer sets it back to false, so restarting the clock makes the next destroy save again.
     */
    private boolean stateCleared = false; // 已结束的比赛保存后状态已清除，退出时不再写回
    /**
     * Full match length chosen for the clock; 0 means no length is set, and createNewTimer falls
     * back to it when remainingMillis is 0.
     */
    private long totalMillis;
    private int score = 0;
    private int blueScore = 0;
    private List<String> sessionList = new ArrayList<>();
    private boolean isRunning = false;
    /**
     * Time left on the clock; kept while paused so startTimer resumes from it, and reduced in
     * onResume by the time spent in the background.
     */
    private long remainingMillis = 0;
    /**
     * 1 once the match has been saved as a record, 0 otherwise; together with isStart it decides
     * whether leaving asks for confirmation.
     */
    private int isSave = 0;
    /**
     * Set to 1 at the first start and back to 0 only by resetGame; save refuses to run while it is
     * 0.
     */
    private int isStart = 0;
    /**
     * Start timestamp in yyyy-MM-dd HH:mm:ss form, taken at the first start; it becomes the
     * record's time and, with the title, identifies the record that repeated saves replace.
     */
    private String nowTime = "";
    /**
     * Wall-clock millis at the last onPause, or 0 before any pause.
     */
    private long backgroundTime = 0;

    /**
     * 设置总毫秒数（用于倒计时初始化）
     */
    public static void setTotalMillis(TennisScoreActivity activity, long totalMillis) {
        // These static setters give the countdown and dialog callbacks, which live outside this
        // class, write access to private fields.
        activity.totalMillis = totalMillis;
    }

    /**
     * 获取总毫秒数
     */
    public static long getTotalMillis(TennisScoreActivity activity) {
        return activity.totalMillis;
    }

    /**
     * 标记计时已停止
     */
    public static void stopRunning(TennisScoreActivity activity) {
        activity.isRunning = false;
    }

    /**
     * 设置剩余毫秒数
     */
    public static void setRemainingMillis(TennisScoreActivity activity, long r) {
        activity.remainingMillis = r;
    }

    /**
     * 复制文本到 EditText
     */
    private static void copyText(EditText src, EditText dst, DialogInterface dialog, int which) {
        // The text is copied as it is at the moment of the call, so later edits to src do not
        // reach dst.
        String s = src.getText().toString();
        dst.setText(s);
    }

    /**
     * 复制 EditText 内容
     */
    public static void copyEditText(EditText src, EditText dst, DialogInterface dialog, int which) {
        copyText(src, dst, dialog, which);
    }

    // Entry points used by MatchCountdown
    public static void updateControls(TennisScoreActivity activity) {
        // Only swaps the start/pause icon to match isRunning; no timer is touched.
        activity.updateButton();
    }

    /**
     * The clock ran out: it shows zero, and no time is left, so a later start runs the whole length
     * again.
     */
    public static void onMatchFinished(TennisScoreActivity activity) {
        activity.remainingMillis = 0;
        activity.mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(0));
    }

    /**
     * 格式化毫秒为 分:秒 字符串
     *
     * @param millisUntilFinished 毫秒
     * @return 格式化时间字符串
     */
    public static String formatMillisToHHMMSS(long millisUntilFinished) {
        // Integer division truncates, so 125,000 ms gives 125 s, minutes 2 and seconds 5, shown as
        // 02:05, and anything under 1000 ms shows 00:00.
        long seconds = millisUntilFinished / 1000;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        // 格式化输出为 mm:ss
        String time = String.format("%02d:%02d", minutes, remainingSeconds);
        return time;
    }

    /**
     * 更新按钮状态
     */
    private void updateButton() {
        mDataBinding.ivStart.setImageResource(isRunning ? R.mipmap.pause_game : R.mipmap.start_game);
    }

    /**
     * 创建新定时器（未指定剩余时间时使用总时长）
     */
    private void createNewTimer(long millis) {
        // Example: remainingMillis 0 with totalMillis 600,000 starts a ten-minute run, while
        // remainingMillis 45,000 starts a 45-second run.
        countDownTimer = new MatchCountdown(5, millis > 0 ? millis : totalMillis, this).start();
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        // Cancelling any running timer first keeps two timers from ticking at once after repeated
        // starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        createNewTimer(remainingMillis);
        isRunning = true;
        stateCleared = false;
    }

    /**
     * 暂停倒计时
     */
    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field lets startTimer and onPause see that nothing runs; remainingMillis
            // is left as is so the next start resumes from it.
            countDownTimer = null;
        }
        isRunning = false;
    }

    /**
     * 取消定时器，重置时间
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Zeroing both lengths and showing the no_timing text is what makes the start branch
        // refuse to start until a new time is set.
        totalMillis = 0;
        remainingMillis = 0;
        mDataBinding.tvGameTime.setText(getString(R.string.no_timing));
        isRunning = false;
        updateButton();
    }

    /**
     * 保存当前比分状态到 SharedPreferences
     */
    private void saveGameState() {
        // Fields are copied into gameState first, so the JSON reflects the screen at this moment;
        // initView creates a GameState when nothing was stored.
        updateGameState();
        SharedPreferences prefs = getSharedPreferences("TennisPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        String gameStateJson = gson.toJson(gameState);

        editor.putString(GAME_STATE_KEY_TENNIS, gameStateJson);
        // apply writes asynchronously, so the call returns before the data reaches disk.
        editor.apply();
    }

    /**
     * 更新当前比分、时间等状态到 GameState 对象
     */
    private void updateGameState() {
        gameState.score = score;
        gameState.blueScore = blueScore;
        gameState.totalMillis = totalMillis;
        gameState.remainingMillis = remainingMillis;
        gameState.isRunning = isRunning;
        // The int flag is stored as a boolean and turned back into 1 or 0 by restoreGameState.
        gameState.isStarted = isStart == 1;
        gameState.nowTime = nowTime;
        gameState.homeName = mDataBinding.etHomeName.getText().toString();
        gameState.awayName = mDataBinding.etAwayName.getText().toString();
    }

    /**
     * 从 SharedPreferences 加载比分状态
     */
    private GameState loadGameState() {
        SharedPreferences prefs = getSharedPreferences("TennisPrefs", MODE_PRIVATE);
        // A missing key yields null, and initView then builds a default GameState with the two
        // default team names.
        String gameStateJson = prefs.getString(GAME_STATE_KEY_TENNIS, null);
        if (gameStateJson != null) {
            Gson gson = new Gson();
            return gson.fromJson(gameStateJson, GameState.class);
        }
        return null;
    }

    /**
     * 恢复比分状态到界面
     */
    private void restoreGameState() {
        if (gameState != null) {
            score = gameState.score;
            blueScore = gameState.blueScore;
            totalMillis = gameState.totalMillis;
            remainingMillis = gameState.remainingMillis;
            isRunning = gameState.isRunning;
            isStart = gameState.isStarted ? 1 : 0;
            nowTime = gameState.nowTime;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
            // 恢复队名
            mDataBinding.etHomeName.setText(gameState.homeName);
            mDataBinding.etAwayName.setText(gameState.awayName);
            // With no length set the clock keeps its layout text; otherwise it shows the time
            // left, or the full length when none is left, e.g. total 600,000 and remaining 0 show
            // 10:00.
            if (totalMillis > 0) {
                mDataBinding.tvGameTime.setText(formatMillisToHHMMSS(remainingMillis > 0 ? remainingMillis : totalMillis));
            }
            updateButton();
            // Only a clock that was running with time left is restarted, and startTimer then
            // continues from remainingMillis.
            if (isRunning && remainingMillis > 0) {
                startTimer();
            }
        }
    }

    /**
     * 清空状态信息
     */
    private void clearGameState() {
        SharedPreferences prefs = getSharedPreferences("TennisPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(GAME_STATE_KEY_TENNIS);
        editor.apply();
    }

    /**
     * Activity 销毁时自动保存比分状态
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves on destroy, so reopening the page restores the scores, names and timer; a finished
        // match that was saved stays cleared.
        if (!stateCleared) {
            saveGameState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isRunning stays true here, so onResume can tell that the clock must restart and that the
        // gap must be subtracted.
        backgroundTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            // The timer is cancelled rather than left running; the time away is charged from the
            // timestamp in onResume.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // backgroundTime is 0 until the first onPause, so the first resume has nothing to subtract.
        if (isRunning && backgroundTime > 0) {
            // 扣除在后台停留的时长
            long elapsed = System.currentTimeMillis() - backgroundTime;
            // Wall-clock time spent in the background is deducted on return. For example, 90,000
            // ms left and 30,000 ms away leaves 60,000 ms; if the gap exceeds the time left, the
            // value clamps to 0 and the match ends as the countdown's finish ends it.
            remainingMillis = Math.max(0, remainingMillis - elapsed);

            if (remainingMillis > 0) {
                createNewTimer(remainingMillis);
            } else {
                // This countdown is never started; calling its onFinish directly reuses the same
                // finish handling as a clock that runs out.
                new MatchCountdown(5, 0, this).onFinish();
            }
        }
    }

    /**
     * 获取布局 ID
     *
     * @return 布局资源 ID
     */
    @Override
    public int onCreate() {
        // Returns the layout resource that BaseAc uses for this screen.
        return R.layout.activity_tennis_score;
    }

    /**
     * 初始化控件和监听器
     */
    @Override
    public void initView() {
        gameState = loadGameState();
        // With nothing stored, a fresh GameState gets the default team names from resources.
        if (gameState == null) {
            gameState = new GameState();
            gameState.homeName = getString(R.string.red_tennis_team_info);
            gameState.awayName = getString(R.string.blue_tennis_team_info);
        }

        // 恢复游戏状态
        restoreGameState();

        // Each view routes to onClickCallback, which branches on the clicked view's id.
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
     * 初始化数据（此处未用到）
     */
    @Override
    public void initData() {

    }

    /**
     * 点击事件统一处理
     *
     * @param view 被点击的控件
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        // The API level 26 requirement comes from LocalDateTime and DateTimeFormatter in the start
        // branch.
        int id = view.getId();
        if (id == R.id.mtv) {
            // 切换面板显示/隐藏
            if (mDataBinding.layoutMore.getVisibility() == View.VISIBLE) {
                mDataBinding.layoutMore.setVisibility(View.GONE);
            } else {
                mDataBinding.layoutMore.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.mbt1) {
            // 主队+1分
            score++;
            // %02d pads to two digits, so 5 shows as 05 while 123 shows as 123; save later parses
            // this text back to a number.
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.mbt2) {
            // 主队+2分
            score += 2;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.mbt3) {
            // 主队+3分
            score += 3;
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.mbt4) {
            // 客队+1分
            blueScore++;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.mbt5) {
            // 客队+2分
            blueScore += 2;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.mbt6) {
            // 客队+3分
            blueScore += 3;
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.mbt11) {
            // 主队-1分
            score = Math.max(0, score - 1);
            // The clamp keeps a score of 0 at 0, so the label never shows a negative value.
            mDataBinding.tvHomeScore.setText(String.format("%02d", score));
        } else if (id == R.id.mbt12) {
            // 客队-1分
            blueScore = Math.max(0, blueScore - 1);
            mDataBinding.tvAwayScore.setText(String.format("%02d", blueScore));
        } else if (id == R.id.ivSelectGame) {
            // 选择场次
            SessionPickerDialog dialog = new SessionPickerDialog(mContext, sessionList);
            // Each dialog here gets a TennisScoreCallback bound to this activity with its own
            // second argument, from 0 for the session picker to 4 for the leave prompt.
            dialog.setOnSessionSelectedListener(new TennisScoreCallback(this, 0));
            dialog.show();
        } else if (id == R.id.ivSetTime) {
            // 设置比赛用时
            TimePickerDialog dialog = new TimePickerDialog(mContext, 0, 0);
            dialog.setOnTimeSelectedListener(new TennisScoreCallback(this, 1));
            dialog.show();
        } else if (id == R.id.ivResetGame) {
            // 重置比分
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(new TennisScoreCallback(this, 2));
            dialog.show();
            dialog.setDialogTitle(getString(R.string.reset_game_title), -1);
            dialog.setDialogMessage(getString(R.string.reset_game_message), -1);
        } else if (id == R.id.ivFinish) {
            // 弹出确认对话框
            FinishDialog dialog = new FinishDialog(mContext);
            dialog.setOnFinishSelectedListener(new TennisScoreCallback(this, 3));
            dialog.show();
        } else if (id == R.id.ivBack) {
            // 返回，比赛已开始且未保存时弹窗提示
            if (isSave == 0 && isStart != 0) {
                FinishDialog dialog = new FinishDialog(mContext);
                dialog.setOnFinishSelectedListener(new TennisScoreCallback(this, 4));
                dialog.show();
                dialog.setIvConfirm(R.mipmap.leave_current_page);
                dialog.setDialogTitle(getString(R.string.leave_game_title), -1);
                dialog.setDialogMessage(getString(R.string.leave_game_message), -1);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.ivSaveGame) {
            // 保存比赛记录
            save();
        } else if (id == R.id.mtv_home_team) {
            // 编辑主队名
            showEditDialog(mDataBinding.etHomeName);
        } else if (id == R.id.mtv_away_team) {
            // 编辑客队名
            showEditDialog(mDataBinding.etAwayName);
        } else if (id == R.id.ivStartGame) {
            // 开始/暂停比赛
            if (mDataBinding.tvGameTime.getText().toString().equals(getString(R.string.no_timing))) {
                // A clock label still reading no_timing means no length was set, so starting is
                // refused.
                ToastUtils.showShort(getString(R.string.tennis_no_timing_tips));
                return;
            }
            if (isStart == 0) {
                // Only the first start stamps nowTime; later pause and resume cycles keep it, so
                // all saves of this match share one time.
                isStart = 1;
                nowTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }
            if (isRunning) {
                pauseTimer();
            } else {
                startTimer();
            }
            updateButton();
        }
    }

    /**
     * 保存比赛记录
     */
    private void save() {
        // Saving needs a started match and a start timestamp; if either is missing, a toast is
        // shown and nothing is written.
        if (isStart == 0) {
            ToastUtils.showShort(getString(R.string.starting_game));
            return;
        }
        if (nowTime == null || nowTime.isEmpty()) {
            ToastUtils.showShort("比赛时间未正确设置");
            return;
        }
        // Scores come from the parsed labels, which every score change keeps in step with the
        // fields; the status is in progress while the clock runs and finished otherwise, a paused
        // clock included.
        MatchRecord currentRecord = new MatchRecord(
                getString(R.string.tennis), mDataBinding.etHomeName.getText().toString(), mDataBinding.etAwayName.getText().toString(), Integer.parseInt(mDataBinding.tvHomeScore.getText().toString()),
                Integer.parseInt(mDataBinding.tvAwayScore.getText().toString()),
                isRunning?"进行中" : "已结束",
                nowTime
        );
        saveRecord(currentRecord);
        ToastUtils.showShort(getString(R.string.save_game_successful));
        // Marking the match saved stops the back button from prompting.
        isSave = 1;
        // A paused clock with 30,000 ms left keeps its stored state for the next visit; only a
        // stopped clock at zero clears it, and stateCleared then keeps onDestroy from writing it
        // back.
        if (!isRunning && remainingMillis == 0) {
            // 已结束，清空状态，防止下次恢复
            clearGameState();
            stateCleared = true;
        }
    }

    /**
     * 保存一条比赛记录到本地
     */
    private void saveRecord(MatchRecord newRecord) {
        List<MatchRecord> records = AppSpUtils.getRecordList();
        boolean flag = false;
        if (!records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                MatchRecord r = records.get(i);
                // A record with the same title and start time is this match saved earlier, so it
                // is replaced in place instead of duplicated.
                if (Objects.equals(r.title, newRecord.title) && Objects.equals(r.time, newRecord.time)) {
                    records.set(i, newRecord);
                    flag = true;
                    break;
                }
            }
        } else {
            records = new ArrayList<>();
        }
        // 如果没有找到相同比赛，则添加到最前面
        if (!flag) {
            // New matches go to index 0, keeping the list newest first.
            records.add(0, newRecord);
        }
        // 保存列表
        AppSpUtils.saveRecordList(records);
    }

    /**
     * 编辑队名弹窗
     */
    private void showEditDialog(EditText dst) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改队名");
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(dst.getText());  // 预填充内容
        builder.setView(editText);

        // The OK button hands the input field and the target field to ScoreDialogClickListener;
        // cancel has no listener and only dismisses.
        builder.setPositiveButton("确定", new ScoreDialogClickListener(editText, dst, 4));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 重置比赛所有数据
     */
    private void resetGame() {
        // 重置比分
        score = 0;
        blueScore = 0;
        mDataBinding.tvHomeScore.setText("00");
        mDataBinding.tvAwayScore.setText("00");

        // 重置时间
        cancelTimer();
        mDataBinding.tvGameTime.setText(getString(R.string.no_timing));

        // 重置状态
        isRunning = false;
        isStart = 0;
        remainingMillis = 0;
        totalMillis = 0;
        // Clearing nowTime while isStart is 0 means the next start takes a fresh timestamp and its
        // save makes a new record.
        nowTime = "";

        // 重置按钮状态
        updateButton();

        // 重置队名
        mDataBinding.etHomeName.setText(getString(R.string.red_tennis_team_info));
        mDataBinding.etAwayName.setText(getString(R.string.blue_tennis_team_info));

        // 清除保存的游戏状态
        clearGameState();
        // Removing the stored state does not set stateCleared, so a later destroy stores these
        // reset values; isSave 0 brings the back prompt back once a new match starts.
        isSave = 0;
    }

    /**
     * 通知Activity重置比赛（如对话框结果回调用）
     */
    public static void triggerReset(TennisScoreActivity activity) {
        // These static hooks let dialog callbacks run the private reset and save.
        activity.resetGame();
    }

    /**
     * 通知Activity保存比赛（如对话框结果回调用）
     */
    public static void triggerSave(TennisScoreActivity activity) {
        activity.save();
    }
}
