// Stand-in for the app's REST backend: the in-memory store behind Backend, seeded from stubs/backend-data.json.
// Records are kept as JSON objects in the shapes of common/network/requests and responses (@SerializedName
// keys); ids refer between lists (venueId, userId). Tests read the public lists to see what the backend got.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Store {

    /** Dates as the app writes and reads them: local time with a literal Z (DATE_FORMAT_SERVER_COMPLETE). */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String[] TURNS = {"Morning", "Afternoon", "Night"};
    public static final String FULL_DAY = "Full day";

    // Seeded catalogue
    public final List<JsonObject> cities = new ArrayList<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> venues = new ArrayList<>();
    public final List<JsonObject> photos = new ArrayList<>();
    public final List<JsonObject> rooms = new ArrayList<>();
    public final List<JsonObject> deals = new ArrayList<>();
    public final List<JsonObject> backgroundImages = new ArrayList<>();
    public final List<JsonObject> newInfos = new ArrayList<>();
    public JsonObject properties = new JsonObject();
    public String paymentLocationId = "";

    // Seeded and written by the app
    public final List<JsonObject> reviews = new ArrayList<>();
    public final List<JsonObject> statuses = new ArrayList<>();
    public final List<JsonObject> checkIns = new ArrayList<>();
    public final List<JsonObject> reservations = new ArrayList<>();
    public final List<JsonObject> dealLikes = new ArrayList<>();
    public final List<JsonObject> profileImages = new ArrayList<>();
    public final List<JsonObject> chats = new ArrayList<>();
    public final List<JsonObject> chatNotifications = new ArrayList<>();

    // Written by the app only
    public final List<JsonObject> planners = new ArrayList<>();
    public final List<JsonObject> helps = new ArrayList<>();
    public final List<JsonObject> promoterRequests = new ArrayList<>();
    public final List<JsonObject> passwordResets = new ArrayList<>();
    public final List<JsonObject> devices = new ArrayList<>();
    /** Pushes the backend sent: {kind, request, deviceTokens}. */
    public final List<JsonObject> pushes = new ArrayList<>();
    public final List<JsonObject> charges = new ArrayList<>();
    /** OpenTok tokens handed out: {token, role, name, expireTime, userappId, venueId, sessionId}. */
    public final List<JsonObject> broadcastTokens = new ArrayList<>();
    /** Login token -> user id. */
    public final Map<String, Long> sessions = new HashMap<>();
    /** Uploaded files served under BASE_URL + "files/": name -> bytes. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Every request received, "METHOD path" in order. */
    public final List<String> requests = new ArrayList<>();

    private long nextId = 10000;
    private final String baseUrl;

    Store(Path dataFile, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        paymentLocationId = data.get("paymentLocationId").getAsString();
        properties = data.getAsJsonObject("properties");
        load(data, "cities", cities);
        load(data, "categories", categories);
        load(data, "users", users);
        load(data, "venues", venues);
        load(data, "photos", photos);
        load(data, "rooms", rooms);
        load(data, "deals", deals);
        load(data, "backgroundImages", backgroundImages);
        load(data, "newInfos", newInfos);
        load(data, "reviews", reviews);
        load(data, "statuses", statuses);
        load(data, "checkIns", checkIns);
        load(data, "reservations", reservations);
        load(data, "dealLikes", dealLikes);
        load(data, "profileImages", profileImages);
        load(data, "chats", chats);
        load(data, "chatNotifications", chatNotifications);
    }

    /** Copies one seed list, resolving relative file URLs and the relative times of the seed. */
    private void load(JsonObject data, String key, List<JsonObject> into) {
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            resolveUrls(o);
            if (o.has("hoursAgo")) o.addProperty("date", format(new Date(now - o.remove("hoursAgo").getAsLong() * 3600_000L)));
            if (o.has("daysFromNow")) o.addProperty("eventDate", format(new Date(now + o.remove("daysFromNow").getAsLong() * 86400_000L)));
            if (o.has("expiresInHours")) o.addProperty("expiresAt", now + o.remove("expiresInHours").getAsLong() * 3600_000L);
            if (o.has("id") && o.get("id").isJsonPrimitive()) nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
            into.add(o);
        }
    }

    private void resolveUrls(JsonObject o) {
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonObject()) resolveUrls(v.getAsJsonObject());
            else if (v.isJsonArray()) { for (JsonElement i : v.getAsJsonArray()) if (i.isJsonObject()) resolveUrls(i.getAsJsonObject()); }
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("files/"))
                f.setValue(new JsonPrimitive(baseUrl + v.getAsString()));
        }
    }

    public synchronized long newId() { return nextId++; }

    public String fileUrl(String name) { return baseUrl + "files/" + name; }

    public static String format(Date date) { return new SimpleDateFormat(DATE_FORMAT).format(date); }

    /** Parses the leading yyyy-MM-dd'T'HH:mm:ss of a stored date; null when it is not one. */
    public static Date parse(String date) {
        try { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date); } catch (Exception e) { return null; }
    }

    // ----- look-ups -----

    public static JsonObject byId(List<JsonObject> list, long id) {
        for (JsonObject o : list) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    public JsonObject user(long id) { return byId(users, id); }

    public JsonObject userByName(String username) {
        for (JsonObject u : users) if (username.equals(str(u, "username"))) return u;
        return null;
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    public JsonObject userByToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    /** A ticket or board of any venue, by its list ("tickets" / "boards") and id; it names its venue (venueId). */
    public JsonObject venueItem(String list, long id) {
        for (JsonObject v : venues) {
            JsonObject item = byId(objects(v.getAsJsonArray(list)), id);
            if (item != null) return item;
        }
        return null;
    }

    /** The stored entity a reservation of entityType / entityId refers to (DEAL, TICKET, BOARD). */
    public JsonObject entity(String entityType, long entityId) {
        switch (entityType) {
            case "DEAL": return byId(deals, entityId);
            case "TICKET": return venueItem("tickets", entityId);
            case "BOARD": return venueItem("boards", entityId);
            default: return null;
        }
    }

    public List<JsonObject> reservationsOf(String entityType, String entityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservations)
            if (entityType.equals(str(r, "entityType")) && Objects.equals(entityId, str(r, "entityId"))) out.add(r);
        return out;
    }

    /** What is left of a deal, ticket or board: its quantity less its reservations. */
    public long remaining(String entityType, long entityId) {
        JsonObject e = entity(entityType, entityId);
        if (e == null) return 0;
        return Math.max(0, e.get("quantity").getAsLong() - reservationsOf(entityType, String.valueOf(entityId)).size());
    }

    /** Turn reservations (party boat) of one day, yyyy-MM-dd: the turn names taken. */
    public List<String> turnsTaken(String day) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : reservations) {
            String eventDate = str(r, "eventDate");
            if (eventDate != null && eventDate.startsWith(day)) out.add(str(r, "condition"));
        }
        return out;
    }

    public static boolean dayFull(List<String> taken) {
        if (taken.contains(FULL_DAY)) return true;
        for (String t : TURNS) if (!taken.contains(t)) return false;
        return true;
    }

    // ----- response shapes -----

    /** UserResponse / UserData: the stored user without its password. */
    public JsonObject userJson(JsonObject u) {
        if (u == null) return null;
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    /** VenueResponse: insiders as users, tickets and boards with what is left as their quantity. */
    public JsonObject venueJson(JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonArray userApps = new JsonArray();
        for (JsonElement id : o.remove("userAppIds").getAsJsonArray()) {
            JsonObject u = user(id.getAsLong());
            if (u != null) userApps.add(userJson(u));
        }
        o.add("userApps", userApps);
        for (String list : new String[]{"tickets", "boards"})
            for (JsonElement item : o.getAsJsonArray(list)) {
                JsonObject i = item.getAsJsonObject();
                i.addProperty("quantity", remaining(list.equals("tickets") ? "TICKET" : "BOARD", i.get("id").getAsLong()));
            }
        return o;
    }

    /** DealResponse: the venue nested, what is left as available, the time left as HH:mm:ss. */
    public JsonObject dealJson(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject venue = byId(venues, o.remove("venueId").getAsLong());
        o.add("venue", venue == null ? null : venueJson(venue));
        o.addProperty("available", remaining("DEAL", d.get("id").getAsLong()));
        long left = Math.max(0, o.remove("expiresAt").getAsLong() - System.currentTimeMillis()) / 1000;
        o.addProperty("expiration", String.format("%02d:%02d:%02d", left / 3600, (left % 3600) / 60, left % 60));
        return o;
    }

    public boolean dealActive(JsonObject d) { return d.get("expiresAt").getAsLong() > System.currentTimeMillis(); }

    /** DetailVenueResponse (a happening or a room): its venue nested. */
    public JsonObject detailJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject venue = byId(venues, o.remove("venueId").getAsLong());
        o.add("venue", venue == null ? null : venueJson(venue));
        return o;
    }

    /** A review, status or check-in with its user nested under userApp. */
    public JsonObject withUser(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("userApp", userJson(user(o.get("userId").getAsLong())));
        return o;
    }

    // ----- small helpers -----

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }
}
