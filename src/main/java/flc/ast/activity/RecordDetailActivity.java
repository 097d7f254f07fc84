/*
 * Shows one saved match record passed in the intent under team_data. Basketball records show their
 * foul counts in the timeout slots. Every other sport hides that row and gets a title made of the
 * sport name plus a suffix.
 */
package flc.ast.activity;

import bean.MatchRecord;

import app.ui.listeners.MultiClickListener;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityRecordDetailBinding;

public class RecordDetailActivity extends BaseAc<ActivityRecordDetailBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new MultiClickListener(this, 10));

        MatchRecord record = (MatchRecord) getIntent().getSerializableExtra("team_data");

        final String title = record.title;
        // A record with a null title leaves every view at its layout default.
        if (title != null) {
            // The sport is told apart by comparing the stored title with the basketball string, so
            // a record has to hold that exact text.
            boolean isBasketball = title.equals(getString(R.string.sport_basketball));

            final String startTime = record.time;
            final String awayName = record.away;
            final String homeName = record.home;
            final int awayScore = record.awayScore;
            final int homeScore = record.homeScore;

            if (!isBasketball) {
                mDataBinding.layoutTimeouts.setVisibility(View.INVISIBLE);
                mDataBinding.tvTitle.setText(record.title + getString(R.string.title_suffix));
                mDataBinding.tvDetailHomeScore.setText(String.valueOf(homeScore));
                mDataBinding.tvDetailAwayScore.setText(String.valueOf(awayScore));
                mDataBinding.tvHomeName.setText(homeName);
                mDataBinding.tvAwayName.setText(awayName);
                mDataBinding.tvStartTime.setText(startTime);
            } else {
                mDataBinding.tvDetailHomeScore.setText(String.valueOf(homeScore));
                mDataBinding.tvDetailAwayScore.setText(String.valueOf(awayScore));
                mDataBinding.tvHomeName.setText(homeName);
                mDataBinding.tvAwayName.setText(awayName);
                mDataBinding.tvStartTime.setText(startTime);
                // Foul counts fill the timeout views with the count word appended, so 3 shows as
                // 3次.
                mDataBinding.tvHomeTimeouts.setText(record.homeFouls + "次");
                mDataBinding.tvAwayTimeouts.setText(record.awayFouls + "次");
            }
        }
    }

    /**
     * Static wrapper that gives outside code access to the private back step.
     */
    public static void handleBackClick(RecordDetailActivity activity, View view) {
        activity.navigateBack(view);
    }

    // 返回上一页
    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
    }
}
