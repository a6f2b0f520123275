/*
 * Stand-in for the app's auth server (the OpenID Connect token and logout endpoints of the realm
 * "Farmnet") and its REST backend (beacons, fields, device profile and account, the account's devices
 * and their positions, persons, machines, seeds, fertilizers, plant protectants, images), which can't be had here. It keeps what it is sent
 * (sessions, beacons, images, profile and registration changes) in memory and answers from it;
 * devices with their TANs, accounts, fields, machines, seeds, fertilizers and plant protectants
 * come from the JSON files in stubs/server/data/, in the shapes of the app's Api* models, as do
 * persons and the devices' position history, and so do the user messages of the app versions
 * (usermessages.json, served without a token as the app's kill switch lookup sends none).
 *
 * Start: java -cp target/classes server.Server [port]   (default 8090, binds 127.0.0.1 only)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Server {
    static final String OIDC = "/auth/realms/Farmnet/protocol/openid-connect";
    static final long ACCESS_SECONDS = 300, REFRESH_SECONDS = 1800;
    static final Set<String> PROFILES = Set.of("PERSON", "MACHINE", "SCALE", "HARVESTER");
    static final Set<String> SUPPLY_TYPES = Set.of("WATER", "PLANTPROTECTANT", "SEED", "FERTILIZER");

    /** One login of one device: its current token pair. */
    static final class Session {
        final String id = UUID.randomUUID().toString();
        final long authTime = Instant.now().getEpochSecond();
        final Map<String, Object> tan; // entry of tans.json: deviceId, tan, registrationStatus, resourceId
        final String accountId;
        String access, refresh;
        long accessExp, refreshExp;

        Session(Map<String, Object> tan, String accountId) {
            this.tan = tan;
            this.accountId = accountId;
        }

        String deviceId() {
            return (String) tan.get("deviceId");
        }
    }

    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object v) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(v).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String error, String description) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error", error); // AuthErrorBody
            m.put("error_description", description);
            return json(status, m);
        }

        static Reply empty() {
            return new Reply(204, null, null);
        }
    }

    record Image(String contentType, byte[] bytes) {
    }

    private final HttpServer http;
    private final byte[] key = new byte[32];
    private final Instant loaded = Instant.now();

    // Loaded from data/.
    private final Map<String, Map<String, Object>> tans = new LinkedHashMap<>();      // by TAN
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();   // by deviceId
    private final Map<String, Map<String, Object>> accounts = new HashMap<>();        // by deviceId
    private final List<Map<String, Object>> fields, machines, seeds, fertilizers, plantProtectants, persons;
    private final Map<String, Object> positions; // deviceId → [ApiPosition]
    private static final Instant POSITIONS_RECORDED = Instant.parse("2026-12-17T18:00:00Z");
    private final Map<String, Object> userMessages; // version without dots → language → UserMessage

    // Kept from what the server is sent.
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> beacons = new HashMap<>(); // account → poiId → beacon
    private final Map<String, Image> images = new HashMap<>();                              // imageToken → image
    private final Map<String, Map<String, Object>> profileRequests = new HashMap<>(), deregisterRequests = new HashMap<>();
    private boolean outOfService;

    @SuppressWarnings("unchecked")
    private Server(int port, Path data) throws IOException {
        new SecureRandom().nextBytes(key);
        for (Object o : list(data, "tans.json", "devices")) {
            Map<String, Object> t = (Map<String, Object>) o;
            tans.put((String) t.get("tan"), t);
        }
        for (Object o : list(data, "devices.json", "devices")) {
            Map<String, Object> d = (Map<String, Object>) o;
            devices.put((String) d.get("deviceId"), d);
        }
        for (Object o : list(data, "accounts.json", "accounts")) {
            Map<String, Object> a = (Map<String, Object>) o;
            for (Object d : (List<Object>) a.get("devices")) accounts.put((String) d, a);
        }
        fields = (List) list(data, "fields.json", null);
        machines = (List) list(data, "machines.json", "content");
        seeds = (List) list(data, "seeds.json", null);
        fertilizers = (List) list(data, "fertilizers.json", null);
        plantProtectants = (List) list(data, "plantprotectants.json", null);
        persons = (List) list(data, "persons.json", "list");
        positions = Json.object(Files.readString(data.resolve("positions.json")));
        userMessages = Json.object(Files.readString(data.resolve("usermessages.json")));
        try (var pictures = Files.list(data.resolve("images"))) { // machine and person pictures by imageKey
            for (Path f : (Iterable<Path>) pictures::iterator)
                images.put(f.getFileName().toString().replaceFirst("\\.png$", ""), new Image("image/png", Files.readAllBytes(f)));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    private static List<Object> list(Path dir, String file, String member) throws IOException {
        Object v = Json.parse(Files.readString(dir.resolve(file)));
        if (member != null) v = ((Map<?, ?>) v).get(member);
        @SuppressWarnings("unchecked") List<Object> l = (List<Object>) v;
        return l;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data in stubs/server/data. */
    public static Server start(int port) throws IOException {
        String dir = System.getProperty("server.data", "stubs/server/data");
        return start(port, Paths.get(dir));
    }

    public static Server start(int port, Path data) throws IOException {
        Server s = new Server(port, data);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The profile the device is set to now (devices.json, then the profile endpoint), as tests read it. */
    public synchronized String profileOf(String deviceId) {
        Map<String, Object> d = devices.get(deviceId);
        return d == null ? null : (String) d.get("currentProfile");
    }

    /** Whether the device was deregistered (its deregister request arrived), as tests read it. */
    public synchronized boolean deregistered(String deviceId) {
        return deregisterRequests.containsKey(deviceId);
    }

    /** The device is removed from its account on the portal, as an administrator does: its TAN and tokens stop working. */
    public synchronized void removeDevice(String deviceId) {
        for (Map<String, Object> t : tans.values()) if (deviceId.equals(t.get("deviceId"))) t.put("registrationStatus", "DEREGISTERED");
        for (Session o : new ArrayList<>(byAccess.values())) if (deviceId.equals(o.deviceId())) end(o);
        for (Session o : new ArrayList<>(byRefresh.values())) if (deviceId.equals(o.deviceId())) end(o);
    }

    /** While set, the backend is out of service: every call gets 503 and nothing changes. For tests. */
    public synchronized void outOfService(boolean out) {
        outOfService = out;
    }

    /** The access tokens run out, as at the end of their lifetime; the refresh tokens still hold. For tests. */
    public synchronized void expireAccessTokens() {
        for (Session o : byAccess.values()) o.accessExp = now() - 1;
    }

    /** The beacons of all accounts as the server keeps them (ApiBeacon maps), as tests read them. */
    public synchronized List<Map<String, Object>> beacons() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Map<String, Object>> b : beacons.values()) all.addAll(b.values());
        return all;
    }

    /** Couples a beacon (an ApiBeacon map) in the account, as a POST of it would; for tests. Its id. */
    public synchronized String addBeacon(String accountId, Map<String, Object> beacon) {
        createBeacon(new Session(Map.of(), accountId), beacon);
        return (String) beacon.get("beaconPoiId");
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("auth and REST stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                r = route(ex, body);
            }
        } catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException | java.time.DateTimeException e) {
            r = Reply.error(400, "invalid_request", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            r = Reply.error(500, "server_error", String.valueOf(e));
        }
        if (r.type() != null) ex.getResponseHeaders().set("Content-Type", r.type());
        if (r.body() == null) {
            ex.sendResponseHeaders(r.status(), -1);
        } else {
            ex.sendResponseHeaders(r.status(), r.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body());
            }
        }
        ex.close();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean flag(Map<String, String> q, String name) {
        return "true".equalsIgnoreCase(q.get(name));
    }

    private Reply route(HttpExchange ex, byte[] body) {
        if (outOfService) return Reply.error(503, "temporarily_unavailable", "the backend is out of service");
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8);
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");

        if (path.equals(OIDC + "/token")) return method.equals("POST") ? token(form(text)) : notAllowed();
        if (path.equals(OIDC + "/logout")) return method.equals("POST") ? logout(ex, form(text)) : notAllowed();
        if (path.startsWith("/v1/images/") && method.equals("GET")) return image(seg[seg.length - 1]);
        // KillSwitchApi: the version's message in each language it is written in, {} for none.
        if (path.startsWith("/v1/killswitch/") && seg.length == 3 && method.equals("GET"))
            return Reply.json(200, userMessages.getOrDefault(seg[2], Map.of()));

        Session s = session(ex, query);
        // The 401 carries only this JSON body and no WWW-Authenticate header, which OAuth 2.0
        // bearer-token servers send with such refusals.
        if (s == null) return Reply.error(401, "invalid_token", "missing, unknown or expired access token");

        if (path.equals("/farmnet/v1/iot/beacons") || path.startsWith("/farmnet/v1/iot/beacons/")) {
            String id = seg.length == 5 ? seg[4] : null;
            if (seg.length > 5) return notFound();
            return switch (method) {
                case "GET" -> id == null ? Reply.json(200, new ArrayList<>(beacons(s).values())) : beacon(s, id);
                case "POST" -> id == null ? createBeacon(s, Json.object(text)) : notAllowed();
                case "PUT" -> id != null ? updateBeacon(s, id, Json.object(text)) : notAllowed();
                case "DELETE" -> id != null ? deleteBeacon(s, id) : notAllowed();
                default -> notAllowed();
            };
        }
        if (path.startsWith("/farmnet/v1/iot/device/profile/") && seg.length == 6)
            return method.equals("POST") ? profile(s, seg[5], Json.object(text)) : notAllowed();
        if (path.equals("/farmnet/v1/iot/account/status/device"))
            return method.equals("GET") ? status(s) : notAllowed();
        if (path.equals("/farmnet/v1/iot/account/deregister/device"))
            return method.equals("POST") ? deregister(s, Json.object(text.isBlank() ? "{}" : text)) : notAllowed();
        if (path.equals("/v1/upload/image"))
            return method.equals("POST") ? upload(ex, s, body) : notAllowed();
        if (path.equals("/v1/images"))
            return method.equals("POST") ? imageUrls(ex, Json.object(text)) : notAllowed();
        if (!method.equals("GET")) return path.matches("/farmnet/v1/(fields|verbosefields).*|/v2/machines.*|/v1/\\w+/sync") ? notAllowed() : notFound();

        if (path.equals("/farmnet/v1/verbosefields"))
            return Reply.json(200, fields(!flag(query, "excludeInactive"), true, flag(query, "showCrops")));
        if (path.equals("/farmnet/v1/fields"))
            return Reply.json(200, fields(flag(query, "withInactive"), true, true));
        if (path.startsWith("/farmnet/v1/fields/") && seg.length == 4) {
            for (Map<String, Object> f : fields(flag(query, "withInactive"), flag(query, "includeGeometry"), true))
                if (seg[3].equals(f.get("id"))) return Reply.json(200, f);
            return notFound();
        }
        if (path.equals("/v2/machines")) return Reply.json(200, machines(flag(query, "withStaged"), flag(query, "withInactive")));
        if (path.startsWith("/v2/machines/") && seg.length == 3) {
            for (Map<String, Object> m : machines)
                if (seg[2].equals(m.get("id"))) return Reply.json(200, Json.copy(m));
            return notFound();
        }
        if (path.equals("/farmnet/v1/iot/devices")) {
            // The list names each profile as the app reads it: START_ and the stored profile.
            List<Map<String, Object>> list = Json.copy(accountDevices(s, devices));
            for (Map<String, Object> d : list)
                if (d.get("currentProfile") != null) d.put("currentProfile", "START_" + d.get("currentProfile"));
            return Reply.json(200, Map.of("devices", list));
        }
        if (path.equals("/farmnet/v1/iot/devices/tans")) return Reply.json(200, Map.of("devices", accountDevices(s, tans)));
        if (path.startsWith("/farmnet/v1/iot/devices/") && seg.length == 6 && seg[5].equals("positions"))
            return positions(s, seg[4], query.get("from"));
        if (path.equals("/farmnet/v1/persons")) {
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : persons.size();
            return Reply.json(200, Map.of("list", persons.subList(0, Math.min(limit, persons.size()))));
        }
        if (path.startsWith("/farmnet/v1/persons/") && seg.length == 4) {
            for (Map<String, Object> p : persons)
                if (seg[3].equals(p.get("id"))) return Reply.json(200, p);
            return notFound();
        }
        if (path.equals("/v1/seeds/sync")) return seeds(query);
        if (path.equals("/v1/fertilizers/sync")) return Reply.json(200, active(fertilizers, flag(query, "includeInactive")));
        if (path.equals("/v1/zenlebex/sync")) return Reply.json(200, active(plantProtectants, flag(query, "includeInactive")));
        return notFound();
    }

    private static Reply notFound() {
        return Reply.error(404, "not_found", "no such resource");
    }

    private static Reply notAllowed() {
        // No Allow header goes with this 405, though HTTP has a server list the permitted methods
        // there.
        return Reply.error(405, "method_not_allowed", "method not allowed here");
    }

    // ---- auth ----

    private Reply token(Map<String, String> f) {
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            Map<String, Object> tan = tans.get(f.get("password"));
            if (!"iot-tan".equals(f.get("username")) || tan == null || "DEREGISTERED".equals(tan.get("registrationStatus")))
                // An OAuth error response (RFC 6749 5.2): the register screen reads 400 as a wrong TAN.
                return Reply.error(400, "invalid_grant", "Invalid user credentials");
            tan.put("registrationStatus", "REGISTERED");
            Map<String, Object> account = accounts.get((String) tan.get("deviceId"));
            Session s = new Session(tan, account == null ? "" : (String) account.get("accountId"));
            return tokens(s);
        }
        if (grant.equals("refresh_token")) {
            Session s = byRefresh.get(f.get("refresh_token"));
            if (s == null || s.refreshExp < now() || "DEREGISTERED".equals(s.tan.get("registrationStatus")))
                return Reply.error(400, "invalid_grant", "Invalid refresh token");
            return tokens(s);
        }
        return Reply.error(400, "unsupported_grant_type", "Unsupported grant_type " + grant);
    }

    /** Issues a new token pair for the session, dropping its old one (ApiToken shape). */
    private Reply tokens(Session s) {
        end(s);
        long now = now();
        s.accessExp = now + ACCESS_SECONDS;
        s.refreshExp = now + REFRESH_SECONDS;
        s.access = jwt(claims(s, "Bearer", now, s.accessExp));
        s.refresh = jwt(claims(s, "Refresh", now, s.refreshExp));
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        Map<String, Object> d = devices.get(s.deviceId());
        if (d != null) d.put("status", "ONLINE");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", s.access);
        t.put("refresh_token", s.refresh);
        t.put("token_type", "Bearer");
        t.put("expires_in", ACCESS_SECONDS);
        t.put("refresh_expires_in", REFRESH_SECONDS);
        // The reply sets no Cache-Control: no-store header, which OAuth 2.0 requires on token
        // responses.
        return Reply.json(200, t);
    }

    /** The claims the app reads (DefaultJwtParser, AuthTokenPayload) plus the standard ones. */
    private Map<String, Object> claims(Session s, String typ, long iat, long exp) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("jti", UUID.randomUUID().toString());
        c.put("iat", iat);
        c.put("exp", exp);
        c.put("sub", s.deviceId());
        c.put("typ", typ);
        c.put("acc", s.accountId);
        c.put("dev", s.deviceId());
        c.put("res", s.tan.get("resourceId"));
        c.put("client_session", s.id);
        c.put("auth_time", s.authTime);
        if (typ.equals("Bearer")) {
            // Each permission is one string holding the Permission JSON ({"type":…,"actions":[…]}).
            List<Object> perms = new ArrayList<>();
            Map<String, Object> account = accounts.get(s.deviceId());
            if (account != null)
                for (Object p : (List<?>) account.get("permissions")) perms.add(Json.write(p));
            c.put("permissions", perms);
        }
        return c;
    }

    private String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String input = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return input + "." + b64.encodeToString(mac.doFinal(input.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void end(Session s) {
        if (s.access != null) byAccess.remove(s.access);
        if (s.refresh != null) byRefresh.remove(s.refresh);
    }

    private Reply logout(HttpExchange ex, Map<String, String> f) {
        Session s = byRefresh.get(f.get("refresh_token"));
        if (s == null) return Reply.error(400, "invalid_grant", "Invalid refresh token");
        end(s);
        Session bearer = byAccess.get(bearer(ex.getRequestHeaders().getFirst("Authorization")));
        if (bearer != null) end(bearer);
        Map<String, Object> d = devices.get(s.deviceId());
        if (d != null) d.put("status", "OFFLINE");
        return Reply.empty();
    }

    private static String bearer(String header) {
        if (header == null) return null;
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
    }

    /** Authorization: Bearer …, or X-Fn-AccessToken (image upload), or ?access_token= (getOfflineFields' @Url). */
    private Session session(HttpExchange ex, Map<String, String> query) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String t = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim()
                : auth == null ? bearer(ex.getRequestHeaders().getFirst("X-Fn-AccessToken")) : null;
        if (t == null) t = query.get("access_token");
        Session s = t == null ? null : byAccess.get(t);
        return s == null || s.accessExp < now() ? null : s;
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    // ---- beacons (ApiBeacon) ----

    private Map<String, Map<String, Object>> beacons(Session s) {
        return beacons.computeIfAbsent(s.accountId, k -> new LinkedHashMap<>());
    }

    private Reply beacon(Session s, String id) {
        Map<String, Object> b = beacons(s).get(id);
        return b == null ? notFound() : Reply.json(200, b);
    }

    private Reply createBeacon(Session s, Map<String, Object> b) {
        Object id = b.get("beaconPoiId");
        if (id == null || id.toString().isBlank()) id = UUID.randomUUID().toString();
        if (beacons(s).containsKey(id.toString())) return Reply.error(409, "conflict", "beacon " + id + " exists");
        return store(s, id.toString(), b, null);
    }

    private Reply updateBeacon(Session s, String id, Map<String, Object> b) {
        Map<String, Object> old = beacons(s).get(id);
        return old == null ? notFound() : store(s, id, b, old);
    }

    @SuppressWarnings("unchecked")
    private Reply store(Session s, String id, Map<String, Object> b, Map<String, Object> old) {
        Object sa = b.get("supplyAssignments");
        if (sa != null) {
            for (Object o : (List<Object>) sa) {
                Map<String, Object> a = (Map<String, Object>) o;
                Map<String, Object> amount = (Map<String, Object>) a.get("applicationAmountPerHa");
                if (a.get("supplyId") == null || amount == null || !(amount.get("value") instanceof Number)
                        || amount.get("unit") == null || !SUPPLY_TYPES.contains(a.get("type")))
                    return Reply.error(400, "invalid_request", "supply assignment needs supplyId, applicationAmountPerHa {value, unit} and type");
                if (a.get("supplyAssignmentId") == null) a.put("supplyAssignmentId", UUID.randomUUID().toString());
            }
        }
        b.put("beaconPoiId", id);
        b.put("lastChange", Instant.now().toString());
        if (!b.containsKey("radius")) b.put("radius", 30L);
        if (b.get("images") == null) {
            Object keep = old == null ? null : old.get("images");
            if (keep == null) {
                Map<String, Object> images = new LinkedHashMap<>();
                images.put("imageToken", UUID.randomUUID().toString()); // secret for the image upload
                images.put("original", null);
                keep = images;
            }
            b.put("images", keep);
        }
        beacons(s).put(id, b);
        return Reply.json(old == null ? 201 : 200, b);
    }

    /** ImageData (resourceId, imageKey, imageUrl) for each asked machine or person that has an image. */
    @SuppressWarnings("unchecked")
    private Reply imageUrls(HttpExchange ex, Map<String, Object> req) {
        String type = String.valueOf(req.get("resourceType")).toUpperCase(Locale.ROOT);
        List<Map<String, Object>> pool = type.equals("MACHINE") ? machines : type.equals("PERSON") ? persons : List.of();
        String host = ex.getRequestHeaders().getFirst("Host");
        List<Object> out = new ArrayList<>();
        for (Object id : (List<Object>) req.getOrDefault("resourceIds", List.of()))
            for (Map<String, Object> r : pool) {
                Object key = r.get("imageKey");
                if (id.equals(r.get("id")) && key != null) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("resourceId", id);
                    d.put("imageKey", key);
                    d.put("imageUrl", "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/v1/images/" + key
                            + "?width=" + req.getOrDefault("scaleToWidth", 500L));
                    out.add(d);
                }
            }
        return Reply.json(200, out);
    }

    private Reply deleteBeacon(Session s, String id) {
        return beacons(s).remove(id) == null ? notFound() : Reply.empty();
    }

    // ---- device profile and account (ApiDeviceStatus) ----

    private Reply profile(Session s, String change, Map<String, Object> body) {
        Object p = body.getOrDefault("profile", body.getOrDefault("profileType", change));
        String profile = String.valueOf(p).toUpperCase(Locale.ROOT);
        if (!PROFILES.contains(profile)) return Reply.error(400, "invalid_request", "unknown profile " + p);
        Map<String, Object> d = devices.get(s.deviceId());
        if (d == null) return notFound();
        d.put("currentProfile", profile);
        if (body.get("resourceId") instanceof String r) s.tan.put("resourceId", r);
        profileRequests.put(s.deviceId(), body);
        // 200 with an empty body: ProfileService's suspend call returns Unit, which a 204 (no body) fails.
        return new Reply(200, null, new byte[0]);
    }

    private Reply status(Session s) {
        Map<String, Object> d = devices.get(s.deviceId());
        if (d == null) return notFound();
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("category", "PERSON".equals(d.get("currentProfile")) ? "PERSON" : "MACHINE");
        st.put("resourceId", s.tan.get("resourceId"));
        return Reply.json(200, st);
    }

    private Reply deregister(Session s, Map<String, Object> body) {
        s.tan.put("registrationStatus", "DEREGISTERED");
        deregisterRequests.put(s.deviceId(), body);
        for (Session o : new ArrayList<>(byAccess.values())) if (o.tan == s.tan) end(o);
        for (Session o : new ArrayList<>(byRefresh.values())) if (o.tan == s.tan) end(o);
        Map<String, Object> d = devices.get(s.deviceId());
        if (d != null) d.put("status", "OFFLINE");
        return Reply.empty();
    }

    // ---- devices of the account (ApiDevices, ApiTanResponse, ApiPositions) ----

    /** The entries (devices.json or tans.json, keyed anyhow) whose deviceId belongs to the session's account. */
    private List<Map<String, Object>> accountDevices(Session s, Map<String, Map<String, Object>> entries) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries.values()) {
            Map<String, Object> account = accounts.get((String) e.get("deviceId"));
            if (account != null && s.accountId.equals(account.get("accountId"))) out.add(e);
        }
        return out;
    }

    /**
     * The device's positions at or after from (ISO-8601 UTC, as the app formats it), oldest first.
     * positions.json was recorded as of POSITIONS_RECORDED; its times are served moved on by the
     * time since then, so the history stays as recent as it was (the app asks for the last day).
     */
    @SuppressWarnings("unchecked")
    private Reply positions(Session s, String deviceId, String from) {
        Map<String, Object> account = accounts.get(deviceId);
        if (account == null || !s.accountId.equals(account.get("accountId"))) return notFound();
        Instant since = from == null ? Instant.EPOCH : Instant.parse(from);
        java.time.Duration age = java.time.Duration.between(POSITIONS_RECORDED, Instant.now()).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) positions.getOrDefault(deviceId, List.of())) {
            Instant time = Instant.parse((String) ((Map<String, Object>) o).get("eventTime")).plus(age);
            if (time.isBefore(since)) continue;
            Map<String, Object> p = Json.copy((Map<String, Object>) o);
            p.put("eventTime", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(time));
            out.add(p);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("positions", out);
        r.put("nextPage", null);
        return Reply.json(200, r);
    }

    // ---- catalog data ----

    private List<Map<String, Object>> fields(boolean withInactive, boolean geometry, boolean crops) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : fields) {
            if (!withInactive && Boolean.FALSE.equals(f.get("active"))) continue;
            Map<String, Object> c = Json.copy(f);
            c.remove("active"); // kept by the data file only, not part of ApiField
            if (!geometry) c.put("geometry", null);
            if (!crops) c.put("currentCrop", null);
            out.add(c);
        }
        return out;
    }

    private Map<String, Object> machines(boolean withStaged, boolean withInactive) {
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> m : machines) {
            if (!withStaged && Boolean.TRUE.equals(m.get("staged"))) continue;
            if (!withInactive && (Boolean.FALSE.equals(m.get("active")) || Boolean.TRUE.equals(m.get("archived")))) continue;
            content.add(Json.copy(m));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("content", content);
        return r;
    }

    private static List<Object> active(List<Map<String, Object>> items, boolean includeInactive) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : items) {
            if (!includeInactive && (Boolean.FALSE.equals(i.get("active")) || Boolean.TRUE.equals(i.get("invalid"))
                    || Boolean.TRUE.equals(i.get("deleted")))) continue;
            out.add(Json.copy(i));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Reply seeds(Map<String, String> q) {
        String since = q.getOrDefault("changedOrCreatedSince", "");
        if (!since.isEmpty() && Instant.parse(since).isAfter(loaded)) return Reply.json(200, List.of());
        List<Object> out = active(seeds, flag(q, "includeInactive"));
        if (!flag(q, "withCultureDetails")) {
            for (Object o : out) {
                Map<String, Object> seed = (Map<String, Object>) o;
                if (seed.get("culture") instanceof Map<?, ?> c) {
                    Map<String, Object> idOnly = new LinkedHashMap<>();
                    idOnly.put("id", c.get("id"));
                    seed.put("culture", idOnly);
                }
            }
        }
        return Reply.json(200, out);
    }

    // ---- images ----

    @SuppressWarnings("unchecked")
    private Reply upload(HttpExchange ex, Session s, byte[] body) {
        String imageToken = ex.getRequestHeaders().getFirst("X-Fn-ImageToken");
        String apiKey = ex.getRequestHeaders().getFirst("X-Fn-ApiKey");
        if (imageToken == null || imageToken.isBlank()) return Reply.error(400, "invalid_request", "X-Fn-ImageToken missing");
        Image image = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        if (image == null) return Reply.error(400, "invalid_request", "multipart body with one image part expected");
        images.put(imageToken, image);
        String host = ex.getRequestHeaders().getFirst("Host");
        Map<String, Object> ref = new LinkedHashMap<>(); // APIBeaconImages
        ref.put("imageToken", imageToken);
        ref.put("original", "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/v1/images/" + imageToken);
        for (Map<String, Object> b : beacons(s).values()) {
            Map<String, Object> bi = (Map<String, Object>) b.get("images");
            if (b.get("beaconPoiId").equals(apiKey) || (bi != null && imageToken.equals(bi.get("imageToken")))) {
                b.put("images", Json.copy(ref));
                b.put("lastChange", Instant.now().toString());
            }
        }
        return Reply.json(201, ref);
    }

    private Reply image(String token) {
        Image i = images.get(token);
        return i == null ? notFound() : new Reply(200, i.contentType(), i.bytes());
    }

    /** The first part of a multipart/form-data body: its Content-Type and bytes. */
    private static Image multipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/")) return null;
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return null;
        String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        if (start < 0) return null;
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headEnd < 0) return null;
        int end = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
        if (end < 0) return null;
        String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
        String type = "application/octet-stream";
        for (String line : head.split("\r\n"))
            if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
        byte[] bytes = new byte[end - headEnd - 4];
        System.arraycopy(body, headEnd + 4, bytes, 0, bytes.length);
        return new Image(type, bytes);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
