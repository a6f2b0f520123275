package app.beacon;

import android.content.Context;

import app.di.AppModule;
import app.di2.ServiceModule;

import de.mimetro.api.field.model.GeometryMapper;
import de.mimetro.api.mapper.MoshiDateMapper;

import app.json.f0_2;

import k8.c_2;

import serialization.AdapterFactory;

/**
 * kind picks what get builds: 0 a BeaconScannerImpl from the provided Context, 1 a new f1.e_2,
 * other values an f0_2 with date and geometry mappers.
 */
public final class ProviderFactory implements c_2 {
    public final Object dependencies;
    public final int kind;

    public ProviderFactory(int k, Object o) {
        this.kind = k;
        this.dependencies = o;
    }

    @Override
    public final Object get() {
        // Every get call builds a new instance; nothing is cached here.
        switch (kind) {
            case 0: {
                Context context = (Context) ((wd.a_2) dependencies).get();
                return new BeaconScannerImpl(context);
            }
            case 1: {
                ((AppModule) dependencies).getClass();
                return new f1.e_2(null);
            }
            default: {
                ((ServiceModule) dependencies).getClass();
                f0_2.a_2 builder = new f0_2.a_2();
                builder.b(MoshiDateMapper.INSTANCE);
                builder.b(GeometryMapper.INSTANCE);
                builder.a(new AdapterFactory());
                builder.a(new h8.b_2());
                return new f0_2(builder);
            }
        }
    }
}
