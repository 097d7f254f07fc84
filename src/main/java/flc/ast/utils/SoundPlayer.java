/*
 * Plays one alarm sound resource through two players at once: a SoundPool that fires the sample
 * once, and a looping MediaPlayer that is started only when it is idle. The constructor builds
 * both players and then reads the sound preference once into a final flag, so a later change to
 * that preference only takes effect in a new instance. playSound is the entry point. Each time it
 * starts the MediaPlayer, it posts a StopSoundRunnable to a Handler after stopDelayMillis.
 */
package flc.ast.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.preference.PreferenceManager;

import flc.ast.R;

import task.StopSoundRunnable;

public final class SoundPlayer {
    public static SoundPlayer instance;
    public MediaPlayer mediaPlayer;
    public SoundPool soundPool;
    public int soundId;
    public int soundResId = R.raw.alarm1;
    public final boolean soundEnabled;
    public final Context context;
    public long stopDelayMillis = 3000L;

    public SoundPlayer(Context context) {
        this.context = context;
        setupPlayers();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibratorManager.getDefaultVibrator();
        } else {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        soundEnabled = prefs.getBoolean("pref_sound_enabled", true);
        prefs.getBoolean("pref_vibration_enabled", true);
    }

    /**
     * Both players are built from soundResId, so this must run again after soundResId changes
     * before the new sound is heard.
     */
    public final void setupPlayers() {
        // Releases the previous players so repeated setup does not keep the old ones alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        mediaPlayer = MediaPlayer.create(context, soundResId);
        mediaPlayer.setLooping(true);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
        // The id returned here is the handle that play needs later.
        soundId = soundPool.load(context, soundResId, 1);
    }

    public final void playSound() {
        if (soundEnabled) {
            if (soundPool != null) {
                // Plays at full volume on both channels with priority 1, zero repeats and normal
                // rate, so the pool sounds the sample once.
                soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
            // The isPlaying check stops a second call during playback from restarting the loop or
            // posting another delayed task.
            if (soundEnabled && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread. With the default of 3000 ms, the task
                // runs three seconds after start.
                new Handler().postDelayed(new StopSoundRunnable(this, 9), stopDelayMillis);
            }
        }
    }
}
