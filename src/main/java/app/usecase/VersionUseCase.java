package app.usecase;

/**
 * Reads the stored version name and saves the current one.
 */
public interface VersionUseCase {
    String getVersionName();

    void saveVersion();
}
