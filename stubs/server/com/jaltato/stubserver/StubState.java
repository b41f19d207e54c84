// Stand-in for the company's API server, used by the tests and the start command: the in-memory data,
// loaded from seed.json, with sessions, generated documents and the lookups tests use.
package com.jaltato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static com.jaltato.stubserver.Json.*;

public final class StubState {
    /** A logged-in session; kind is CUSTOMER or USER (any employee role). */
    static final class Session {
        final String token;
        final String kind;
        final long accountId;
        boolean otpVerified;

        Session(String token, String kind, long accountId, boolean otpVerified) {
            this.token = token;
            this.kind = kind;
            this.accountId = accountId;
            this.otpVerified = otpVerified;
        }
    }

    /** A generated document (waybill, report) or an uploaded file served under files/{id}. */
    record Doc(String contentType, byte[] bytes) {
    }

    final JsonObject company;
    final JsonObject config;
    final Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Doc> files = new HashMap<>();
    final Shipments shipments = new Shipments(this);
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;
    String baseUrl = "";

    private StubState(JsonObject seed) {
        company = o(seed, "company");
        config = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) tables.put(e.getKey(), objects(e.getValue().getAsJsonArray()));
        for (List<JsonObject> rows : tables.values())
            for (JsonObject row : rows) {
                if (row.has("daysAgo")) row.addProperty("createdDate", daysAgo(d0(row, "daysAgo")));
                row.remove("daysAgo");
            }
        for (JsonObject c : t("customers")) {
            c.add("address", address(obj("villageId", c.remove("villageId"), "addressLine1", c.remove("addressLine1"))));
            c.add("addressId", c.getAsJsonObject("address").get("id"));
            c.addProperty("fullName", s(c, "firstName") + " " + s(c, "lastName"));
            if (b(c, "_verified")) c.addProperty("verificationDate", s(c, "createdDate"));
        }
        for (JsonObject h : t("hubs")) h.add("address", address(obj("villageId", h.remove("villageId"), "addressLine1", s(h, "name"))));
        for (JsonObject u : t("users")) {
            u.addProperty("fullName", s(u, "firstName") + " " + s(u, "lastName"));
            u.add("address", address(o(u, "address")));
        }
        for (JsonObject b : t("addressBooks")) CustomerApi.saveBook(this, b, b.deepCopy(), l(b, "customerId"));
        for (JsonObject n : t("notifications")) if (l(n, "id") == null) n.addProperty("id", newId());
        for (JsonObject o : t("fulfillmentOrders")) {
            if (o(o, "receiverAddress") != null) o.add("receiverAddress", address(o(o, "receiverAddress")));
            o.add("_history", Json.GSON.toJsonTree(List.of(obj("action", "CREATED", "time", s(o, "createdDate"), "userName", "Customer"),
                    obj("action", s(o, "status"), "time", s(o, "createdDate"), "userName", "Warehouse"))));
        }
        for (JsonObject p : t("packages")) shipments.loadSeeded(p);
    }

    /** Loads seed.json from next to this class (the classpath resource com/jaltato/stubserver/seed.json). */
    static StubState fromSeed() {
        try (InputStream in = StubState.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the classpath next to StubState");
            return new StubState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** Sets the minimum app version the server asks of "customer" or "admin" apps (for a test of the forced update). */
    public synchronized void setMinVersion(String app, String version) {
        config.getAsJsonObject("versions").addProperty(app, version);
    }

    /** Makes the company a distributor (or not), as its admin info and company info tell the apps. */
    public synchronized void setDistributor(boolean distributor) {
        config.getAsJsonObject("adminFlags").addProperty("isDistributor", distributor);
        company.addProperty("isDistributor", distributor);
    }

    /** Sets one of the flags every customer's info carries (for a test of a feature the seed leaves off). */
    public synchronized void setCustomerFlag(String name, boolean on) {
        config.getAsJsonObject("customerFlags").addProperty(name, on);
    }

    /** How many files (uploads and documents) the server holds. */
    public synchronized int fileCount() {
        return files.size();
    }

    // ---- lookups for tests (read-only copies) ----

    public synchronized JsonObject packageByBarcode(String barcode) {
        JsonObject p = first("packages", x -> barcode.equals(s(x, "barcode")));
        return p == null ? null : p.deepCopy();
    }

    public synchronized JsonObject customerByPhone(String phone) {
        JsonObject c = first("customers", x -> phone.equals(s(x, "phone")));
        return c == null ? null : c.deepCopy();
    }

    public synchronized JsonObject customerByEmail(String email) {
        JsonObject c = first("customers", x -> email.equalsIgnoreCase(s(x, "email")));
        return c == null ? null : c.deepCopy();
    }

    public synchronized JsonObject userByEmail(String email) {
        JsonObject u = first("users", x -> email.equalsIgnoreCase(s(x, "email")));
        return u == null ? null : u.deepCopy();
    }

    /** A copy of every row of a table, e.g. "packages", "customers", "users", "notifications". */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) out.add(o.deepCopy());
        return out;
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String table, Long id) {
        return id == null ? null : first(table, o -> Objects.equals(l(o, "id"), id) && !b(o, "_deleted"));
    }

    JsonObject require(String table, Long id, String what) {
        JsonObject o = find(table, id);
        if (o == null) throw new ApiError(404, what + " " + id + " was not found");
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        if (l(row, "id") == null) row.addProperty("id", newId());
        if (s(row, "createdDate") == null) row.addProperty("createdDate", now());
        t(table).add(row);
        return row;
    }

    long newId() {
        return nextId++;
    }

    String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    String daysAgo(double days) {
        return now.minusSeconds((long) (days * 86400)).toString();
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Session login(String kind, long accountId, boolean otpVerified) {
        Session s = new Session(token(), kind, accountId, otpVerified);
        sessions.put(s.token, s);
        return s;
    }

    // ---- addresses and lookups ----

    /** Completes an address from its village (names of village, city and region); 400 on an unknown village. */
    JsonObject address(JsonObject in) {
        JsonObject a = in == null ? new JsonObject() : in.deepCopy();
        Long villageId = anyLong(a, "villageId", "villageID");
        Long cityId = anyLong(a, "cityId", "cityID");
        if (villageId != null) {
            JsonObject v = find("villages", villageId);
            if (v == null) throw new ApiError(400, "Unknown village " + villageId);
            a.addProperty("villageId", villageId);
            a.addProperty("village", s(v, "name"));
            cityId = l(v, "cityId");
        }
        if (cityId == null) throw new ApiError(400, "The address needs a village or a city");
        JsonObject city = find("cities", cityId);
        if (city == null) throw new ApiError(400, "Unknown city " + cityId);
        JsonObject region = find("regions", l(city, "regionId"));
        a.addProperty("cityId", cityId);
        a.addProperty("city", s(city, "name"));
        a.addProperty("regionId", l(region, "id"));
        a.addProperty("region", s(region, "name"));
        a.addProperty("country", s(company, "countryName"));
        if (l(a, "id") == null) a.addProperty("id", newId());
        return a;
    }

    JsonObject villageView(JsonObject v) {
        JsonObject city = find("cities", l(v, "cityId"));
        JsonObject region = find("regions", l(city, "regionId"));
        JsonObject out = v.deepCopy();
        out.addProperty("cityName", s(city, "name"));
        out.addProperty("regionId", l(region, "id"));
        out.addProperty("regionName", s(region, "name"));
        return out;
    }

    JsonObject customerView(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("companyId", l(company, "id"));
        return out;
    }

    JsonObject userView(JsonObject u) {
        JsonObject out = u.deepCopy();
        JsonObject hub = find("hubs", l(u, "hubId"));
        if (hub != null) out.addProperty("hubName", s(hub, "name"));
        out.addProperty("companyId", l(company, "id"));
        return out;
    }

    // ---- documents ----

    String addDoc(String contentType, String text) {
        return addFile(contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    String addFile(String contentType, byte[] bytes) {
        String id = token().substring(0, 16);
        files.put(id, new Doc(contentType, bytes));
        return baseUrl + "files/" + id;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(Object o) {
        return o == null ? "" : o.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An HTML table of rows; each row holds the values of the given keys. */
    static String table(List<JsonObject> rows, String... keys) {
        StringBuilder sb = new StringBuilder("<table border=\"1\"><tr>");
        for (String k : keys) sb.append("<th>").append(esc(k)).append("</th>");
        sb.append("</tr>");
        for (JsonObject r : rows) {
            sb.append("<tr>");
            for (String k : keys) sb.append("<td>").append(esc(s(r, k))).append("</td>");
            sb.append("</tr>");
        }
        return sb.append("</table>").toString();
    }

    /** CSV text of rows, for the "excel" exports. */
    static String csv(List<JsonObject> rows, String... keys) {
        StringBuilder sb = new StringBuilder(String.join(",", keys)).append('\n');
        for (JsonObject r : rows) {
            List<String> cells = new ArrayList<>();
            for (String k : keys) cells.add("\"" + Objects.toString(s(r, k), "").replace("\"", "\"\"") + "\"");
            sb.append(String.join(",", cells)).append('\n');
        }
        return sb.toString();
    }

    void notify(String kind, long accountId, String title, String body, Long packageId) {
        insert("notifications", obj("_kind", kind, "_accountId", accountId, "title", title, "body", body,
                "message", body, "packageId", packageId, "isRead", false));
    }

    JsonArray idsOf(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(l(r, "id"));
        return a;
    }
}
