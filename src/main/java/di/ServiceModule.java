// Module of the service-side bindings; its WarningSourceProvider hands the core component's warnings to the main screen.
package di;

import app.di.AppComponent;
import app.usecase.WarningSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule {

    private ServiceModule() {
    }

    /** Asks the core component for its warning source on every get(). */
    public static final class WarningSourceProvider implements Provider<WarningSource> {
        public final AppComponent coreComponent;

        public WarningSourceProvider(AppComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public WarningSource get() {
            return Preconditions.checkNotNullFromProvides(coreComponent.settingsStore());
        }
    }
}
