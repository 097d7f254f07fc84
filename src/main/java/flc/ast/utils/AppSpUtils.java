/*
 * Stores the list of match records as one JSON string in a named SharedPreferences file and reads
 * it back with Gson. Reads return an empty list when nothing has been saved yet.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bean.MatchRecord;

public abstract class AppSpUtils {
    public static final SPUtils sp = SPUtils.getInstance("appCollSp");

    public static void saveRecordList(List<MatchRecord> list) {
        String json = GsonUtils.getGson().toJson(list);
        sp.put("key_record_list", json);
    }

    public static List<MatchRecord> getRecordList() {
        String string = sp.getString("key_record_list", "");
        Type type = new RecordListTypeToken().getType();
        // Gson yields null when no JSON has been stored, and the next line turns that case into a
        // new empty list.
        List<MatchRecord> list = GsonUtils.getGson().fromJson(string, type);
        return list != null ? list : new ArrayList<>();
    }
}
