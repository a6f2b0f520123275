package androidx.fragment.app;

/** The capacity of a StringBuilder that will hold the text and some more characters. */
public final class s0_2 {
    private s0_2() {
    }

    public static int a(String text, int more) {
        return String.valueOf(text).length() + more;
    }
}
