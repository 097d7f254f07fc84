/*
 * Sets click listeners on every button, then shows the records tab. Tab fragments are created only
 * when first needed and found again later by tag. Each switch hides every attached fragment and
 * shows or adds the chosen one in a single transaction, then colours the two tab labels. Sport and
 * settings buttons start their activity on top of home.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.RecordFragment;
import flc.ast.fragment.TimerFragment;

/**
 * The launcher: the records and timer tabs, and the buttons that open the five score screens and
 * the settings. A tab that is left is hidden, not destroyed, so a running timer goes on.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * These strings are both the fragment tags and the keys that showTab compares.
     */
    private static final String TAG_RECORD = "record";
    private static final String TAG_TIMER = "timer";

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabRecord.setOnClickListener(this);
        mDataBinding.tvTabTimer.setOnClickListener(this);
        mDataBinding.tvBasketball.setOnClickListener(this);
        mDataBinding.tvFootball.setOnClickListener(this);
        mDataBinding.tvBadminton.setOnClickListener(this);
        mDataBinding.tvPingpong.setOnClickListener(this);
        mDataBinding.tvTennis.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
        showTab(TAG_RECORD);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.tvTabRecord) {
            showTab(TAG_RECORD);
        } else if (id == R.id.tvTabTimer) {
            showTab(TAG_TIMER);
        } else if (id == R.id.tvBasketball) {
            startActivity(new Intent(this, BasketballScoreActivity.class));
        } else if (id == R.id.tvFootball) {
            startActivity(new Intent(this, FootballScoreActivity.class));
        } else if (id == R.id.tvBadminton) {
            startActivity(new Intent(this, BadmintonScoreActivity.class));
        } else if (id == R.id.tvPingpong) {
            startActivity(new Intent(this, PingpongScoreActivity.class));
        } else if (id == R.id.tvTennis) {
            startActivity(new Intent(this, TennisScoreActivity.class));
        } else if (id == R.id.tvSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    private void showTab(String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding every attached fragment first leaves exactly one tab visible afterwards,
        // whichever was showing before.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        // After recreation the fragment manager has already restored the fragments, so this lookup
        // finds them and no duplicate is added.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Any tag other than TAG_TIMER builds a RecordFragment.
            fragment = TAG_TIMER.equals(tag) ? new TimerFragment() : new RecordFragment();
            transaction.add(R.id.flContainer, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once. The fragment exists when this returns, and the
        // next showTab finds it by tag.
        transaction.commitNow();
        // The chosen tab's label turns white and the other gray. For example, switching to timer
        // makes the records label gray.
        mDataBinding.tvTabRecord.setTextColor(TAG_RECORD.equals(tag) ? Color.WHITE : Color.GRAY);
        mDataBinding.tvTabTimer.setTextColor(TAG_TIMER.equals(tag) ? Color.WHITE : Color.GRAY);
    }
}
