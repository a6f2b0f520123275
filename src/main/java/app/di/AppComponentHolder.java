package app.di;

/**
 * Holds only an empty Companion instance; there is no state and no members.
 */
public final class AppComponentHolder {

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
