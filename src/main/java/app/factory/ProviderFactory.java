/*
 * Dagger factory whose get returns one of three bindings chosen by id: the Application held by an
 * application module, a new AppInfo or a new DefaultJwtParser. module must be of the type that the
 * id expects, or get fails with a ClassCastException.
 */
package app.factory;

import app.auth.DefaultJwtParser;

import app.info.AppInfo;

import dagger.internal.Preconditions;

public final class ProviderFactory implements dagger.internal.Factory {
    public final int id;
    public final Object module;

    public ProviderFactory(int n2, Object object) {
        this.id = n2;
        this.module = object;
    }

    // id selects the binding: 0 the application, 1 the app info, otherwise the JWT parser
    @Override
    public final Object get() {
        int n2 = this.id;
        Object object = this.module;
        switch (n2) {
            default: {
                ((app.di2.ServiceModule)object).getClass();
                return new DefaultJwtParser();
            }
            case 1: {
                ((app.di.AppModule)object).getClass();
                return new AppInfo();
            }
            case 0:
        }
        object = ((ApplicationModule)object).application;
        // A provides binding must not yield null, so a null application throws here instead of
        // being injected.
        Preconditions.checkNotNullFromProvides(object);
        return object;
    }
}
