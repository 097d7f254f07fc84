/*
 * Lets the user pick one of four alarm sounds for the timer. Tapping a row only highlights it and
 * shows its tick. Tapping the tick commits the choice: it sets up the shared sound manager held by
 * TimerFragment and records the row in the static type. Because type is static, reopening the
 * screen highlights the last committed row for as long as the process lives.
 */
package flc.ast.activity;

import app.ui.listeners.MultiClickListener;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySetClockBinding;
import flc.ast.fragment.TimerFragment;

public class SetClockActivity extends BaseAc<ActivitySetClockBinding> {

    /**
     * Last committed row, from 1 to 4. It starts at 1 and changes only when a tick is tapped, not
     * when a row is tapped.
     */
    private static int type = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_set_clock;
    }

    @Override
    public void initView() {
        mDataBinding.ivClockBack.setOnClickListener(new MultiClickListener(this, 11));

        mDataBinding.ivSelectOne.setOnClickListener(this);
        mDataBinding.ivSelectTwo.setOnClickListener(this);
        mDataBinding.ivSelectThree.setOnClickListener(this);
        mDataBinding.ivSelectFour.setOnClickListener(this);
        mDataBinding.layoutSoundOne.setOnClickListener(this);
        mDataBinding.layoutSoundTwo.setOnClickListener(this);
        mDataBinding.layoutSoundThree.setOnClickListener(this);
        mDataBinding.layoutSoundFour.setOnClickListener(this);
        // 根据当前类型设置默认选中状态
        if (type == 1) {
            clearSelection();
            mDataBinding.layoutSoundOne.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectOne.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            clearSelection();
            mDataBinding.layoutSoundTwo.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectTwo.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            clearSelection();
            mDataBinding.layoutSoundThree.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectThree.setVisibility(View.VISIBLE);
        } else {
            clearSelection();
            mDataBinding.layoutSoundFour.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();

        // Ticks are hidden except on the highlighted row, so a tick can be tapped only after its
        // row is chosen. Each tick sets the sound resource, calls setupPlayers, then sets
        // stopDelayMillis: 15000 for the second sound and 10000 for the others.
        if (id == R.id.ivSelectOne) {
            type = 1;
            TimerFragment.soundManager.soundResId = R.raw.s5;
            TimerFragment.soundManager.setupPlayers();
            TimerFragment.soundManager.stopDelayMillis = 10000;
            ToastUtils.showShort(getString(R.string.time_set_success));
        } else if (id == R.id.ivSelectTwo) {
            type = 2;
            TimerFragment.soundManager.soundResId = R.raw.s6;
            TimerFragment.soundManager.setupPlayers();
            TimerFragment.soundManager.stopDelayMillis = 15000;
            ToastUtils.showShort(getString(R.string.time_set_success));
        } else if (id == R.id.ivSelectThree) {
            type = 3;
            TimerFragment.soundManager.soundResId = R.raw.s7;
            TimerFragment.soundManager.setupPlayers();
            TimerFragment.soundManager.stopDelayMillis = 10000;
            ToastUtils.showShort(getString(R.string.time_set_success));
        } else if (id == R.id.ivSelectFour) {
            type = 4;
            TimerFragment.soundManager.soundResId = R.raw.s8;
            TimerFragment.soundManager.setupPlayers();
            TimerFragment.soundManager.stopDelayMillis = 10000;
            ToastUtils.showShort(getString(R.string.time_set_success));
        } else if (id == R.id.layoutSoundOne) {
            // Row taps change only the look; the sound stays as it was until the tick is tapped.
            clearSelection();
            mDataBinding.layoutSoundOne.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectOne.setVisibility(View.VISIBLE);
        } else if (id == R.id.layoutSoundTwo) {
            clearSelection();
            mDataBinding.layoutSoundTwo.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectTwo.setVisibility(View.VISIBLE);
        } else if (id == R.id.layoutSoundThree) {
            clearSelection();
            mDataBinding.layoutSoundThree.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectThree.setVisibility(View.VISIBLE);
        } else if (id == R.id.layoutSoundFour) {
            clearSelection();
            mDataBinding.layoutSoundFour.setBackgroundColor(Color.WHITE);
            mDataBinding.ivSelectFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    // 清除所有音频的选中状态
    private void clearSelection() {
        // Resets all four rows so that exactly one can be marked afterwards.
        mDataBinding.layoutSoundOne.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.layoutSoundTwo.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.layoutSoundThree.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.layoutSoundFour.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.ivSelectOne.setVisibility(View.GONE);
        mDataBinding.ivSelectTwo.setVisibility(View.GONE);
        mDataBinding.ivSelectThree.setVisibility(View.GONE);
        mDataBinding.ivSelectFour.setVisibility(View.GONE);
    }

    /**
     * Static wrapper that gives outside code access to the private back step.
     */
    public static void handleBackClick(SetClockActivity activity, View view) {
        activity.navigateBack(view);
    }

    // 返回上一页
    private void navigateBack(View view) {
        onBackPressed();
    }
}
