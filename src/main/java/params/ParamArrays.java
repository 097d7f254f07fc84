/*
 * Writes two entries into a SparseArray model, replacing any values already stored under the same
 * keys.
 */
package params;

import android.util.SparseArray;

/**
 * Fills a bridge model: the function code under codeKey and the expected return type under typeKey.
 */
public final class ParamArrays {
    /**
     * If codeKey equals typeKey, the type overwrites the code, because the second put wins.
     */
    public static void putEventArgs(int eventCode, SparseArray<Object> model, int codeKey, int typeKey,
                                    Class<?> type) {
        model.put(codeKey, eventCode);
        model.put(typeKey, type);
    }
}
