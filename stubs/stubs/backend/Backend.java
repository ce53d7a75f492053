// Stand-in for the app's REST backend (common/network/api/ApiService.kt, 55 endpoints): an HTTP server on the
// host, port and path of BuildConfig.BASE_URL that does each endpoint's work on the in-memory Store, seeded from
// stubs/backend-data.json (or the file the system property backend.data names). Tests call start() before
// launching the app and read what it received through store(); reset() seeds the store anew.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Backend {

    /** Users checked in within this many hours count as at the venue (check-in-temporals). */
    private static final long TEMPORAL_HOURS = 24;
    /** The running server, kept where every class loader (each Robolectric sandbox) sees it. */
    private static final String SERVER_KEY = "stubs.backend.server";

    private static HttpServer server;
    private static Store store;
    private static final List<Route> routes = new ArrayList<>();
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Backend() { }

    /** The setting the app's ApiClient uses: develop.lets.craze.BuildConfig.BASE_URL. */
    public static String baseUrl() { return develop.lets.craze.BuildConfig.BASE_URL; }

    /**
     * Starts the server on BASE_URL's host and port and prints where it listens; a later call does nothing while
     * this server runs. A server that another class loader (another Robolectric sandbox) started is stopped first.
     */
    public static synchronized void start() {
        Object running = System.getProperties().get(SERVER_KEY);
        if (server != null && running == server) return;
        try {
            if (running instanceof HttpServer) ((HttpServer) running).stop(0);
            if (store == null) store = new Store(dataFile(), baseUrl());
            URI uri = URI.create(baseUrl());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(uri.getHost()), uri.getPort()), 0);
            String prefix = uri.getPath();
            server.createContext(prefix, exchange -> handle(exchange, prefix));
            server.start();
            System.getProperties().put(SERVER_KEY, server);
            System.out.println("Backend stand-in listening on " + baseUrl() + " (data: " + dataFile() + ")");
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start on " + baseUrl(), e);
        }
    }

    public static void stop() {
        HttpServer stopping;
        synchronized (Backend.class) {
            if (server == null) return;
            stopping = server;
            System.getProperties().remove(SERVER_KEY, server);
            server = null;
        }
        // Outside the lock: stop waits for a request in progress, which takes the lock to reach the store.
        stopping.stop(0);
    }

    /** The store behind the running server (start() first). */
    public static synchronized Store store() { return store; }

    /** Seeds the store anew from the data file, dropping what the app wrote. */
    public static synchronized void reset() {
        try {
            store = new Store(dataFile(), baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) { start(); }

    private static Path dataFile() { return Path.of(System.getProperty("backend.data", "stubs/backend-data.json")); }

    // ----- HTTP plumbing -----

    /** A failed request: the HTTP code the app checks and a message. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String token;
        Store s;

        String p(String name) { return path.get(name); }
        long id(String name) {
            try { return Long.parseLong(path.get(name)); } catch (NumberFormatException e) { throw new Fail(400, "Bad " + name); }
        }
        JsonObject obj() {
            if (!body.isJsonObject()) throw new Fail(400, "A JSON object is expected");
            return body.getAsJsonObject();
        }
        JsonArray arr() {
            if (!body.isJsonArray()) throw new Fail(400, "A JSON array is expected");
            return body.getAsJsonArray();
        }
    }

    private interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, Handler handler) { }

    private static void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private static void handle(HttpExchange ex, String prefix) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            String raw = ex.getRequestURI().getRawPath().substring(prefix.length());
            String[] parts = raw.isEmpty() ? new String[0] : raw.split("/");
            Req req = new Req();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) req.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) req.body = JsonParser.parseString(text);
            req.token = ex.getRequestHeaders().getFirst("token");
            Object result;
            synchronized (Backend.class) {
                req.s = store;
                req.s.requests.add(ex.getRequestMethod() + " " + raw + (q == null ? "" : "?" + decode(q)));
                result = dispatch(ex.getRequestMethod(), parts, req);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = parts[parts.length - 1].endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                out = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            out = error(500, String.valueOf(e));
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Object dispatch(String method, String[] parts, Req req) {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (r.parts[i].startsWith("{")) found.put(r.parts[i].substring(1, r.parts[i].length() - 1), decode(parts[i]));
                else match = r.parts[i].equals(parts[i]);
            }
            if (match) {
                req.path.putAll(found);
                return r.handler.handle(req);
            }
        }
        throw new Fail(404, "No route for " + method + " " + String.join("/", parts));
    }

    private static byte[] error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("title", message);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    // ----- small helpers -----

    private static JsonObject need(JsonObject o, String what) {
        if (o == null) throw new Fail(404, what + " not found");
        return o;
    }

    private static JsonObject ok() { return new JsonObject(); }

    private static String str(JsonObject o, String key) { return Store.str(o, key); }

    private static long idOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) throw new Fail(400, key + " is missing");
        if (e.isJsonObject()) e = e.getAsJsonObject().get("id");
        return e.getAsLong();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Sorts by a "field,asc|desc" parameter: numbers by value, the rest as text. */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        List<JsonObject> out = new ArrayList<>(list);
        if (sort == null || sort.isEmpty()) return out;
        String[] s = sort.split(",");
        Comparator<JsonObject> c = Comparator.comparing(o -> o.get(s[0]) == null || o.get(s[0]).isJsonNull() ? null : o.get(s[0]),
                Comparator.nullsFirst((a, b) -> a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()
                        ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString())));
        out.sort(s.length > 1 && s[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        return out;
    }

    private static JsonObject record(Store s, List<JsonObject> list, JsonObject body) {
        JsonObject o = body.deepCopy();
        o.addProperty("id", s.newId());
        o.addProperty("received", Store.format(new Date()));
        list.add(o);
        return o;
    }

    private static List<JsonObject> ofVenue(List<JsonObject> list, long venueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (o.get("venueId").getAsLong() == venueId) out.add(o);
        return out;
    }

    private static JsonObject transaction(Store s, long chargeId) {
        JsonObject t = new JsonObject();
        t.addProperty("client_id", UUID.randomUUID().toString());
        t.addProperty("location_id", s.paymentLocationId);
        t.addProperty("reference_id", "charge-" + chargeId);
        t.addProperty("id", UUID.randomUUID().toString());
        t.addProperty("created_at", Store.format(new Date()));
        return t;
    }

    private static JsonObject reservationJson(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("userId");
        o.remove("venueId");
        return o;
    }

    /** Finds a push device by its id, or adds it, and sets what the request carries. */
    private static JsonObject device(Store s, JsonObject body, boolean setUser) {
        JsonObject d = null;
        for (JsonObject o : s.devices) if (str(o, "deviceId") != null && str(o, "deviceId").equals(str(body, "deviceId"))) d = o;
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", s.newId());
            d.addProperty("deviceId", str(body, "deviceId"));
            d.add("username", JsonNull.INSTANCE);
            s.devices.add(d);
        }
        d.addProperty("deviceToken", str(body, "deviceToken"));
        d.addProperty("platform", str(body, "platform"));
        if (setUser) d.add("username", body.get("username") == null ? JsonNull.INSTANCE : body.get("username"));
        return d;
    }

    /** Sends a push to every device of a user: recorded in pushes with the device tokens it went to. */
    private static JsonObject push(Store s, String kind, long userIdTo, JsonObject request) {
        JsonObject to = need(s.user(userIdTo), "User " + userIdTo);
        JsonArray tokens = new JsonArray();
        for (JsonObject d : s.devices) if (str(to, "username").equals(str(d, "username"))) tokens.add(str(d, "deviceToken"));
        JsonObject p = new JsonObject();
        p.addProperty("id", s.newId());
        p.addProperty("kind", kind);
        p.addProperty("userIdTo", userIdTo);
        p.add("request", request.deepCopy());
        p.add("deviceTokens", tokens);
        s.pushes.add(p);
        return p;
    }

    /** The user's photo is the first of the user's pictures in their order (none: no photo). */
    private static void userPhoto(Store s, JsonObject user) {
        user.add("photoUrl", JsonNull.INSTANCE);
        for (JsonObject img : sorted(s.profileImages, "order,asc"))
            if (img.get("userId").getAsLong() == user.get("id").getAsLong()) { user.add("photoUrl", img.get("photoUrl")); return; }
    }

    private static byte[] decodeBase64(String data) {
        String b = data.substring(data.indexOf(',') + 1).replaceAll("\\s", "");
        return Base64.getDecoder().decode(b.substring(0, b.length() - b.length() % 4));
    }

    /** A plain one-colour PNG for a seed picture that was never uploaded, its colour taken from its name. */
    private static byte[] placeholderPng(String name) {
        int w = 64, h = 64, rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) { rows[i++] = (byte) (rgb >> 16); rows[i++] = (byte) (rgb >> 8); rows[i++] = (byte) rgb; }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ----- the endpoints -----

    static {
        // Catalogue
        route("GET", "cities", r -> array(r.s.cities));
        route("GET", "categories", r -> array(r.s.categories));
        route("GET", "background-images", r -> array(r.s.backgroundImages));
        route("GET", "new-infos", r -> array(r.s.newInfos));
        route("GET", "venues/{id}", r -> r.s.venueJson(need(Store.byId(r.s.venues, r.id("id")), "Venue")));
        route("POST", "venues/change-live/{id}/{isLive}", r -> {
            JsonObject v = need(Store.byId(r.s.venues, r.id("id")), "Venue");
            v.addProperty("isLive", Boolean.parseBoolean(r.p("isLive")));
            return new JsonPrimitive(String.valueOf(v.get("isLive").getAsBoolean()));
        });
        // Search: a venue matches when its category is the query or its name contains it (case ignored).
        route("GET", "_search/venues", r -> {
            String q = r.query.getOrDefault("query", "").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : r.s.venues)
                if (q.isEmpty() || str(v, "category").equalsIgnoreCase(q) || str(v, "name").toLowerCase().contains(q)) out.add(r.s.venueJson(v));
            return array(out);
        });
        Handler details = r -> {
            List<JsonObject> out = new ArrayList<>();
            String q = r.query.get("query");
            List<JsonObject> list = r.path.containsKey("rooms") ? r.s.rooms : r.s.photos;
            for (JsonObject p : sorted(list, r.query.get("sort")))
                if (q == null || q.equals(str(p, "venueId"))) out.add(r.s.detailJson(p));
            return array(out);
        };
        route("GET", "_search/photos", details);
        route("GET", "_search/rooms", r -> { r.path.put("rooms", ""); return details.handle(r); });

        // Deals
        route("GET", "_search/deals/filter/with-genie/{userName}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : r.s.deals) {
                JsonObject v = Store.byId(r.s.venues, d.get("venueId").getAsLong());
                if (r.s.dealActive(d) && v != null && v.get("isShow").getAsBoolean()) out.add(r.s.dealJson(d));
            }
            return array(out);
        });
        route("GET", "deals/cache/{dealId}", r -> r.s.dealJson(need(Store.byId(r.s.deals, r.id("dealId")), "Deal")));
        route("GET", "deals/favorites/find-custom/{username}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject like : r.s.dealLikes)
                if (r.p("username").equals(str(like, "username"))) {
                    JsonObject d = Store.byId(r.s.deals, like.get("dealId").getAsLong());
                    if (d != null) out.add(r.s.dealJson(d));
                }
            return array(out);
        });
        route("POST", "deals/userapp/save-user/{username}/{dealId}", r -> {
            need(r.s.userByName(r.p("username")), "User");
            need(Store.byId(r.s.deals, r.id("dealId")), "Deal");
            for (JsonObject like : r.s.dealLikes)
                if (r.p("username").equals(str(like, "username")) && like.get("dealId").getAsLong() == r.id("dealId")) return ok();
            JsonObject like = new JsonObject();
            like.addProperty("username", r.p("username"));
            like.addProperty("dealId", r.id("dealId"));
            r.s.dealLikes.add(like);
            return ok();
        });
        route("POST", "deals/userapp/delete-user/{username}/{dealId}", r -> {
            need(r.s.userByName(r.p("username")), "User");
            r.s.dealLikes.removeIf(l -> r.p("username").equals(str(l, "username")) && l.get("dealId").getAsLong() == r.id("dealId"));
            return ok();
        });

        // Accounts
        route("POST", "authenticate/login", r -> {
            JsonObject b = r.obj();
            String login = str(b, "email") != null ? str(b, "email") : str(b, "username");
            JsonObject u = login == null ? null : r.s.userByEmail(login);
            if (u == null && login != null) u = r.s.userByName(login);
            if (u == null || !str(u, "password").equals(str(b, "password"))) throw new Fail(401, "Bad credentials");
            String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            r.s.sessions.put(token, u.get("id").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("id_token", token);
            return o;
        });
        route("GET", "authenticate/user-by-token/{token}", r -> {
            JsonObject u = r.s.userByToken(r.p("token"));
            if (u == null) throw new Fail(401, "Unknown token");
            return r.s.userJson(u);
        });
        route("POST", "user-apps/register", r -> {
            JsonObject b = r.obj();
            for (String f : new String[]{"firstName", "lastName", "birthday", "email", "username", "password"})
                if (str(b, f) == null || str(b, f).isEmpty()) throw new Fail(400, f + " is missing");
            if (r.s.userByEmail(str(b, "email")) != null || r.s.userByName(str(b, "username")) != null)
                throw new Fail(401, "E-mail or username already registered");
            JsonObject u = b.deepCopy();
            u.addProperty("id", r.s.newId());
            u.add("photoUrl", JsonNull.INSTANCE);
            u.add("imagenContentType", JsonNull.INSTANCE);
            u.addProperty("userType", "MORTAL");
            u.addProperty("isChofer", false);
            u.addProperty("stars", 0);
            r.s.users.add(u);
            return r.s.userJson(u);
        });
        route("POST", "user-apps/reset-password/init", r -> {
            String mail = str(r.obj(), "mail");
            if (mail == null || r.s.userByEmail(mail) == null) throw new Fail(400, "E-mail not registered");
            JsonObject reset = new JsonObject();
            reset.addProperty("mail", mail);
            reset.addProperty("key", UUID.randomUUID().toString());
            return record(r.s, r.s.passwordResets, reset);
        });

        // Forms kept as they arrive
        route("POST", "planners", r -> record(r.s, r.s.planners, r.obj()));
        route("POST", "helps", r -> record(r.s, r.s.helps, r.obj()));
        route("POST", "email-to-sends/sent-to-promoters", r -> record(r.s, r.s.promoterRequests, r.obj()));

        // Reviews, statuses, check-ins, activity
        Handler userVenueRecord = r -> {
            JsonObject b = r.obj();
            long userId = idOf(b, "userApp"), venueId = idOf(b, "venue");
            if (r.s.user(userId) == null || Store.byId(r.s.venues, venueId) == null) throw new Fail(400, "Unknown user or venue");
            JsonObject o = b.deepCopy();
            o.remove("userApp");
            o.remove("venue");
            o.addProperty("userId", userId);
            o.addProperty("venueId", venueId);
            if (str(o, "date") == null) o.addProperty("date", Store.format(new Date()));
            return o;
        };
        route("POST", "reviews", r -> record(r.s, r.s.reviews, (JsonObject) userVenueRecord.handle(r)));
        route("POST", "statuses", r -> record(r.s, r.s.statuses, (JsonObject) userVenueRecord.handle(r)));
        route("POST", "check-ins", r -> record(r.s, r.s.checkIns, (JsonObject) userVenueRecord.handle(r)));
        route("GET", "reviews/venue/{venueId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rv : sorted(ofVenue(r.s.reviews, r.id("venueId")), r.query.getOrDefault("sort", "date,desc"))) {
                JsonObject o = r.s.withUser(rv);
                o.addProperty("rating", String.valueOf(rv.get("rating").getAsInt()));
                out.add(o);
            }
            return out;
        });
        route("GET", "reviews/rating/global/{venueId}", r -> {
            List<JsonObject> list = ofVenue(r.s.reviews, r.id("venueId"));
            if (list.isEmpty()) throw new Fail(404, "No reviews");
            double sum = 0;
            for (JsonObject rv : list) sum += rv.get("rating").getAsDouble();
            return new JsonPrimitive(String.valueOf(Math.round(sum / list.size() * 10) / 10.0));
        });
        route("GET", "statuses/venue/{venueId}", r -> {
            List<JsonObject> list = sorted(ofVenue(r.s.statuses, r.id("venueId")), r.query.getOrDefault("sort", "date,desc"));
            int size = Integer.parseInt(r.query.getOrDefault("size", String.valueOf(list.size())));
            return array(list.subList(0, Math.min(size, list.size())));
        });
        route("GET", "check-in-temporals/users-by-venueId/{venueId}", r -> {
            long since = System.currentTimeMillis() - TEMPORAL_HOURS * 3600_000L;
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonObject c : sorted(ofVenue(r.s.checkIns, r.id("venueId")), "date,desc")) {
                Date d = Store.parse(str(c, "date"));
                if (d != null && d.getTime() >= since) ids.add(c.get("userId").getAsLong());
            }
            JsonArray out = new JsonArray();
            for (long id : ids) out.add(r.s.userJson(r.s.user(id)));
            return out;
        });
        route("GET", "activities/{venueId}", r -> {
            long venueId = r.id("venueId");
            need(Store.byId(r.s.venues, venueId), "Venue");
            JsonObject o = new JsonObject();
            o.addProperty("id", venueId);
            JsonArray checkIns = new JsonArray(), statuses = new JsonArray();
            for (JsonObject c : sorted(ofVenue(r.s.checkIns, venueId), "date,desc")) checkIns.add(r.s.withUser(c));
            for (JsonObject st : sorted(ofVenue(r.s.statuses, venueId), "date,desc")) statuses.add(r.s.withUser(st));
            o.add("checkIns", checkIns);
            o.add("statuses", statuses);
            return o;
        });

        // Reservations
        route("POST", "reservations-custom/{user_id}/{venue_id}", r -> {
            long userId = r.id("user_id");
            need(r.s.user(userId), "User");
            JsonObject b = r.obj().deepCopy();
            String type = str(b, "entityType"), entityId = str(b, "entityId");
            JsonObject entity = null;
            if (type != null && entityId != null && List.of("DEAL", "TICKET", "BOARD").contains(type)) {
                entity = need(r.s.entity(type, Long.parseLong(entityId)), type);
                if (r.s.remaining(type, Long.parseLong(entityId)) <= 0) throw new Fail(400, "None left");
                if (type.equals("DEAL") && entity.get("isRaffle").getAsBoolean())
                    for (JsonObject old : r.s.reservationsOf(type, entityId))
                        if (old.get("userId").getAsLong() == userId) throw new Fail(400, "Already registered in this raffle");
            }
            b.addProperty("userId", userId);
            b.addProperty("venueId", r.id("venue_id"));
            b.addProperty("photoUrl", entity == null ? null : str(entity, "photoUrl"));
            if (str(b, "date") == null) b.addProperty("date", Store.format(new Date()));
            b.addProperty("correlation", String.valueOf(type == null || entityId == null ? 1 : r.s.reservationsOf(type, entityId).size() + 1));
            return reservationJson(record(r.s, r.s.reservations, b));
        });
        route("POST", "reservations", r -> {
            JsonObject user = r.s.userByToken(r.token);
            if (user == null) throw new Fail(401, "Log in first");
            JsonObject b = r.obj().deepCopy();
            String eventDate = str(b, "eventDate"), turn = str(b, "condition");
            if (eventDate == null || eventDate.length() < 10 || turn == null) throw new Fail(400, "eventDate and condition are needed");
            List<String> taken = r.s.turnsTaken(eventDate.substring(0, 10));
            if (taken.contains(turn) || taken.contains(Store.FULL_DAY) || (turn.equals(Store.FULL_DAY) && !taken.isEmpty()))
                throw new Fail(400, "Turn already taken");
            b.addProperty("userId", user.get("id").getAsLong());
            if (str(b, "date") == null) b.addProperty("date", Store.format(new Date()));
            b.addProperty("correlation", String.valueOf(taken.size() + 1));
            return reservationJson(record(r.s, r.s.reservations, b));
        });
        route("GET", "reservations/find-custom/{username}", r -> {
            long userId = need(r.s.userByName(r.p("username")), "User").get("id").getAsLong();
            JsonArray out = new JsonArray();
            for (JsonObject res : r.s.reservations) if (res.get("userId").getAsLong() == userId) out.add(reservationJson(res));
            return out;
        });
        route("GET", "reservations/verify-quantity/{entityId}/{entityType}", r -> {
            need(r.s.entity(r.p("entityType"), r.id("entityId")), r.p("entityType"));
            long left = r.s.remaining(r.p("entityType"), r.id("entityId"));
            JsonObject o = new JsonObject();
            o.addProperty("result", left > 0);
            o.addProperty("available", left);
            return o;
        });
        route("GET", "reservations/verify-raffle/{userId}/{dealId}", r -> {
            need(Store.byId(r.s.deals, r.id("dealId")), "Deal");
            boolean free = true;
            for (JsonObject old : r.s.reservationsOf("DEAL", r.p("dealId"))) if (old.get("userId").getAsLong() == r.id("userId")) free = false;
            JsonObject o = new JsonObject();
            o.addProperty("result", free);
            return o;
        });
        route("GET", "reservations/party-boat/turns-by-month-year/{month}/{year}", r -> {
            String prefix = String.format("%04d-%02d", Integer.parseInt(r.p("year")), Integer.parseInt(r.p("month")));
            Set<String> days = new TreeSet<>();
            for (JsonObject res : r.s.reservations) {
                String e = str(res, "eventDate");
                if (e != null && e.startsWith(prefix) && Store.dayFull(r.s.turnsTaken(e.substring(0, 10)))) days.add(e.substring(0, 10) + "T00:00:00Z");
            }
            JsonArray taken = new JsonArray();
            days.forEach(taken::add);
            JsonObject o = new JsonObject();
            o.add("taken", taken);
            return o;
        });
        route("GET", "reservations/party-boat/turns-by-date/{search_date}", r -> {
            List<String> taken = r.s.turnsTaken(r.p("search_date"));
            JsonArray available = new JsonArray();
            if (!taken.contains(Store.FULL_DAY)) for (String t : Store.TURNS) if (!taken.contains(t)) available.add(t);
            JsonObject o = new JsonObject();
            o.add("available", available);
            return o;
        });
        route("GET", "reservations/properties/party-boat/available-property/{property}", r -> {
            JsonElement value = r.s.properties.get(r.p("property"));
            if (value == null) throw new Fail(404, "Property");
            JsonObject o = new JsonObject();
            o.addProperty("available", value.getAsBoolean());
            return o;
        });

        // Payments: each charge is recorded and its transaction handed back
        route("POST", "payment/v1/prod/charge/mock/{user_id}", r -> {
            need(r.s.user(r.id("user_id")), "User");
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.id("user_id"));
            c.addProperty("amount", 0);
            c.addProperty("currency", "USD");
            c.addProperty("note", str(r.obj(), "note"));
            c.addProperty("free", true);
            c = record(r.s, r.s.charges, c);
            c.add("transaction", transaction(r.s, c.get("id").getAsLong()));
            JsonObject o = new JsonObject();
            o.add("errors", new JsonArray());
            o.add("transaction", c.get("transaction"));
            return o;
        });
        // In this stub, any non-empty card_nonce with an amount above zero succeeds. The charge is
        // only recorded in the store and no payment service is asked, so no card is checked or
        // charged.
        route("POST", "payment/v2/prod/charge/{card_digits}/{user_id}", r -> {
            need(r.s.user(r.id("user_id")), "User");
            JsonObject b = r.obj();
            JsonObject money = b.getAsJsonObject("amount_money");
            JsonArray errors = new JsonArray();
            JsonObject o = new JsonObject();
            String problem = str(b, "card_nonce") == null || str(b, "card_nonce").isEmpty() ? "The card was not read"
                    : money == null || money.get("amount").getAsDouble() <= 0 ? "The amount must be more than zero" : null;
            if (problem != null) {
                JsonObject e = new JsonObject();
                e.addProperty("detail", problem);
                errors.add(e);
                o.add("errors", errors);
                o.add("transaction", JsonNull.INSTANCE);
                return o;
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.id("user_id"));
            c.addProperty("amount", money.get("amount").getAsDouble());
            c.addProperty("currency", str(money, "currency"));
            c.addProperty("note", str(b, "note"));
            c.addProperty("cardDigits", r.p("card_digits"));
            c.addProperty("cardNonce", str(b, "card_nonce"));
            c.addProperty("delayCapture", b.get("delay_capture") != null && b.get("delay_capture").getAsBoolean());
            c.addProperty("free", false);
            c = record(r.s, r.s.charges, c);
            c.add("transaction", transaction(r.s, c.get("id").getAsLong()));
            o.add("errors", errors);
            o.add("transaction", c.get("transaction"));
            return o;
        });

        // Live video
        route("POST", "opentok/v4/token/create-custom-all-users/{role}/{name}/{expireTime}/{userappId}/{venueId}", r -> {
            JsonObject v = need(Store.byId(r.s.venues, r.id("venueId")), "Venue");
            if (!List.of("PUBLISHER", "SUBSCRIBER").contains(r.p("role"))) throw new Fail(400, "Unknown role");
            // The token is only the Base64 of these plain fields behind the usual prefix. It
            // carries no partner id and no signature, so OpenTok's own servers would not accept it
            // for a session.
            String data = "session_id=" + str(v, "sessionId") + "&role=" + r.p("role").toLowerCase() + "&expire_time=" + r.id("expireTime")
                    + "&connection_data=" + r.p("name") + "&nonce=" + UUID.randomUUID();
            JsonObject t = new JsonObject();
            t.addProperty("token", "T1==" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)));
            t.addProperty("role", r.p("role"));
            t.addProperty("name", r.p("name"));
            t.addProperty("expireTime", r.id("expireTime"));
            t.addProperty("userappId", r.id("userappId"));
            t.addProperty("venueId", r.id("venueId"));
            t.addProperty("sessionId", str(v, "sessionId"));
            r.s.broadcastTokens.add(t);
            JsonObject o = new JsonObject();
            o.addProperty("token", str(t, "token"));
            return o;
        });

        // Push devices
        route("POST", "push-notification-devices", r -> device(r.s, r.obj(), false));
        route("PUT", "push-notification-devices", r -> device(r.s, r.obj(), true));
        route("POST", "push-notification-devices/associate", r -> device(r.s, r.obj(), true));
        route("POST", "push-notification-devices/unassociate", r -> {
            JsonObject b = r.obj().deepCopy();
            b.add("username", JsonNull.INSTANCE);
            return device(r.s, b, true);
        });

        // Chats: requests (chat notifications) and accepted chats
        route("GET", "chats/find-available/{userId}", r -> {
            long me = r.id("userId");
            JsonArray chats = new JsonArray(), from = new JsonArray(), to = new JsonArray();
            for (JsonObject c : r.s.chats) {
                long a = c.get("userId1").getAsLong(), b = c.get("userId2").getAsLong();
                if ((a == me || b == me) && "ACTIVE".equals(str(c, "chatStatus"))) {
                    JsonObject o = c.deepCopy();
                    o.add("userApp", r.s.userJson(r.s.user(a == me ? b : a)));
                    chats.add(o);
                }
            }
            for (JsonObject n : r.s.chatNotifications) {
                if (!"PENDING".equals(str(n, "chatNotificationStatus"))) continue;
                long f = n.get("userIdFrom").getAsLong(), t = n.get("userIdTo").getAsLong();
                JsonObject o = n.deepCopy();
                if (t == me) { o.add("userApp", r.s.userJson(r.s.user(f))); to.add(o); }
                else if (f == me) { o.add("userApp", r.s.userJson(r.s.user(t))); from.add(o); }
            }
            JsonObject o = new JsonObject();
            o.add("chats", chats);
            o.add("notificationsFrom", from);
            o.add("notificationsTo", to);
            return o;
        });
        route("DELETE", "chats/{id}", r -> {
            if (!r.s.chats.remove(need(Store.byId(r.s.chats, r.id("id")), "Chat"))) throw new Fail(404, "Chat");
            return ok();
        });
        route("POST", "chat-notifications", r -> {
            JsonObject b = r.obj();
            if (r.s.user(idOf(b, "userIdFrom")) == null || r.s.user(idOf(b, "userIdTo")) == null) throw new Fail(400, "Unknown user");
            JsonObject n = record(r.s, r.s.chatNotifications, b);
            push(r.s, "request", idOf(b, "userIdTo"), n);
            return n;
        });
        route("POST", "chat-notifications/send-notification", r -> { push(r.s, "notification", idOf(r.obj(), "userIdTo"), r.obj()); return ok(); });
        route("POST", "chat-notifications/send-chat-message", r -> { push(r.s, "chat-message", idOf(r.obj(), "userIdTo"), r.obj()); return ok(); });
        route("PUT", "chat-notifications/change-status/{notificationId}/{status}/{chatId}", r -> {
            JsonObject n = need(Store.byId(r.s.chatNotifications, r.id("notificationId")), "Chat notification");
            if (!List.of("VIEWED", "PENDING", "REJECTED").contains(r.p("status"))) throw new Fail(400, "Unknown status");
            n.addProperty("chatNotificationStatus", r.p("status"));
            if (r.p("status").equals("VIEWED")) {
                n.addProperty("chatId", r.p("chatId"));
                JsonObject c = new JsonObject();
                c.addProperty("id", r.s.newId());
                c.addProperty("chatId", r.p("chatId"));
                c.addProperty("chatStatus", "ACTIVE");
                c.addProperty("userId1", n.get("userIdFrom").getAsLong());
                c.addProperty("userId2", n.get("userIdTo").getAsLong());
                r.s.chats.add(c);
            }
            return ok();
        });
        route("DELETE", "chat-notifications/{id}", r -> {
            r.s.chatNotifications.remove(need(Store.byId(r.s.chatNotifications, r.id("id")), "Chat notification"));
            return ok();
        });

        // Profile images: uploads are kept as files served under files/
        route("GET", "profile-images/find-by-userId-and-type/{user_id}/{type}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : sorted(r.s.profileImages, "order,asc"))
                if (i.get("userId").getAsLong() == r.id("user_id") && r.p("type").equals(str(i, "type"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", i.get("id"));
                    o.add("photoUrl", i.get("photoUrl"));
                    o.add("order", i.get("order"));
                    out.add(o);
                }
            return out;
        });
        // Type "profile" is the first upload of a user with no pictures: it joins the user's pictures ("default")
        // and becomes the user's photo.
        route("POST", "profile-images/uploadImages/{userId}/{type}", r -> {
            JsonObject user = need(r.s.user(r.id("userId")), "User");
            String first = null;
            for (JsonObject i : Store.objects(r.arr())) {
                long id = r.s.newId();
                String name = "profile-" + id + ".jpg";
                r.s.files.put(name, decodeBase64(str(i, "photo")));
                JsonObject img = new JsonObject();
                img.addProperty("id", id);
                img.addProperty("userId", r.id("userId"));
                img.addProperty("type", "default");
                img.addProperty("photoUrl", r.s.fileUrl(name));
                img.addProperty("order", i.get("order").getAsLong());
                r.s.profileImages.add(img);
                if (first == null) first = r.s.fileUrl(name);
            }
            if (r.p("type").equals("profile") && first != null) user.addProperty("photoUrl", first);
            return ok();
        });
        route("DELETE", "profile-images/{id}", r -> {
            JsonObject img = need(Store.byId(r.s.profileImages, r.id("id")), "Profile image");
            r.s.profileImages.remove(img);
            JsonObject user = r.s.user(img.get("userId").getAsLong());
            if (user != null && img.get("photoUrl").equals(user.get("photoUrl"))) userPhoto(r.s, user);
            return ok();
        });
        route("POST", "profile-images/orderImages/{userId}", r -> {
            JsonObject user = need(r.s.user(r.id("userId")), "User");
            for (JsonObject i : Store.objects(r.arr())) {
                JsonObject img = Store.byId(r.s.profileImages, i.get("id").getAsLong());
                if (img != null && img.get("userId").getAsLong() == r.id("userId")) img.addProperty("order", i.get("order").getAsLong());
            }
            userPhoto(r.s, user);
            return ok();
        });

        // Pictures named by photoUrl: uploads, else a placeholder for the seed's pictures
        route("GET", "files/{name}", r -> {
            byte[] bytes = r.s.files.get(r.p("name"));
            // A .png name that was never uploaded gets a generated 64 by 64 one-colour picture
            // instead of a 404. Only a name ending in anything else, with no upload behind it,
            // reaches the 404 below.
            if (bytes == null && r.p("name").endsWith(".png")) bytes = placeholderPng(r.p("name"));
            if (bytes == null) throw new Fail(404, "File");
            return bytes;
        });
    }
}
