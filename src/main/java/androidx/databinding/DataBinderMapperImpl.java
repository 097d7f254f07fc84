/*
 * Maps a layout resource id to its binding class and builds that binding by reflection.
 * getDataBinder picks the class and an ordered list of view ids. bind looks up each id under the
 * root and passes component, root and the views to the class's constructor. Badminton, football,
 * ping-pong and tennis share one id list. Basketball's list adds extra views. Layouts not listed
 * get null.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

import flc.ast.R;
import flc.ast.databinding.ActivityBadmintonScoreBindingImpl;
import flc.ast.databinding.ActivityBasketballScoreBindingImpl;
import flc.ast.databinding.ActivityFootballBindingImpl;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityPingpongScoreBindingImpl;
import flc.ast.databinding.ActivityRecordDetailBindingImpl;
import flc.ast.databinding.ActivitySetClockBindingImpl;
import flc.ast.databinding.ActivitySettingBinding;
import flc.ast.databinding.ActivityTennisScoreBindingImpl;
import flc.ast.databinding.FragmentRecordBindingImpl;
import flc.ast.databinding.FragmentTimerBindingImpl;

/**
 * The app's layout-to-binding table: builds the binding of a layout from the views with the
 * binding's ids, in the order of its constructor.
 */
public class DataBinderMapperImpl {
    /**
     * Order matters: the i-th id fills the i-th view parameter after component and root.
     * Reordering, adding or removing an id shifts every later argument. There are 20 ids, so these
     * constructors get 22 arguments.
     */
    private static final int[] SCORE_IDS = {R.id.etHomeName, R.id.etAwayName, R.id.ivHomeAddOne,
            R.id.ivAwayAddOne, R.id.ivBack, R.id.ivFinish, R.id.ivReset, R.id.ivTime, R.id.ivSave, R.id.ivSession,
            R.id.ivMore, R.id.ivEditHome, R.id.ivEditAway, R.id.ivStart, R.id.ivHomeMinus, R.id.ivAwayMinus,
            R.id.layoutMore, R.id.tvHomeScore, R.id.tvAwayScore, R.id.tvGameTime};

    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        if (layoutId == R.layout.activity_badminton_score) {
            return bind(ActivityBadmintonScoreBindingImpl.class, component, root, SCORE_IDS);
        } else if (layoutId == R.layout.activity_football) {
            return bind(ActivityFootballBindingImpl.class, component, root, SCORE_IDS);
        } else if (layoutId == R.layout.activity_pingpong_score) {
            return bind(ActivityPingpongScoreBindingImpl.class, component, root, SCORE_IDS);
        } else if (layoutId == R.layout.activity_tennis_score) {
            return bind(ActivityTennisScoreBindingImpl.class, component, root, SCORE_IDS);
        } else if (layoutId == R.layout.activity_basketball_score) {
            // Basketball's list has 28 ids. After each side's +1 button it adds +2 and +3 buttons,
            // before layoutMore it adds two violation buttons, and at the end it adds the two foul
            // counters.
            return bind(ActivityBasketballScoreBindingImpl.class, component, root, R.id.etHomeName,
                    R.id.etAwayName, R.id.ivHomeAddOne, R.id.ivHomeAddTwo, R.id.ivHomeAddThree, R.id.ivAwayAddOne,
                    R.id.ivAwayAddTwo, R.id.ivAwayAddThree, R.id.ivBack, R.id.ivFinish, R.id.ivReset, R.id.ivTime,
                    R.id.ivSave, R.id.ivSession, R.id.ivMore, R.id.ivEditHome, R.id.ivEditAway, R.id.ivStart,
                    R.id.ivHomeMinus, R.id.ivAwayMinus, R.id.btnIncreaseViolate, R.id.btnIncreaseViolate1,
                    R.id.layoutMore, R.id.tvHomeScore, R.id.tvAwayScore, R.id.tvGameTime, R.id.tvHomeFoul,
                    R.id.tvAwayFoul);
        } else if (layoutId == R.layout.activity_record_detail) {
            return bind(ActivityRecordDetailBindingImpl.class, component, root, R.id.ivBack, R.id.layoutTimeouts,
                    R.id.tvDetailHomeScore, R.id.tvDetailAwayScore, R.id.tvHomeName, R.id.tvAwayName,
                    R.id.tvStartTime, R.id.tvTitle, R.id.tvHomeTimeouts, R.id.tvAwayTimeouts);
        } else if (layoutId == R.layout.activity_set_clock) {
            return bind(ActivitySetClockBindingImpl.class, component, root, R.id.ivSelectOne, R.id.ivSelectTwo,
                    R.id.ivSelectThree, R.id.ivSelectFour, R.id.ivClockBack, R.id.layoutSoundOne,
                    R.id.layoutSoundTwo, R.id.layoutSoundThree, R.id.layoutSoundFour);
        } else if (layoutId == R.layout.fragment_record) {
            return bind(FragmentRecordBindingImpl.class, component, root, R.id.event1Container,
                    R.id.event5Container, R.id.llEmpty, R.id.rvRecord, R.id.tvCompute, R.id.tvTabAll,
                    R.id.tvTabFinished, R.id.tvTabInProgress);
        } else if (layoutId == R.layout.fragment_timer) {
            return bind(FragmentTimerBindingImpl.class, component, root, R.id.progressView, R.id.event1Container,
                    R.id.event5Container, R.id.ivTimerPlay, R.id.ivSetClock, R.id.ivStart, R.id.ivTimerClear,
                    R.id.llTimerStart, R.id.llTimerRunning, R.id.tvCustomSet);
        } else if (layoutId == R.layout.activity_home) {
            // Home and settings use ActivityHomeBinding and ActivitySettingBinding rather than an
            // Impl class. bind treats them the same, as long as their constructor takes the views
            // in this order.
            return bind(ActivityHomeBinding.class, component, root, R.id.flContainer, R.id.tvTabRecord,
                    R.id.tvTabTimer, R.id.tvBasketball, R.id.tvFootball, R.id.tvBadminton, R.id.tvPingpong,
                    R.id.tvTennis, R.id.tvSetting);
        } else if (layoutId == R.layout.activity_setting) {
            return bind(ActivitySettingBinding.class, component, root, R.id.ivBack, R.id.swSound);
        }
        // null means the layout is none of these eleven.
        return null;
    }

    private static ViewDataBinding bind(Class<? extends ViewDataBinding> type, DataBindingComponent component,
            View root, int... ids) {
        // Two leading slots hold component and root, then one slot per id. For example, SCORE_IDS
        // gives an array of 22.
        Object[] args = new Object[ids.length + 2];
        args[0] = component;
        args[1] = root;
        for (int i = 0; i < ids.length; i++) {
            // findViewById returns null for an id that is not in the layout. That null is passed
            // to the constructor as it is.
            args[i + 2] = root.findViewById(ids[i]);
        }
        // A wrong argument count or type throws IllegalArgumentException, which is not a
        // ReflectiveOperationException, so it escapes this catch.
        try {
            // getConstructors returns constructors in no fixed order. Taking index 0 therefore
            // relies on each binding class having exactly one public constructor.
            Constructor<?> constructor = type.getConstructors()[0];
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception that names the class. These
            // include a constructor that throws, which arrives as InvocationTargetException.
            throw new IllegalStateException("cannot bind " + type.getName(), e);
        }
    }
}
