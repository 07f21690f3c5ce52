package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for the app's backend (the server behind io.swagger.client.api.DefaultApi and
 * strings.Api) on this machine, for the calls the app makes:
 * - POST v4/call: authorize, set, delete and get on an account kept in memory. A call with no
 *   known bearer token and no authorize creates an anonymous account and answers its token.
 *   get.highlight_v2 is computed from the account's stored events.
 * - GET v1/lokalise/translations/{bucket}/{format}/{version}: filesDir/translations/bucket/format.zip,
 *   with its SHA-1 as ETag (304 while version or If-None-Match equals it).
 * - GET files/...: any file under filesDir (album archives).
 * What the server is given also comes from filesDir: config/{android,ios}.json (get.config),
 * dynamic_variables.json (name to value, get.dynamic_variables) and linked_accounts.json (the
 * outside accounts offered for linking: id, type, url).
 * No purchase is ever stored, so every subscription stays NONE and promo codes are refused.
 * Each request is also kept as it came (method, path, the headers the app sets, the number of
 * events a v4 call carried): requests().
 */
public final class BackendServer {

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final File filesDir;
    private final HttpServer http;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> accountByToken = new HashMap<>();
    private final Map<String, String> accountByIdentity = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();

    private static final class Account {
        final String id = UUID.randomUUID().toString();
        final String token = UUID.randomUUID().toString();
        final double createdAt = System.currentTimeMillis() / 1000.0;
        String loginType = "ANONYMOUS";
        final JsonObject profile = new JsonObject();
        final List<JsonObject> events = new ArrayList<>();
        JsonObject deviceData;
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its base URL. */
    public static synchronized String start(int port, File filesDir) throws IOException {
        stop();
        running = new BackendServer(port, filesDir);
        return "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The events stored for all accounts, as they were sent. */
    public static synchronized List<JsonObject> storedEvents() {
        List<JsonObject> all = new ArrayList<>();
        for (Account account : running.accounts.values()) all.addAll(account.events);
        return all;
    }

    /** The requests received so far, oldest first. */
    public static synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(running.requests);
    }

    private BackendServer(int port, File filesDir) throws IOException {
        this.filesDir = filesDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, error("server_error", String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> request = new TreeMap<>();
        request.put("method", method);
        request.put("path", path);
        for (String header : new String[]{"User-Agent", "Authorization", "First-Launch-Date", "Content-Encoding", "If-None-Match"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) request.put(header, value);
        }
        boolean v4 = method.equals("POST") && path.equals("/v4/call");
        JsonObject body = v4 ? JsonParser.parseString(readBody(exchange)).getAsJsonObject() : null;
        JsonObject sent = v4 ? object(body, "set") : null;
        if (sent != null && sent.has("events")) request.put("events", String.valueOf(sent.getAsJsonArray("events").size()));
        synchronized (BackendServer.class) {
            requests.add(request);
        }
        if (v4) {
            JsonObject answer;
            int status = 200;
            synchronized (BackendServer.class) {
                answer = call(bearer(exchange), body);
            }
            if (answer.has("code")) status = answer.remove("status").getAsInt();
            send(exchange, status, answer);
        } else if (method.equals("GET") && path.startsWith("/v1/lokalise/translations/")) {
            String[] parts = path.substring("/v1/lokalise/translations/".length()).split("/");
            if (parts.length != 3) {
                send(exchange, 404, error("not_found", path));
                return;
            }
            File file = new File(filesDir, "translations/" + parts[0] + "/" + parts[1] + ".zip");
            if (!file.isFile()) {
                send(exchange, 404, error("not_found", path));
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            String etag = sha1(bytes);
            exchange.getResponseHeaders().set("ETag", etag);
            if (etag.equals(parts[2]) || etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                sendBytes(exchange, 200, "application/zip", bytes);
            }
        } else if (method.equals("GET") && path.startsWith("/files/")) {
            File file = new File(filesDir, path.substring("/files/".length()));
            if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !file.isFile()) {
                send(exchange, 404, error("not_found", path));
            } else {
                sendBytes(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            }
        } else {
            send(exchange, 404, error("not_found", method + " " + path));
        }
    }

    /** One v4 call: authorize, then set, delete and get, in that order. */
    private JsonObject call(String bearer, JsonObject body) {
        Account account = bearer == null ? null : accounts.get(accountByToken.get(bearer));
        JsonObject authorize = object(body, "authorize");
        if (authorize != null) {
            String type = string(authorize, "type");
            String token = string(authorize, "token");
            if (type == null || token == null) return error(400, "invalid_authorize", "type and token are needed");
            if (type.equals("TOKEN")) {
                account = accounts.get(accountByToken.get(token));
                if (account == null) return error(401, "invalid_token", "unknown token");
            } else {
                Account known = accounts.get(accountByIdentity.get(type + ":" + token));
                if (known != null) {
                    account = known;
                } else {
                    if (account == null || !account.loginType.equals("ANONYMOUS")) account = newAccount();
                    accountByIdentity.put(type + ":" + token, account.id);
                    account.loginType = type;
                }
            }
        }
        if (account == null) account = newAccount();

        JsonObject set = object(body, "set");
        if (set != null) {
            JsonObject refused = store(account, set);
            if (refused != null) return refused;
        }
        JsonObject answer = new JsonObject();
        if (body.has("delete") && body.get("delete").getAsBoolean()) {
            accounts.remove(account.id);
            accountByToken.remove(account.token);
            accountByIdentity.values().removeIf(account.id::equals);
            return answer;
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("token", account.token);
        answer.add("auth", auth);
        answer.addProperty("user_id", account.id);
        // An account bound to no sign-in method yet is asked to sign up (DeepLinkRouter's token link).
        answer.addProperty("is_signup_needed", account.loginType.equals("ANONYMOUS"));

        JsonObject get = object(body, "get");
        if (get == null) return answer;
        if (flag(get, "profile")) answer.add("profile", account.profile.deepCopy());
        if (flag(get, "login")) {
            JsonObject login = new JsonObject();
            login.addProperty("type", account.loginType);
            answer.add("login", login);
        }
        if (flag(get, "subscription")) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("type", "NONE");
            subscription.addProperty("store", "NOSTORE");
            answer.add("subscription", subscription);
        }
        String config = string(get, "config");
        if (config != null) {
            JsonElement given = given("config/" + config.toLowerCase() + ".json");
            if (given != null) answer.add("config", given);
        }
        if (get.has("dynamic_variables") && get.get("dynamic_variables").isJsonArray()) {
            answer.add("dynamic_variables", dynamicVariables(get.getAsJsonArray("dynamic_variables")));
        }
        if (flag(get, "linked_accounts")) answer.add("linked_accounts", linkedAccounts());
        JsonObject highlight = object(get, "highlight_v2");
        if (highlight != null) {
            answer.add("highlights_v2", highlights(account, highlight.get("start").getAsDouble(), highlight.get("stop").getAsDouble()));
        }
        return answer;
    }

    private Account newAccount() {
        Account account = new Account();
        account.profile.addProperty("support_token", account.id);
        account.profile.addProperty("created_at", account.createdAt);
        // No call of the app sets a wake-up time, so it stays at 0 (none).
        account.profile.addProperty("wakeup_time_n", 0.0);
        accounts.put(account.id, account);
        accountByToken.put(account.token, account.id);
        return account;
    }

    /** Stores the fields of a set; answers an error for what can't be done. */
    private JsonObject store(Account account, JsonObject set) {
        if (set.has("promo_code") && !set.get("promo_code").isJsonNull()) {
            return error(400, "promo_code_not_found", "this server knows no promo codes");
        }
        JsonObject data = object(set, "data");
        if (data != null) {
            JsonObject stored = object(account.profile, "data");
            if (stored == null) account.profile.add("data", stored = new JsonObject());
            for (Map.Entry<String, JsonElement> e : data.entrySet()) stored.add(e.getKey(), e.getValue());
        }
        for (String field : new String[]{"name", "location", "onesignal_ids"}) {
            if (set.has(field) && !set.get(field).isJsonNull()) account.profile.add(field, set.get(field));
        }
        if (set.has("send_email_login_link") && !set.get("send_email_login_link").isJsonNull()) {
            account.profile.add("email", set.get("send_email_login_link"));
        }
        JsonObject deviceData = object(set, "device_data");
        if (deviceData != null) account.deviceData = deviceData;
        if (set.has("events") && set.get("events").isJsonArray()) {
            for (JsonElement event : set.getAsJsonArray("events")) {
                String id = string(event.getAsJsonObject(), "id");
                if (id == null || account.events.stream().noneMatch(e -> id.equals(string(e, "id")))) {
                    account.events.add(event.getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** Each asked "name|type" that was given, with its value. */
    private JsonArray dynamicVariables(JsonArray asked) {
        JsonArray answer = new JsonArray();
        JsonElement given = given("dynamic_variables.json");
        if (given == null) return answer;
        for (JsonElement name : asked) {
            String key = name.getAsString().split("\\|")[0];
            JsonElement value = given.getAsJsonObject().get(key);
            if (value == null) continue;
            JsonObject variable = new JsonObject();
            variable.addProperty("name", key);
            variable.addProperty("value", value.isJsonPrimitive() ? value.getAsString() : value.toString());
            answer.add(variable);
        }
        return answer;
    }

    private JsonArray linkedAccounts() {
        JsonArray answer = new JsonArray();
        JsonElement given = given("linked_accounts.json");
        if (given == null) return answer;
        for (JsonElement offered : given.getAsJsonArray()) {
            JsonObject linked = offered.getAsJsonObject().deepCopy();
            // Linking runs through the outside service's OAuth pages, which the app opens and this
            // server doesn't serve, so no offered account is ever linked.
            linked.addProperty("state", "OFF");
            answer.add(linked);
        }
        return answer;
    }

    /**
     * From the account's events between start and stop (seconds): the time played in all and
     * per mode (input.is_play and input.mode events) and the number of times play started.
     */
    private JsonArray highlights(Account account, double start, double stop) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : account.events) {
            double at = event.get("created_at").getAsDouble();
            if (at >= start && at <= stop) events.add(event);
        }
        events.sort((a, b) -> Double.compare(a.get("created_at").getAsDouble(), b.get("created_at").getAsDouble()));
        JsonArray answer = new JsonArray();
        if (events.isEmpty()) return answer;
        Map<String, Double> perMode = new TreeMap<>();
        String mode = "unknown";
        Double playingSince = null;
        int plays = 0;
        for (JsonObject event : events) {
            double at = event.get("created_at").getAsDouble();
            String name = string(event, "name");
            String value = eventValue(event);
            if ("input.mode".equals(name) && value != null) {
                if (playingSince != null) {
                    perMode.merge(mode, at - playingSince, Double::sum);
                    playingSince = at;
                }
                mode = value.toLowerCase();
            } else if ("input.is_play".equals(name)) {
                boolean playing = Boolean.parseBoolean(value);
                if (playing && playingSince == null) {
                    playingSince = at;
                    plays++;
                } else if (!playing && playingSince != null) {
                    perMode.merge(mode, at - playingSince, Double::sum);
                    playingSince = null;
                }
            }
        }
        double last = events.get(events.size() - 1).get("created_at").getAsDouble();
        if (playingSince != null) perMode.merge(mode, last - playingSince, Double::sum);
        double total = perMode.values().stream().mapToDouble(Double::doubleValue).sum();
        Map<String, String> seconds = new LinkedHashMap<>();
        perMode.forEach((k, v) -> seconds.put(k, String.valueOf(v.longValue())));
        answer.add(highlight("TITLE", "highlights.title", null));
        answer.add(highlight("HERO_DURATION", "highlights.total_time", String.valueOf((long) total)));
        answer.add(highlight("MODES_SUMMARY", "highlights.modes", gson.toJson(seconds)));
        answer.add(highlight("REGULAR_NUMBER", "highlights.sessions", String.valueOf(plays)));
        return answer;
    }

    private static JsonObject highlight(String type, String title, String data) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        if (data != null) item.addProperty("data", data);
        return item;
    }

    /** An event's value is either plain text or a JSON object with a "value". */
    private static String eventValue(JsonObject event) {
        String value = string(event, "value");
        if (value == null || !value.startsWith("{")) return value;
        return string(JsonParser.parseString(value).getAsJsonObject(), "value");
    }

    private JsonElement given(String name) {
        File file = new File(filesDir, name);
        if (!file.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer ")) return null;
        return header.substring("bearer ".length()).trim();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    private static JsonObject error(int status, String code, String message) {
        JsonObject e = error(code, message);
        e.addProperty("status", status);
        return e;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        sendBytes(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
