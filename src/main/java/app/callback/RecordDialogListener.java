/*
 * Serves as a delete-confirmation listener for match records and, through toString, builds two
 * diagnostic texts, with kind selecting the role. For kind 0, which the three-argument constructor
 * makes, onCancel dismisses the FinishDialog and onConfirm deletes the record from
 * RecordFragment's shared static list, refreshes the fragment and saves the list through
 * AppSpUtils. Kinds 1 and 2 come from the one-argument constructor, and their owner, record and
 * dialog fields must be filled before toString runs: kind 1 writes a logging configuration listing
 * and kind 2 a device and app header. The three untyped fields hold different types per kind, and
 * every use casts them, so a mismatch throws ClassCastException.
 */
package app.callback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.RomInfo;
import com.blankj.utilcode.util.LogUtilsConstants;

import app.ui.listeners.ConfirmDialogListener;

import app.util.StringAppender;

import bean.MatchRecord;

import flc.ast.fragment.RecordFragment;
import flc.ast.utils.AppSpUtils;
import flc.ast.view.FinishDialog;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RecordDialogListener implements ConfirmDialogListener {
    /**
     * Kind 0 is record deletion, and kinds 1 and 2 are the two toString texts; any other value
     * gives Object's default toString.
     */
    public final int kind;
    /**
     * formatEntries reads this field as a LinkedHashMap with String keys and values. A kind 2
     * listener therefore needs such a map here, and a kind 1 listener needs another listener here
     * whose own owner is such a map.
     */
    public Object owner;   // RecordFragment or RecordDialogListener (outer)
    /**
     * Kind 1 reads this as the dir text, kind 2 as the name in the framing line, and kind 0 as the
     * record to delete.
     */
    public Serializable record; // MatchRecord or String (dir)
    /**
     * Kind 2 reads a LinkedHashMap of String pairs here, listed before the device details; kind 1
     * reads the process name, where null counts as empty.
     */
    public Object dialog;  // FinishDialog, String (process), or LinkedHashMap

    /**
     * Leaves owner, record and dialog null; the caller sets them before toString or formatEntries
     * is used.
     */
    public RecordDialogListener(int kind) {
        this.kind = kind;
    }

    public RecordDialogListener(RecordFragment fragment, MatchRecord matchRecord, FinishDialog finishDialog) {
        this.kind = 0;
        this.owner = fragment;
        this.record = matchRecord;
        this.dialog = finishDialog;
    }

    /**
     * Writes each map entry as "key: value" plus a newline, in the map's insertion order; an empty
     * map gives an empty string. For example, a map {a=1, b=2} yields "a: 1\nb: 2\n".
     */
    public String formatEntries() {
        StringBuilder sb = new StringBuilder();
        LinkedHashMap entries = (LinkedHashMap) this.owner;
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append(": ");
            sb.append((String) entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onCancel() {
        ((FinishDialog) this.dialog).dismiss();
    }

    @Override
    public void onConfirm() {
        // RecordMatcher kind 1 matches on equal title and time, so every stored record that shares
        // both with this one is removed, not only the first.
        RecordFragment.list.removeIf(new RecordMatcher((MatchRecord) this.record, 1));
        RecordFragment recordFragment = (RecordFragment) this.owner;
        RecordFragment.refreshRecords(recordFragment);

        AppSpUtils.saveRecordList(RecordFragment.list);

        // Once the adapter holds no items, the list is removed from layout,
        // not just made invisible.
        if (RecordFragment.getRecordAdapter(recordFragment).items.size() == 0) {
            recordFragment.mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }



    /**
     * Kinds 1 and 2 each build a multi-line text from the fields; in kind 1, the config lines are
     * fixed apart from process, dir, the level letters, FORMATTERS and the extra header.
     */
    @Override
    public String toString() {
        String brand;
        String manufacturer;
        switch (this.kind) {
            case 1:
                StringBuilder configBuilder = new StringBuilder();
                configBuilder.append("process: ");
                String process = (String) this.dialog;
                // A null process prints as empty, and each colon in it becomes an underscore, so
                // "app:remote" is written as "app_remote".
                if (process == null) {
                    process = "";
                }
                configBuilder.append(process.replace(":", "_"));
                String lineSep = LogUtilsConstants.LINE_SEPARATOR;
                StringAppender.appendAll(configBuilder, lineSep, "logSwitch: true", lineSep, "consoleSwitch: true");
                configBuilder.append(lineSep);
                configBuilder.append("tag: ");
                StringUtils.isSpace("");
                configBuilder.append("null");
                StringAppender.appendAll(configBuilder, lineSep, "headSwitch: true", lineSep, "fileSwitch: false");
                configBuilder.append(lineSep);
                configBuilder.append("dir: ");
                StringAppender.appendAll(configBuilder, (String) this.record, lineSep, "filePrefix: util", lineSep);
                StringAppender.appendAll(configBuilder, "borderSwitch: true", lineSep, "singleTagSwitch: true", lineSep);
                configBuilder.append("consoleFilter: ");
                // The console and file filters both print the first entry of LEVEL_LETTERS.
                configBuilder.append(LogUtilsConstants.LEVEL_LETTERS[0]);
                configBuilder.append(lineSep);
                configBuilder.append("fileFilter: ");
                configBuilder.append(LogUtilsConstants.LEVEL_LETTERS[0]);
                configBuilder.append(lineSep);
                configBuilder.append("stackDeep: 1");
                configBuilder.append(lineSep);
                StringAppender.appendAll(configBuilder, "stackOffset: 0", lineSep, "saveDays: -1", lineSep);
                configBuilder.append("formatter: ");
                configBuilder.append(LogUtilsConstants.FORMATTERS);
                configBuilder.append(lineSep);
                configBuilder.append("fileWriter: null");
                configBuilder.append(lineSep);
                StringAppender.appendAll(configBuilder, "onConsoleOutputListener: null", lineSep, "onFileOutputListener: null", lineSep);
                configBuilder.append("fileExtraHeader: ");
                // Ends with the outer listener's entries, each already closed by a newline, so no
                // separator follows.
                configBuilder.append(((RecordDialogListener) this.owner).formatEntries());
                return configBuilder.toString();
            case 2:
                StringBuilder headBuilder = new StringBuilder();
                // The same framing line opens and closes the header; with record "Crash" it reads
                // "************* Crash Head ****************".
                String head = "************* " + ((String) this.record) + " Head ****************\n";
                headBuilder.append(head);
                // Entries from dialog come first, before the ROM and device lines; the map in
                // owner is added near the end by formatEntries.
                Iterator it = ((LinkedHashMap) this.dialog).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    headBuilder.append((String) entry.getKey());
                    headBuilder.append(": ");
                    headBuilder.append((String) entry.getValue());
                    headBuilder.append("\n");
                }
                headBuilder.append("Rom Info           : ");
                // The ROM info is detected once and cached in i_2.v
                if (i_2.v == null) {
                    i_2.v = new RomInfo(1);
                    try {
                        // Brand and manufacturer are lower-cased; an empty value, or any Throwable
                        // while reading it, falls back to "unknown".
                        brand = Build.BRAND;
                        if (!TextUtils.isEmpty(brand)) {
                            brand = brand.toLowerCase();
                        } else {
                            brand = "unknown";
                        }
                    } catch (Throwable e) {
                        brand = "unknown";
                    }
                    try {
                        manufacturer = Build.MANUFACTURER;
                        if (!TextUtils.isEmpty(manufacturer)) {
                            manufacturer = manufacturer.toLowerCase();
                        } else {
                            manufacturer = "unknown";
                        }
                    } catch (Throwable e) {
                        manufacturer = "unknown";
                    }
                    // The arrays are tried in order, and the first one for which i_2.A returns
                    // true wins; element 0 of that array goes into i_2.v.b. Only the first nine
                    // branches pass a branch-specific key to i_2.r for i_2.v.c.
                    if (i_2.A(brand, manufacturer, i_2.b)) {
                        i_2.v.b = i_2.b[0];
                        String r = i_2.r("ro.build.version.emui");
                        // When an underscore exists, only the piece after the first one is kept:
                        // "X_1.2" gives "1.2" and "X_1_2" gives "1". With no underscore, the whole
                        // value is used.
                        String[] split = r.split("_");
                        if (split.length > 1) {
                            i_2.v.c = split[1];
                        } else {
                            i_2.v.c = r;
                        }
                    } else if (i_2.A(brand, manufacturer, i_2.c)) {
                        i_2.v.b = i_2.c[0];
                        i_2.v.c = i_2.r("ro.vivo.os.build.display.id");
                    } else if (i_2.A(brand, manufacturer, i_2.d)) {
                        i_2.v.b = i_2.d[0];
                        i_2.v.c = i_2.r("ro.build.version.incremental");
                    } else if (i_2.A(brand, manufacturer, i_2.e)) {
                        i_2.v.b = i_2.e[0];
                        i_2.v.c = i_2.r("ro.build.version.opporom");
                    } else if (i_2.A(brand, manufacturer, i_2.f)) {
                        i_2.v.b = i_2.f[0];
                        i_2.v.c = i_2.r("ro.letv.release.version");
                    } else if (i_2.A(brand, manufacturer, i_2.g)) {
                        i_2.v.b = i_2.g[0];
                        i_2.v.c = i_2.r("ro.build.uiversion");
                    } else if (i_2.A(brand, manufacturer, i_2.h_3)) {
                        i_2.v.b = i_2.h_3[0];
                        i_2.v.c = i_2.r("ro.build.MiFavor_version");
                    } else if (i_2.A(brand, manufacturer, i_2.i)) {
                        i_2.v.b = i_2.i[0];
                        i_2.v.c = i_2.r("ro.rom.version");
                    } else if (i_2.A(brand, manufacturer, i_2.j)) {
                        i_2.v.b = i_2.j[0];
                        i_2.v.c = i_2.r("ro.build.rom.id");
                    } else {
                        // The remaining arrays set only i_2.v.b; i_2.v.c then comes from i_2.r
                        // with an empty argument.
                        if (i_2.A(brand, manufacturer, i_2.k)) {
                            i_2.v.b = i_2.k[0];
                        } else if (i_2.A(brand, manufacturer, i_2.l)) {
                            i_2.v.b = i_2.l[0];
                        } else if (i_2.A(brand, manufacturer, i_2.m)) {
                            i_2.v.b = i_2.m[0];
                        } else if (i_2.A(brand, manufacturer, i_2.n)) {
                            i_2.v.b = i_2.n[0];
                        } else if (i_2.A(brand, manufacturer, i_2.o)) {
                            i_2.v.b = i_2.o[0];
                        } else if (i_2.A(brand, manufacturer, i_2.p)) {
                            i_2.v.b = i_2.p[0];
                        } else if (i_2.A(brand, manufacturer, i_2.q)) {
                            i_2.v.b = i_2.q[0];
                        } else if (i_2.A(brand, manufacturer, i_2.r)) {
                            i_2.v.b = i_2.r[0];
                        } else if (i_2.A(brand, manufacturer, i_2.s)) {
                            i_2.v.b = i_2.s[0];
                        } else if (i_2.A(brand, manufacturer, i_2.t)) {
                            i_2.v.b = i_2.t[0];
                        } else if (i_2.A(brand, manufacturer, i_2.u)) {
                            i_2.v.b = i_2.u[0];
                        } else {
                            // No array matched, so the lower-cased manufacturer, or "unknown", is
                            // used as is.
                            i_2.v.b = manufacturer;
                        }
                        i_2.v.c = i_2.r("");
                    }
                }
                headBuilder.append(i_2.v);
                headBuilder.append("\nDevice Manufacturer: ");
                headBuilder.append(Build.MANUFACTURER);
                headBuilder.append("\nDevice Model       : ");
                headBuilder.append(Build.MODEL);
                headBuilder.append("\nAndroid Version    : ");
                headBuilder.append(Build.VERSION.RELEASE);
                headBuilder.append("\nAndroid SDK        : ");
                headBuilder.append(Build.VERSION.SDK_INT);
                headBuilder.append("\nApp VersionName    : ");
                headBuilder.append(i_2.n());
                headBuilder.append("\nApp VersionCode    : ");
                String packageName = i_2.i().getPackageName();
                // Stays -1 when the package name is blank, when getPackageInfo returns null, or
                // when it throws NameNotFoundException, which is only printed.
                int versionCode = -1;
                if (!StringUtils.isSpace(packageName)) {
                    try {
                        PackageInfo packageInfo = i_2.i().getPackageManager().getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                headBuilder.append(versionCode);
                headBuilder.append("\n");
                // The owner map's entries follow the version code, and the framing line is
                // repeated to close the block.
                headBuilder.append(formatEntries());
                headBuilder.append(head);
                headBuilder.append("\n");
                return headBuilder.toString();
            default:
                // Kind 0 and any other kind fall back to Object's hash-based text.
                return super.toString();
        }
    }
}
