// Null check for values handed out by the dependency graph.
package ui;

/**
 * Fails early when a provider returned null for a value that must be present.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Throws a NullPointerException when value is null.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
