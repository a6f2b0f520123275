/*
 * Dagger factory that builds one of two objects on each get call, chosen by the id fixed in the
 * constructor: a cache cleaner made from a provided Context, or a user message repository made
 * from a provided service locator and flow source. The two constructors fill module with different
 * types, so get must cast module according to id.
 */
package app.factory;

import android.content.Context;

import app.api2.ServiceLocator;

import app.data.dao.FlowSource;

import app.repository.UserMessageRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import menuitems.CacheCleaner;

public final class DependencyProvider implements dagger.internal.Factory {
    public final int id;
    public final Object module;
    public final javax.inject.Provider contextProvider;

    /**
     * Sets id 0: module is the application module and contextProvider yields the Context.
     */
    public DependencyProvider(ApplicationModule applicationModule, javax.inject.Provider source) {
        this.id = 0;
        this.module = applicationModule;
        this.contextProvider = source;
    }

    /**
     * Sets id 1: contextProvider yields the service locator and module holds the provider of the
     * flow source.
     */
    public DependencyProvider(javax.inject.Provider source, javax.inject.Provider source2) {
        this.id = 1;
        this.contextProvider = source;
        this.module = source2;
    }

    // id 0 builds the cache cleaner, otherwise the user message repository
    @Override
    public final Object get() {
        int n2 = this.id;
        javax.inject.Provider source = this.contextProvider;
        Object object = this.module;
        switch (n2) {
            default: {
                ServiceLocator serviceLocator = (ServiceLocator)source.get();
                FlowSource flowSource = (FlowSource)((javax.inject.Provider)object).get();
                return new UserMessageRepositoryImpl(serviceLocator, flowSource);
            }
            case 0:
        }
        // Reached only for id 0; each call builds a new cleaner.
        ApplicationModule applicationModule = (ApplicationModule)object;
        Context context = (Context)source.get();
        // Throws NullPointerException if the module is null; the module is not otherwise used.
        applicationModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return new CacheCleaner(context);
    }
}
