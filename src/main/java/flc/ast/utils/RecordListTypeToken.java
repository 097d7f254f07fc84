package flc.ast.utils;

import bean.MatchRecord;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass so that Gson keeps the element type List<MatchRecord> and builds
 * MatchRecord objects rather than generic maps.
 */
class RecordListTypeToken extends TypeToken<List<MatchRecord>> {
}
