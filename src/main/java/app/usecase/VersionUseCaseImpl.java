/*
 * Decides whether the update tour is due by comparing the stored version with the fixed name
 * "2.2", which saveVersion and markTourSeen write.
 */
package app.usecase;

import app.repository.VersionStore;

public final class VersionUseCaseImpl implements VersionUseCase {
    public final VersionStore versionRepository;

    public VersionUseCaseImpl(VersionStore versionRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionRepository, "versionRepository");
        this.versionRepository = versionRepository;
    }

    @Override
    public final String getVersionName() {
        return this.versionRepository.getVersion();
    }

    @Override
    public final void saveVersion() {
        this.versionRepository.setVersion("2.2");
    }

    @Override
    public final boolean getDidVersionChange() {
        // A store returning null also counts as changed, since "2.2".equals(null) is false.
        return !"2.2".equals(getVersionName());
    }

    @Override
    public final void markTourSeen() {
        saveVersion();
    }
}
