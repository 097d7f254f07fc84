/*
 * Starts HomeActivity and follows a user's path. The record tab shows at launch under the tag
 * "record". Tapping the timer tab adds a visible TimerFragment under "timer" with its start layout
 * shown. Tapping the tennis entry starts TennisScoreActivity, which the test then builds to check
 * that it sets up without throwing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.TennisScoreActivity;
import flc.ast.fragment.RecordFragment;
import flc.ast.fragment.TimerFragment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void mediaKnown() {
        // Robolectric's media shadow knows no media; a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void launcherShowsBothTabsAndOpensAScoreScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("record") instanceof RecordFragment);

        home.findViewById(R.id.tvTabTimer).performClick();
        // The fragment is found by tag, so the tag must match the one HomeActivity uses when it
        // adds it.
        TimerFragment timer = (TimerFragment) home.getSupportFragmentManager().findFragmentByTag("timer");
        assertNotNull(timer);
        assertTrue(timer.isVisible());
        assertEquals(View.VISIBLE, timer.mDataBinding.llTimerStart.getVisibility());

        home.findViewById(R.id.tvTennis).performClick();
        // getNextStartedActivity returns the intent the click started without running it; building
        // from that intent gives the score screen the same extras.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(TennisScoreActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(TennisScoreActivity.class, next).setup();
    }
}
