/*
 * A Runnable that holds the player and a kind code, and acts only when the kind is 9.
 */
package task;

import flc.ast.utils.SoundPlayer;

/**
 * Posted by SoundPlayer.playSound: after the stop delay, kind 9 stops the looping alarm. The player
 * is paused and rewound rather than stopped, so the next playSound can start it again without
 * preparing it anew.
 */
public final class StopSoundRunnable implements Runnable {
    public final SoundPlayer player;
    public final int kind;

    public StopSoundRunnable(SoundPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The player is touched only while it is playing, so a run that finds it null or already
        // stopped does nothing, and so does any kind other than 9.
        if (kind == 9 && player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
            player.mediaPlayer.seekTo(0);
        }
    }
}
