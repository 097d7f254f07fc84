// Stand-in for the short name a_2 that R8 parked in android.support.v4.media: e is the outlined
// "text + number" concatenation.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static String e(int number, String text) {
        return text + number;
    }
}
