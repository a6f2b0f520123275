package app.network;

import app.api2.BaseApi;
import app.api2.ServiceDependencies;
import app.auth.AuthManager;

import kotlin.io.FilesKt;

import de.mimetro.api.seeds.model.ApiSeed;

import com.squareup.moshi.Types;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import io.reactivex.Observable;

import kotlin.collections.EmptyList;

public final class SeedRepository extends BaseApi {
    public final SeedsApi seedsService;
    public final ServiceDependencies dependencies;

    public SeedRepository(AuthManager authManager, SeedsApi seedsService, ServiceDependencies serviceDependencies) {
        super(authManager);
        this.seedsService = seedsService;
        this.dependencies = serviceDependencies;
    }

    /** Emits the current token once; the load step that follows ignores the value. */
    public final Observable prepareRequest() {
        return getAuthenticator().tokenProvider.get().toObservable();
    }

    /** Runs request with the formatted bearer token. */
    public final io.reactivex.Single withAuthToken(kotlin.jvm.functions.Function1 request) {
        return buildRequest(request);
    }

    // Reads the locally stored seeds; any failure yields an empty list.
    public final Observable loadSeeds() {
        List list;

        ServiceDependencies dependencies = this.dependencies;

        try {
            File seedsFile = new File(dependencies.context.getFilesDir(), CacheFiles.fileName("/v1/seeds/sync"));
            ParameterizedType listType = Types.newParameterizedType(List.class, ApiSeed.class);
            // The file is read when loadSeeds is called, before the result stream is built.
            list = (List<ApiSeed>) dependencies.moshi.adapter(listType).fromJson(FilesKt.readText(seedsFile, kotlin.text.Charsets.UTF_8));
            // Moshi returns null for a JSON null literal, so that case also falls back to EmptyList.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
        } catch (Exception e) {
            // Any exception in building the path, reading or parsing is reported and replaced by
            // EmptyList.
            timber.log.Timber.Forest.d(e);
            list = EmptyList.INSTANCE;
        }

        return Observable.just(list);
    }
}
