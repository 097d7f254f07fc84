package okhttp3;

import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the short name a_2 in the okhttp3 package, which the score screens use for the
 * formatter of a match's start time. Seconds are kept: the start time is part of a record's key.
 */
public final class a_2 {
    public static DateTimeFormatter n() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
}
