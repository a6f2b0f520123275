package app.usecase;

/**
 * Reads the stored version name and saves the current one.
 */
public interface VersionUseCase {
    String getVersionName();

    void saveVersion();

    /** True while the stored version is not the current one, so the update tour is due. */
    boolean getDidVersionChange();

    /** Records that the update tour of the current version has been seen. */
    void markTourSeen();
}
