/*
 * Checks how RecordDialogListener renders itself through toString in two modes chosen by its
 * constructor argument. With 1, the fields dialog, record and owner feed a multi-line log-config
 * dump whose last entry is the owner's own rendering. With 2, they build a crash-style file head
 * framed by two banner lines. The rom-info test shows that detection runs once and its result is
 * reused until i_2.v is set back to null, which the @Before method does so detection results don't
 * leak between tests.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.LogUtilsConstants;

import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordDialogDumpTest {
    /**
     * Entries of the kind 1 dump are joined with this separator, while the kind 2 head and the
     * owner's "Extra: 1" line end in a bare "\n"; the asserts mix both for that reason.
     */
    private static final String SEP = LogUtilsConstants.LINE_SEPARATOR;
    private static final String BANNER = "************* Crash Head ****************\n";

    private static LinkedHashMap<String, String> map(String key, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Builds a kind 2 listener: record is the head's name, the dialog map becomes the leading key:
     * value line and the owner map the trailing one.
     */
    private static RecordDialogListener head(String name) {
        RecordDialogListener head = new RecordDialogListener(2);
        head.record = name;
        head.dialog = map("Time Of Crash", "2026-12-16");
        head.owner = map("Extra", "1");
        return head;
    }

    @Before
    public void forgetRomInfo() {
        i_2.v = null;
    }

    @Test
    public void kind1DumpsTheLogConfigAndEndsWithTheExtraHeader() {
        RecordDialogListener extra = new RecordDialogListener(1);
        extra.owner = map("Extra", "1");
        RecordDialogListener config = new RecordDialogListener(1);
        config.dialog = "com.app:push";
        config.record = "/data/log";
        config.owner = extra;
        String dump = config.toString();
        // The colon in the process name comes out as an underscore, switches left at their
        // defaults print true, and an unset tag prints null.
        assertTrue(dump.startsWith("process: com.app_push" + SEP + "logSwitch: true" + SEP + "consoleSwitch: true" + SEP + "tag: null" + SEP));
        assertTrue(dump.contains(SEP + "dir: /data/log" + SEP + "filePrefix: util" + SEP + "borderSwitch: true" + SEP));
        assertTrue(dump.contains(SEP + "consoleFilter: V" + SEP + "fileFilter: V" + SEP + "stackDeep: 1" + SEP));
        assertTrue(dump.endsWith(SEP + "formatter: {}" + SEP + "fileWriter: null" + SEP
                + "onConsoleOutputListener: null" + SEP + "onFileOutputListener: null" + SEP + "fileExtraHeader: Extra: 1\n"));
        // With no process set the entry is still written, only empty after "process: ".
        config.dialog = null;
        assertTrue(config.toString().startsWith("process: " + SEP));
    }

    @Test
    public void kind2WritesTheFileHeadBetweenTwoBanners() {
        // Brand and property overrides make detection take the name from the lower-cased brand and
        // the version from the property value with its prefix dropped, giving "version=9.1.0".
        ShadowBuild.setBrand("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_9.1.0");
        String text = head("Crash").toString();
        // Keys are padded to one width so the colons line up, and the head closes with the owner's
        // line, the banner and a blank line.
        assertEquals(BANNER + "Time Of Crash: 2026-12-16\n"
                + "Rom Info           : RomInfo{name=huawei, version=9.1.0}\n"
                + "Device Manufacturer: " + Build.MANUFACTURER + "\n"
                + "Device Model       : " + Build.MODEL + "\n"
                + "Android Version    : " + Build.VERSION.RELEASE + "\n"
                + "Android SDK        : " + Build.VERSION.SDK_INT + "\n"
                + "App VersionName    : " + i_2.n() + "\n"
                + "App VersionCode    : 0\n"
                + "Extra: 1\n" + BANNER + "\n", text);
    }

    @Test
    public void romInfoIsDetectedOnceWithTheManufacturerAndDisplayAsFallbacks() {
        // A brand the detection doesn't recognise falls back to the lower-cased manufacturer for
        // the name and the lower-cased Build.DISPLAY for the version.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setManufacturer("AcmeCorp");
        String first = head("Log").toString();
        assertTrue(first, first.contains("RomInfo{name=acmecorp, version=" + Build.DISPLAY.toLowerCase() + "}"));
        // Changing the manufacturer after the first dump has no effect, because the earlier
        // detection result is reused.
        ShadowBuild.setManufacturer("Samsung");
        assertTrue(head("Log").toString().contains("RomInfo{name=acmecorp,"));
        // Clearing it again forces a fresh detection, which now sees the new manufacturer.
        i_2.v = null;
        assertTrue(head("Log").toString().contains("RomInfo{name=samsung,"));
    }
}
