package app.network;

import app.api2.BaseApi;
import app.api2.ServiceDependencies;
import app.auth.AuthManager;

import app.list.item.f_2;

import de.mimetro.api.seeds.model.ApiSeed;

import app.json.p0_2;

import id.x_2;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import wc.n_2;

import yd.u_2;

public final class SeedRepository extends BaseApi {
    public final SeedsApi seedsService;
    public final ServiceDependencies dependencies;

    public SeedRepository(AuthManager authManager, SeedsApi seedsService, ServiceDependencies serviceDependencies) {
        super(authManager);
        this.seedsService = seedsService;
        this.dependencies = serviceDependencies;
    }

    // Reads the locally stored seeds; any failure yields an empty list.
    public final x_2 loadSeeds() {
        List list;

        ServiceDependencies dependencies = this.dependencies;

        try {
            File seedsFile = new File(dependencies.context.getFilesDir(), x2.c_2.w("/v1/seeds/sync"));
            ParameterizedType listType = p0_2.d(List.class, ApiSeed.class);
            // The file is read when loadSeeds is called, before the result stream is built.
            list = (List<ApiSeed>) dependencies.moshi.b(listType).fromJson(f_2.e0(seedsFile));
            // Moshi returns null for a JSON null literal, so that case also falls back to u_2.t.
            if (list == null) {
                list = u_2.t;
            }
        } catch (Exception e) {
            // Any exception in building the path, reading or parsing is reported and replaced by
            // u_2.t.
            si.a_2.a.a(e);
            list = u_2.t;
        }

        return n_2.t(list);
    }
}
