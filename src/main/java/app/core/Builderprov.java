// Index-switched provider of the network component; the same bindings as app.beacon.ProviderFactory.
package app.core;

import app.beacon.ProviderFactory;

import dagger.internal.Factory;

/**
 * kind and module mean what they mean for app.beacon.ProviderFactory; AppComponent uses kind 2,
 * the Moshi instance built from its ServiceModule.
 */
public final class Builderprov implements Factory {
    public final int kind;
    public final Object module;

    public Builderprov(int kind, Object module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ProviderFactory(this.kind, this.module).get();
    }
}
