/*
 * Runs the local HTTP Server in-process and calls it through the app's Retrofit service interfaces
 * and Moshi models, so each test checks the server's answers and the app's JSON adapters together.
 * startServer binds the server to a free port once per class and builds the OkHttpClient, Moshi
 * and BeaconService that the tests share; stopServer shuts the server down. Each test first posts
 * a TAN form grant to the token endpoint, then sends the access token as a Bearer header, either
 * through a Retrofit suspend function driven by await or as a raw OkHttp call through get and
 * code.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.mimetro.api.account.model.ApiDeviceStatus;
import de.mimetro.api.auth.model.ApiToken;
import de.mimetro.api.auth.model.AuthErrorBody;
import de.mimetro.api.auth.model.Permission;
import de.mimetro.api.beacon.BeaconService;
import de.mimetro.api.beacon.model.ApiBeacon;
import de.mimetro.api.beacon.model.ApiSupplyAssignment;
import de.mimetro.api.beacon.model.ApiSupplyAssignmentType;
import de.mimetro.api.device.DeviceService;
import de.mimetro.api.device.model.ApiDevice;
import de.mimetro.api.device.model.ApiDevices;
import de.mimetro.api.device.model.ApiPositions;
import de.mimetro.api.mapper.MoshiDateMapper;
import de.mimetro.api.person.PersonService;
import de.mimetro.api.person.model.ApiPersonsResponse;
import de.mimetro.api.model.ApiUnit;
import de.mimetro.api.seeds.model.ApiSeed;
import de.mimetro.api.zenlebex.model.ApiPlantProtectant;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** The stand-in server through the app's own BeaconService and the app's generated Moshi adapters. */
public class ServerTest {
    /**
     * All five fields are shared by every test and are set only in startServer, which JUnit runs
     * before any test in the class.
     */
    static Server server;
    static String base;
    static OkHttpClient http;
    static Moshi moshi;
    static BeaconService beacons;

    static {
        // A failed coroutine would otherwise recover its stack trace through FastServiceLoader,
        // which loads android.os.Build outside Robolectric and breaks the Robolectric tests.
        System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false");
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port; port() reports the one it took, and base is
        // built from that.
        server = Server.start(0);
        base = "http://127.0.0.1:" + server.port();
        http = new OkHttpClient();
        // Moshi finds the app's generated adapters (ApiBeaconJsonAdapter, ApiTokenJsonAdapter, …)
        // through their @JsonClass(generateAdapter = true).
        moshi = new Moshi.Builder().build();
        // Checks that Moshi uses the generated adapter for ApiBeacon, so later parsing results
        // come from the app's own adapter code.
        assertTrue(moshi.adapter(ApiBeacon.class).toString().startsWith("GeneratedJsonAdapter(ApiBeacon)"));
        // Retrofit needs a base URL that ends in "/", hence the appended slash; request and
        // response bodies go through MoshiConverters below.
        beacons = new Retrofit.Builder().baseUrl(base + "/").client(http)
                .addConverterFactory(new MoshiConverters(moshi)).build().create(BeaconService.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void knownTanGetsTokenThatWorksForABeaconRoundTrip() throws Exception {
        ApiToken token = token("4711-0815", 200);
        // A JWT has three dot-separated parts, and the middle one is the claims payload decoded
        // next.
        String[] jwt = token.accessToken.split("\\.");
        assertEquals(3, jwt.length);
        // The URL-safe decoder is needed because JWT parts use base64url, which the basic decoder
        // rejects.
        Map<String, Object> claims = Json.object(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8));
        assertEquals("acc-1", claims.get("acc"));
        assertEquals("dev-1", claims.get("dev"));
        assertEquals("person-1", claims.get("res"));
        // Each entry of the permissions claim is itself a JSON string, so it is parsed a second
        // time with the app's Permission adapter.
        String permission = (String) ((List<?>) claims.get("permissions")).get(0);
        assertEquals(Permission.Type.MACHINE, moshi.adapter(Permission.class).fromJson(permission).type);

        String auth = "Bearer " + token.accessToken;
        // The beacon and its supply assignment are sent without ids; the checks after create show
        // that the server fills in both.
        ApiBeacon sent = new ApiBeacon("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 100, 7, "UNKNOWN",
                new ApiBeacon.APIBeaconMetadata("Tank 1", null, null, "AUTOMATIC"), null, null, null, null, 30, null,
                List.of(new ApiSupplyAssignment(null, "seed-1", new ApiSupplyAssignment.Amount(180.0, ApiUnit.MASS_KG),
                        ApiSupplyAssignmentType.SEED)));
        // c is the continuation that Retrofit's suspend function takes as its last parameter;
        // await blocks until the call completes.
        ApiBeacon created = ServerTest.<ApiBeacon>await((scope, c) -> beacons.create(auth, sent, c));
        String id = created.getBeaconPoiId();
        assertNotNull(id);
        assertEquals("Tank 1", created.getMetadata().getName());
        assertNotNull(created.getSupplyAssignments().get(0).getSupplyAssignmentId());

        List<ApiBeacon> all = ServerTest.<List<ApiBeacon>>await((scope, c) -> beacons.getAllBeacons(auth, c));
        // contains compares with ApiBeacon.equals, so the listing must return the beacon exactly
        // as create returned it.
        assertTrue(all.contains(created));

        retrofit2.Response<Unit> deleted = ServerTest.<retrofit2.Response<Unit>>await((scope, c) -> beacons.delete(auth, id, c));
        assertTrue(deleted.isSuccessful());
        all = ServerTest.<List<ApiBeacon>>await((scope, c) -> beacons.getAllBeacons(auth, c));
        assertFalse(all.stream().anyMatch(b -> id.equals(b.getBeaconPoiId())));
        assertEquals(404, ServerTest.<retrofit2.Response<Unit>>await((scope, c) -> beacons.delete(auth, id, c)).code());
    }

    @Test
    public void unknownOrDeregisteredTanIsRefused() throws Exception {
        // Both TANs must get status 400 with the error invalid_grant in the body.
        for (String tan : new String[]{"9999-9999", "0000-0000"}) {
            // try-with-resources closes the response, which releases its connection to the
            // client's pool.
            try (Response r = http.newCall(tokenRequest(form("password", tan))).execute()) {
                assertEquals(400, r.code());
                assertEquals("invalid_grant", moshi.adapter(AuthErrorBody.class).fromJson(r.body().string()).error);
            }
        }
    }

    @Test
    public void missingOrUnknownTokenIsRefused() throws Exception {
        // Through Response<Unit> (delete), not an exception: a coroutine failing here would make
        // kotlinx.coroutines load android.os.Build outside Robolectric, breaking the Robolectric tests.
        for (String auth : new String[]{null, "Bearer not-a-token"}) {
            // With auth null, Retrofit sends no Authorization header at all; with a malformed
            // token it sends one; both must get 401.
            assertEquals(401, ServerTest.<retrofit2.Response<Unit>>await((scope, c) -> beacons.delete(auth, "any", c)).code());
        }
        // A plain GET with no header shows that the listing endpoint also requires a token.
        try (Response r = http.newCall(new Request.Builder().url(base + "/farmnet/v1/iot/beacons").build()).execute()) {
            assertEquals(401, r.code());
        }
    }

    @Test
    public void refreshReplacesTheTokensAndLogoutEndsTheSession() throws Exception {
        ApiToken first = token("1234-5678", 200);
        // A refresh_token grant posted to the same token endpoint that handles the TAN grant.
        FormBody.Builder refresh = new FormBody.Builder().add("refresh_token", first.refreshToken)
                .add("scope", "offline_access").add("grant_type", "refresh_token").add("client_id", "YOUR_CLIENT_ID");
        ApiToken second;
        try (Response r = http.newCall(tokenRequest(refresh)).execute()) {
            assertEquals(200, r.code());
            second = moshi.adapter(ApiToken.class).fromJson(r.body().string());
        }
        // Once refreshed, the first access token is refused, so only the newest token of a session
        // works.
        assertEquals(401, code("/farmnet/v1/iot/account/status/device", first.accessToken));
        Response status = get("/farmnet/v1/iot/account/status/device", second.accessToken);
        ApiDeviceStatus s = moshi.adapter(ApiDeviceStatus.class).fromJson(status.body().string());
        assertEquals(ApiDeviceStatus.Category.MACHINE, s.getCategory());
        assertEquals("machine-1", s.getResourceId());

        // Logout sends the access token as a header and the refresh token in the form; 204 means
        // success with no body.
        Request logout = new Request.Builder().url(base + Server.OIDC + "/logout")
                .header("Authorization", "Bearer " + second.accessToken)
                .post(new FormBody.Builder().add("refresh_token", second.refreshToken).add("client_id", "YOUR_CLIENT_ID").build())
                .build();
        try (Response r = http.newCall(logout).execute()) {
            assertEquals(204, r.code());
        }
        // After logout the latest token is refused too.
        assertEquals(401, code("/farmnet/v1/iot/account/status/device", second.accessToken));
    }

    @Test
    public void catalogsParseWithTheAppsAdapters() throws Exception {
        String access = token("1234-5678", 200).accessToken;
        // Types.newParameterizedType builds the type List<ApiSeed>, from which Moshi makes a list
        // adapter around the generated element adapter.
        JsonAdapter<List<ApiSeed>> seeds = moshi.adapter(Types.newParameterizedType(List.class, ApiSeed.class));
        List<ApiSeed> active = seeds.fromJson(get("/v1/seeds/sync?changedOrCreatedSince=&includeInactive=false&withCultureDetails=true", access).body().string());
        assertEquals(3, active.size());
        assertEquals("Winterweizen", active.get(0).getCulture().getName());
        JsonAdapter<List<ApiPlantProtectant>> pps = moshi.adapter(Types.newParameterizedType(List.class, ApiPlantProtectant.class));
        assertEquals(3, pps.fromJson(get("/v1/zenlebex/sync?includeInactive=true", access).body().string()).size());
    }

    @Test
    public void accountDevicesPositionsAndPersonsThroughTheAppsServices() throws Exception {
        String auth = "Bearer " + token("1234-5678", 200).accessToken;
        // A second Retrofit whose Moshi includes MoshiDateMapper, because the device and position
        // models carry dates.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(base + "/").client(http)
                .addConverterFactory(new MoshiConverters(new Moshi.Builder().add(MoshiDateMapper.INSTANCE).build())).build();
        DeviceService devices = retrofit.create(DeviceService.class);
        ApiDevices all = ServerTest.<ApiDevices>await((scope, c) -> devices.readServerDevices(auth, c));
        assertEquals(4, all.getDevices().size());
        assertEquals(ApiDevice.Status.ONLINE, all.getDevices().get(1).getStatus());
        // A from time far in the past returns the whole history of dev-2: three positions.
        ApiPositions history = ServerTest.<ApiPositions>await((scope, c) -> devices.fetchDevicePositions(auth, "dev-2", "2000-01-01T00:00:00.000Z", c));
        assertEquals(3, history.getPositions().size());
        // Instant.toString leaves out a zero fraction of a second, so ".000Z" puts the millisecond
        // form used in the first query back.
        String second = history.getPositions().get(1).getEventTime().toInstant().toString().replace("Z", ".000Z");
        ApiPositions since = ServerTest.<ApiPositions>await((scope, c) -> devices.fetchDevicePositions(auth, "dev-2", second, c));
        // Starting at the second position's time leaves two of the three positions, the last at
        // latitude 52.2721.
        assertEquals(2, since.getPositions().size());
        assertEquals(52.2721, since.getPositions().get(1).getGpsPosition().getLatitude(), 1e-9);
        ApiPersonsResponse persons = ServerTest.<ApiPersonsResponse>await((scope, c) -> retrofit.create(PersonService.class).getPersons(auth, 2, c));
        assertEquals(List.of("person-1", "person-2"), persons.getList().stream().map(p -> p.id).toList());
        // substring(7) removes the 7-character "Bearer " prefix, because code() adds it again; an
        // unknown device id gives 404.
        assertEquals(404, code("/farmnet/v1/iot/devices/dev-9/positions?from=2026-12-17T07:05:00.000Z", auth.substring(7)));
    }

    // ---- helpers ----

    static FormBody.Builder form(String grant, String tan) {
        // The password-grant form: the fixed username goes with the TAN as password, plus scope
        // and client id.
        return new FormBody.Builder().add("username", "iot-tan").add("password", tan).add("Accept", "*/*")
                .add("scope", "offline_access").add("grant_type", grant).add("client_id", "YOUR_CLIENT_ID");
    }

    static Request tokenRequest(FormBody.Builder form) {
        return new Request.Builder().url(base + Server.OIDC + "/token").post(form.build()).build();
    }

    /**
     * Fails the test if the status is not the one expected, then parses the body as a token.
     */
    static ApiToken token(String tan, int expected) throws IOException {
        try (Response r = http.newCall(tokenRequest(form("password", tan))).execute()) {
            assertEquals(expected, r.code());
            return moshi.adapter(ApiToken.class).fromJson(r.body().string());
        }
    }

    /**
     * The caller must close the returned Response; code below does this through
     * try-with-resources.
     */
    static Response get(String path, String accessToken) throws IOException {
        return http.newCall(new Request.Builder().url(base + path).header("Authorization", "Bearer " + accessToken).build()).execute();
    }

    static int code(String path, String accessToken) throws IOException {
        try (Response r = get(path, accessToken)) {
            return r.code();
        }
    }

    /**
     * runBlocking runs the suspend call on the test thread and returns its result; the
     * CoroutineScope argument is not used by the lambdas.
     */
    static <T> T await(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** Retrofit converters backed by Moshi (the app's own converter setup doesn't compile yet). */
    static final class MoshiConverters extends Converter.Factory {
        final Moshi moshi;

        MoshiConverters(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The adapter is looked up once, when Retrofit asks for a converter, and reused on
            // every call of that method.
            JsonAdapter<?> adapter = moshi.adapter(type);
            return body -> {
                // try (body) closes the body after parsing, also when parsing throws.
                try (body) {
                    return adapter.fromJson(body.source());
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            // An adapter typed for Object lets any value of the declared parameter type be written
            // to JSON.
            JsonAdapter<Object> adapter = moshi.adapter(type);
            // The JSON string is sent with the application/json media type.
            return value -> RequestBody.create(adapter.toJson(value), MediaType.get("application/json"));
        }
    }
}
