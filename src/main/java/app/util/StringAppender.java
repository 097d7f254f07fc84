/*
 * A static-only utility with a private constructor. appendAll writes into the caller's builder in
 * place.
 */
package app.util;

/**
 * String helper shared by the text dumps.
 */
public final class StringAppender {
    private StringAppender() {
    }

    /**
     * Appends the four strings in order.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // A null argument appends the text "null", as StringBuilder.append does.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
