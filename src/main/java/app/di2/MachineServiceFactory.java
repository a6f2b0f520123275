package app.di2;

import app.api2.ApiConfiguration;
import app.machine.MachineService;
import k8.c_2;
import le.i_2;
import app.coroutines.c0_2;
import wd.a_2;

/**
 * Creates MachineService against machineUrl, distinct from machineInboxUrl used by
 * MachineInboxApi.
 */
public final class MachineServiceFactory implements c_2 {
    public final ServiceModule serviceModule;
    public final a_2<c0_2.b_2> retrofitBuilderProvider;
    public final a_2<ApiConfiguration> configurationProvider;

    public MachineServiceFactory(ServiceModule serviceModule, a_2<c0_2.b_2> retrofitBuilderProvider, a_2<ApiConfiguration> configurationProvider) {
        this.serviceModule = serviceModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        c0_2.b_2 builder = this.retrofitBuilderProvider.get();
        ApiConfiguration configuration = this.configurationProvider.get();

        // Throws only if serviceModule is null; the module has no other use here.
        serviceModule.getClass();
        i_2.f(builder, "retrofitBuilder");
        i_2.f(configuration, "configuration");
        builder.a(configuration.machineUrl());
        Object obj = builder.b().b(MachineService.class);
        i_2.e(obj, "create(...)");
        return (MachineService) obj;
    }
}
