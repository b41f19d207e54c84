// Stand-in for the company's API server, used by the tests and the start command: small JSON helpers.
package com.jaltato.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long l(JsonObject o, String k) {
        Double d = d(o, k);
        return d == null ? null : d.longValue();
    }

    static Double d(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static double d0(JsonObject o, String k) {
        Double d = d(o, k);
        return d == null ? 0 : d;
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonPrimitive() && "true".equalsIgnoreCase(e.getAsString());
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** First non-empty value among several key spellings (request bodies written by others). */
    static String any(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    static Long anyLong(JsonObject o, String... keys) {
        String v = any(o, keys);
        if (v == null) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "'" + keys[0] + "' must be a number");
        }
    }

    /** Builds an object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** Copies fields of {@code from} into {@code to}, skipping nulls and the listed keys. */
    static void merge(JsonObject to, JsonObject from, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            for (String k : skip) if (k.equals(e.getKey())) continue outer;
            if (!e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** Deep copy without internal ("_" prefixed) keys and secrets, as sent to the app. */
    static JsonElement publicView(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(publicView(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String k = x.getKey();
            if (k.startsWith("_") || k.equals("password") || k.equals("otpCode")) continue;
            out.add(k, publicView(x.getValue()));
        }
        return out;
    }

    /** The body of a successful action. */
    static JsonObject ok(String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("message", message);
        return o;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) l.add(e.getAsString());
        return l;
    }

    static List<Long> longs(JsonArray a) {
        List<Long> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) l.add(e.getAsLong());
        return l;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
