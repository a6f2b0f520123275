package androidx.fragment.app;

/** Joins a message and a number, as the adapters' "unknown type" errors read. */
public final class t0_2 {
    private t0_2() {
    }

    public static String g(String text, int number) {
        return text + number;
    }
}
