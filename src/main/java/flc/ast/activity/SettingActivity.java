/*
 * One switch bound to pref_sound_enabled in the default shared preferences, and a back button that
 * finishes the screen.
 */
package flc.ast.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.ui.listeners.MultiClickListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingBinding;

/**
 * Settings: whether the timer's alarm sounds. SoundPlayer reads pref_sound_enabled once, when the
 * shared player is created (the timer tab's first showing), so a later change applies from the
 * app's next start.
 */
public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Index 12 is past MultiClickListener's named cases, so the click comes to onViewClicked.
        mDataBinding.ivBack.setOnClickListener(new MultiClickListener(this, 12));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so sound stays on until the user turns it off.
        mDataBinding.swSound.setChecked(prefs.getBoolean("pref_sound_enabled", true));
        // Every toggle is saved at once with apply, which writes in the background. There is no
        // separate save step.
        mDataBinding.swSound.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean("pref_sound_enabled", checked).apply());
    }

    @Override
    public void initData() {
    }

    /**
     * Static, with the activity passed in, so a listener that holds the activity can call it. It
     * only finishes the screen.
     */
    public static void onViewClicked(SettingActivity activity, View view) {
        activity.finish();
    }
}
