// Stand-in for the company's API server, used by the tests and the start command. It serves the
// endpoints of the app's JaltaToApi (customer) and JaltaToAdminApi (employee) interfaces under
// http://127.0.0.1:PORT/api/ from in-memory data seeded from seed.json, using only the JDK's
// HttpServer and Gson.
package com.jaltato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.jaltato.stubserver.Json.*;

public final class ApiStubServer {
    /** Who may call an endpoint. USER needs a verified OTP where the user has one; USER_PRE_OTP does not. */
    enum Auth { PUBLIC, CUSTOMER, USER, USER_PRE_OTP }

    interface Handler {
        Object handle(Req r);
    }

    /** A non-JSON answer (a document or an uploaded file). */
    record Raw(String contentType, byte[] bytes) {
    }

    private record Route(String method, Pattern pattern, List<String> vars, Auth auth, Handler handler) {
    }

    private final HttpServer http;
    private final StubState state;
    private final List<Route> routes = new ArrayList<>();

    private ApiStubServer(HttpServer http, StubState state) {
        this.http = http;
        this.state = state;
        CustomerApi.register(this, state);
        AdminApi.register(this, state);
        on("GET", "files/{fileId}", Auth.PUBLIC, r -> {
            StubState.Doc d = state.files.get(r.vars.get("fileId"));
            if (d == null) throw new ApiError(404, "No such file");
            return new Raw(d.contentType(), d.bytes());
        });
        // Routes with fewer path variables win, so "customers/packages/tracking" beats "customers/packages/{packageId}".
        routes.sort(Comparator.comparingInt(r -> r.vars.size()));
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port) with fresh seeded state. */
    public static ApiStubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStubServer server = new ApiStubServer(http, StubState.fromSeed());
        server.state.baseUrl = server.baseUrl();
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** Base URL the app's Retrofit clients use, e.g. "http://127.0.0.1:PORT/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server running at " + server.baseUrl());
    }

    void on(String method, String path, Auth auth, Handler handler) {
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), vars, auth, handler));
    }

    private void handle(HttpExchange ex) {
        try {
            int status = 200;
            Object result;
            try {
                result = dispatch(ex);
            } catch (ApiError e) {
                status = e.status;
                // some screens read "error", others "message"
                result = obj("error", e.getMessage(), "message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                result = obj("error", "Server error: " + e);
            }
            byte[] bytes;
            String type;
            if (result instanceof Raw raw) {
                bytes = raw.bytes();
                type = raw.contentType();
            } else {
                JsonElement tree = result instanceof JsonElement e ? e : GSON.toJsonTree(result);
                bytes = GSON.toJson(publicView(tree)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        if (!rawPath.startsWith("/api/")) throw new ApiError(404, "Endpoints live under /api/");
        String path = URLDecoder.decode(rawPath.substring(5), StandardCharsets.UTF_8).replaceAll("/+$", "");
        String method = ex.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < route.vars.size(); i++) vars.put(route.vars.get(i), m.group(i + 1));
            Req r = new Req(ex.getRequestHeaders(), query(ex.getRequestURI().getRawQuery()), vars, ex.getRequestBody().readAllBytes());
            synchronized (state) {
                authenticate(route.auth, r);
                return route.handler.handle(r);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, "No endpoint " + method + " /api/" + path);
    }

    /** Reads "Authorization: Bearer <token>" (or a bare token there) or "token: <token>". */
    private void authenticate(Auth auth, Req r) {
        String header = r.headers.getFirst("Authorization");
        String token = header != null ? header.replaceFirst("(?i)^Bearer\\s+", "").trim() : r.headers.getFirst("token");
        StubState.Session s = token == null ? null : state.sessions.get(token);
        if (s != null) {
            r.session = s;
            r.account = state.find(s.kind.equals("CUSTOMER") ? "customers" : "users", s.accountId);
        }
        if (auth == Auth.PUBLIC) return;
        if (s == null) throw new ApiError(401, token == null ? "Authentication token is missing" : "The session has expired, please log in again");
        if (r.account == null) throw new ApiError(401, "The account no longer exists");
        boolean customer = s.kind.equals("CUSTOMER");
        if (auth == Auth.CUSTOMER && !customer) throw new ApiError(401, "This endpoint is for customers");
        if (auth != Auth.CUSTOMER && customer) throw new ApiError(401, "This endpoint is for company users");
        if (auth == Auth.USER && !s.otpVerified) throw new ApiError(433, "OTP verification is required");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** One request as a handler sees it. */
    static final class Req {
        final Headers headers;
        final Map<String, String> query;
        final Map<String, String> vars;
        final byte[] raw;
        StubState.Session session;
        JsonObject account;

        Req(Headers headers, Map<String, String> query, Map<String, String> vars, byte[] raw) {
            this.headers = headers;
            this.query = query;
            this.vars = vars;
            this.raw = raw;
        }

        JsonElement json() {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return null;
            try {
                return JsonParser.parseString(text);
            } catch (JsonSyntaxException e) {
                throw new ApiError(400, "The body is not valid JSON");
            }
        }

        JsonObject body() {
            JsonElement e = json();
            if (e == null || !e.isJsonObject()) throw new ApiError(400, "A JSON object body is required");
            return e.getAsJsonObject();
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String name, int def) {
            String v = q(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "'" + name + "' must be a whole number");
            }
        }

        Long ql(String name) {
            String v = q(name);
            try {
                return v == null ? null : Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "'" + name + "' must be a whole number");
            }
        }

        Boolean qb(String name) {
            String v = q(name);
            return v == null ? null : Boolean.parseBoolean(v);
        }

        long id(String var) {
            try {
                return Long.parseLong(vars.get(var));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "'" + var + "' must be a number");
            }
        }

        long accountId() {
            return l(account, "id");
        }

        String by() {
            return s(account, "fullName");
        }

        /** The file part of a multipart/form-data upload. */
        StubState.Doc filePart() {
            String ct = headers.getFirst("Content-Type");
            if (ct == null || !ct.contains("boundary=")) throw new ApiError(400, "A multipart/form-data upload is required");
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            String s = new String(raw, StandardCharsets.ISO_8859_1);
            for (int start = s.indexOf(boundary); start >= 0; ) {
                int headEnd = s.indexOf("\r\n\r\n", start), next = headEnd < 0 ? -1 : s.indexOf("\r\n" + boundary, headEnd);
                if (next < 0) break;
                String head = s.substring(start, headEnd);
                if (head.contains("filename=")) {
                    Matcher m = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(head);
                    return new StubState.Doc(m.find() ? m.group(1).trim() : "application/octet-stream",
                            Arrays.copyOfRange(raw, headEnd + 4, next));
                }
                start = next + 2;
            }
            throw new ApiError(400, "The upload has no file part");
        }
    }
}
