/*
 * Dagger factory that builds a new object on every get call. dependencies holds whatever the
 * chosen kind needs, either a Context provider or a module.
 */
package app.beacon;

import android.content.Context;

import app.di.AppModule;
import app.di2.ServiceModule;

import de.mimetro.api.field.model.GeometryMapper;
import de.mimetro.api.mapper.MoshiDateMapper;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import serialization.AdapterFactory;

/**
 * kind picks what get builds: 0 a BeaconScannerImpl from the provided Context, 1 a new Gson,
 * other values a Moshi with date and geometry mappers.
 */
public final class ProviderFactory implements Factory {
    public final Object dependencies;
    public final int kind;

    /**
     * Neither argument is checked here; a dependency that does not fit kind fails only when get
     * casts it.
     */
    public ProviderFactory(int k, Object o) {
        this.kind = k;
        this.dependencies = o;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) ((javax.inject.Provider) dependencies).get();
                return new BeaconScannerImpl(context);
            }
            case 1: {
                ((AppModule) dependencies).getClass();
                return new com.google.gson.Gson();
            }
            // Moshi consults adapters in the order added, so the date and geometry mappers and
            // AdapterFactory take precedence over the reflective Kotlin factory added last.
            default: {
                ((ServiceModule) dependencies).getClass();
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(MoshiDateMapper.INSTANCE);
                builder.add(GeometryMapper.INSTANCE);
                builder.add(new AdapterFactory());
                builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
                return builder.build();
            }
        }
    }
}
