/*
 * Shows the stored match records in a list with three status tabs (all, in progress, finished),
 * and lets the user open a record or finish it through a dialog after a swipe. On each resume,
 * getData reloads the records from AppSpUtils into the static list, and applyFilter rebuilds the
 * adapter's items from that list using currentFilter. A tab click sets currentFilter and then
 * filters through filterRecords. Public static helpers give other classes the adapter, a refresh
 * and the status predicates.
 */
package flc.ast.fragment;

import bean.MatchRecord;

import app.callback.RecordDialogListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.R;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.adapter.MatchAdapter;
import flc.ast.databinding.FragmentRecordBinding;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {

    /**
     * Shared, static copy of the stored records. It is replaced on each reload, and the tab
     * filters read from it.
     */
    public static List<MatchRecord> list = new ArrayList<>();
    private MatchAdapter adapter;
    /**
     * Kept between tab clicks so that the reload in onResume, through applyFilter, shows the same
     * tab the user last chose.
     */
    private int currentFilter = 0; // 0 - 全部，1 - 进行中，2 - 已结束

    @Override
    public void initData() {
        adapter = new MatchAdapter();
        // A swipe on a row opens the finish dialog for that record, and a tap opens its detail
        // screen.
        adapter.swipeCallback = RecordFragment.this::showFinishDialogFor;
        adapter.clickCallback = RecordFragment.this::openRecordDetail;
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvRecord.setAdapter(adapter);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // This reads whatever the static list holds now, which may be left over from an earlier
        // load. getData in onResume sets both views' visibility again anyway.
        if (list.size() == 0) {
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
        mDataBinding.tvTabInProgress.setOnClickListener(this);
        mDataBinding.tvTabAll.setOnClickListener(this);
        mDataBinding.tvTabFinished.setOnClickListener(this);
        mDataBinding.tvCompute.setOnClickListener(this);
        // The All tab starts highlighted, which matches the initial currentFilter of 0.
        setStyle(mDataBinding.tvTabAll);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        // Each tab branch sets currentFilter before filtering, so a later reload keeps the tab. It
        // calls clearSelection before setStyle, so exactly one tab ends up highlighted.
        if (id == R.id.tvTabFinished) {
            currentFilter = 2;
            clearSelection();
            setStyle(mDataBinding.tvTabFinished);
            filterRecords("已结束");
        } else if (id == R.id.tvTabAll) {
            currentFilter = 0;
            clearSelection();
            setStyle(mDataBinding.tvTabAll);
            filterRecords(null);
        } else if (id == R.id.tvTabInProgress) {
            currentFilter = 1;
            clearSelection();
            setStyle(mDataBinding.tvTabInProgress);
            filterRecords("进行中");
        } else if (id == R.id.tvCompute) {
            startActivity(BasketballScoreActivity.class);
        }
    }

    /**
     * A null status shows every record; any other value keeps only exact status matches. An empty
     * result hides the list rvRecord and shows the empty view llEmpty.
     */
    private void filterRecords(String status) {
        List<MatchRecord> filteredList;
        if (status == null) {
            filteredList = new ArrayList<>(list);
        } else {
            // For example, with statuses "进行中", "已结束", "进行中", filtering by "进行中" keeps the first
            // and third records in their original order. A record whose status is null matches no
            // status and appears only under the null (all) filter.
            filteredList = list.stream().filter(record -> status.equals(record.status)).collect(Collectors.toList());
        }
        // The adapter gets its own list, so it never shares a list object with the static list.
        adapter.items = new ArrayList<>(filteredList);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (filteredList.isEmpty()) {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    private void setStyle(TextView tv) {
        // The selected look is dark text, a rounded background and bold type. clearSelection
        // resets every tab to white, transparent and normal.
        tv.setTextColor(Color.parseColor("#1B1B1B"));
        tv.setBackgroundResource(R.drawable.bg_round17);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void clearSelection() {
        mDataBinding.tvTabAll.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvTabAll.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.tvTabAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mDataBinding.tvTabFinished.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvTabFinished.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.tvTabFinished.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mDataBinding.tvTabInProgress.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvTabInProgress.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.tvTabInProgress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void openRecordDetail(MatchRecord record) {
        Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
        // The detail screen receives the whole record under the key team_data.
        intent.putExtra("team_data", record);
        startActivity(intent);
    }

    private void showFinishDialogFor(int position, MatchRecord record) {
        FinishDialog dialog = new FinishDialog(mContext);
        // The listener is given this fragment, the record and the dialog, so it can act on the
        // chosen record and close or query the dialog.
        dialog.setOnFinishSelectedListener(new RecordDialogListener(this, record, dialog));
        dialog.show();
        dialog.setDialogTitle(getString(R.string.finish_match_dialog_title), Color.parseColor("#1B1B1B"));
        dialog.setDialogMessage(getString(R.string.finish_match_dialog_message), Color.parseColor("#1B1B1B"));
        dialog.setDialogBackground(Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records saved elsewhere while this fragment was
        // paused.
        getData();
    }

    // Entry points used by RecordDialogListener, RecordFilter and RecordMatcher
    public static void refreshRecords(RecordFragment fragment) {
        // Re-filters the current static list with the fragment's remembered tab, without reading
        // storage again.
        fragment.applyFilter();
    }

    public static MatchAdapter getRecordAdapter(RecordFragment fragment) {
        return fragment.adapter;
    }

    /**
     * These predicates use the same status strings as tabs 1 and 2 in applyFilter.
     */
    public static boolean filterPrimary(MatchRecord record) {
        return "进行中".equals(record.status);
    }

    public static boolean filterSecondary(MatchRecord record) {
        return "已结束".equals(record.status);
    }

    public static boolean matchesFilter(String status, MatchRecord record) {
        // status must be non-null, because a null status throws NullPointerException here.
        return status.equals(record.status);
    }

    private void getData() {
        List<MatchRecord> matchRecords = AppSpUtils.getRecordList();
        // With no records left, list is emptied too and the empty view llEmpty shows.
        if (matchRecords.isEmpty()) {
            list = new ArrayList<>();
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            adapter.items = new ArrayList<>();
            adapter.notifyDataSetChanged();
            return;
        }
        // A fresh copy replaces the static list rather than adding to it, so a reload never
        // duplicates records.
        list = new ArrayList<>(matchRecords);
        applyFilter();
        mDataBinding.rvRecord.setVisibility(View.VISIBLE);
    }

    private void applyFilter() {
        List<MatchRecord> filteredList;
        // Uses the same status strings as filterRecords. Any value other than 1 or 2, including 0,
        // shows every record.
        switch (currentFilter) {
            case 1:
                filteredList = list.stream().filter(record -> "进行中".equals(record.status)).collect(Collectors.toList());
                break;
            case 2:
                filteredList = list.stream().filter(record -> "已结束".equals(record.status)).collect(Collectors.toList());
                break;
            default:
                filteredList = new ArrayList<>(list);
                break;
        }
        adapter.items = new ArrayList<>(filteredList);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (filteredList.isEmpty()) {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
    }
}
