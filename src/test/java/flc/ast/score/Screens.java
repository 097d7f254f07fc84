/*
 * Gives the score tests one way to reach and drive a screen. open starts a launcher, clicks the
 * sport's button, checks the intent it started and builds that activity from the intent. The other
 * helpers click views, answer dialogs, read texts, icons and toasts, and read the stored records.
 * Clicks and dialog presses idle the main looper afterwards so posted work has run before a test
 * asserts. seconds() is the only helper that moves time.
 */
package flc.ast.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bean.MatchRecord;
import flc.ast.R;
import flc.ast.activity.BadmintonScoreActivity;
import flc.ast.activity.BasketballScoreActivity;
import flc.ast.activity.FootballScoreActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PingpongScoreActivity;
import flc.ast.activity.TennisScoreActivity;
import flc.ast.utils.AppSpUtils;

/** Steps the score-screen tests share: open a screen from the launcher, click, answer its dialogs. */
final class Screens {
    /** Launcher button and screen of each sport. */
    static final int[] BUTTONS = {R.id.tvBasketball, R.id.tvFootball, R.id.tvBadminton, R.id.tvPingpong, R.id.tvTennis};
    /**
     * Same order as BUTTONS, so one sport index picks both the button and the screen class.
     */
    static final Class<?>[] TYPES = {BasketballScoreActivity.class, FootballScoreActivity.class,
            BadmintonScoreActivity.class, PingpongScoreActivity.class, TennisScoreActivity.class};

    static void fresh() {
        // Robolectric's media shadow knows no media; a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An empty list is saved so record counts in each test start at zero.
        AppSpUtils.saveRecordList(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(int sport) {
        // Each call builds its own launcher, which is left alive.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(BUTTONS[sport]).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails the test if the button started another screen; the intent is reused so the screen
        // gets whatever the launcher put in it.
        assertEquals(TYPES[sport].getName(), next.getComponent().getClassName());
        // The unchecked cast is needed because TYPES holds Class<?>.
        return Robolectric.buildActivity((Class<Activity>) TYPES[sport], next).setup();
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
        // The looper is idled once after all the ids, so anything the clicks post runs after the
        // last click, not between clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(Activity a, int id) {
        // An icon is identified by the resource it was created from, so the running and stopped
        // icons compare as ints.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void seconds(long n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** Presses a button (ivConfirm, ivCancel) of the dialog shown last. */
    static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Picks the session length shown first on the wheel (10 minutes). */
    static void session(Activity a) {
        click(a, R.id.ivSession);
        press(R.id.ivConfirm);
    }

    static void rename(Activity a, int button, String name) {
        click(a, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails unless the dialog shows this rename title.
        assertEquals("修改队名", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The name goes into the first EditText found among the dialog's views, and the positive
        // button then applies it.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last toast; utilcode's toasts carry it in their view. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets a toast posted by the last step appear; the first TextView inside the
        // toast's view holds its text.
        return find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }

    static List<MatchRecord> records() {
        return AppSpUtils.getRecordList();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View view, Class<V> type) {
        // Searches depth-first: the view itself, then each child in order. The first match wins,
        // and null means there was none.
        if (type.isInstance(view)) {
            return (V) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
