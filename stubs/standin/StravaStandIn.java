/*
 * Strava API stand-in: a small local HTTP server for tests and local runs in place of the real web
 * API, which cannot be reached here. Everything it answers is computed from the JSON data file it
 * is given (athlete, gear, activities with best efforts and photos, client id/secret, granted
 * scopes, rate limits) and from the requests: OAuth codes and tokens, paging, bearer checks, rate
 * limit counting and headers, generated placeholder photos.
 *
 * Start (port 8080 unless given; client id and secret from the data file unless given):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar \
 *       stubs/standin/StravaStandIn.java stubs/strava-sample.json [port [clientId clientSecret]]
 * and point the app at it with the system property strava.url=http://127.0.0.1:<port>/
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class StravaStandIn {
    private static final int TOKEN_LIFETIME_SECONDS = 6 * 3600;
    private static final List<String> DETAIL_ONLY = Arrays.asList("best_efforts", "photo_list", "photos");

    private final JsonObject data;
    private final JsonObject athlete;
    private final List<JsonObject> activities = new ArrayList<>();
    private final String clientId;
    private final String clientSecret;
    private final HttpServer server;
    private final Map<String, Long> accessTokens = new HashMap<>(); // token -> expires_at
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh -> access
    private final List<String> codes = new ArrayList<>();
    private long quarter = -1;
    private long day = -1;
    private int usage15;
    private int usageDaily;

    private StravaStandIn(JsonObject data, int port, String clientId, String clientSecret) throws IOException {
        this.data = data;
        this.athlete = data.getAsJsonObject("athlete");
        this.clientId = clientId != null ? clientId : data.get("client_id").getAsString();
        this.clientSecret = clientSecret != null ? clientSecret : data.get("client_secret").getAsString();
        for (JsonElement e : data.getAsJsonArray("activities")) activities.add(e.getAsJsonObject());
        activities.sort(Comparator.comparingLong(StravaStandIn::startEpoch));
        // Plain HTTP on the loopback address only, unlike the Strava API, which is served over
        // HTTPS from a public host.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves data on 127.0.0.1:port (0 picks a free port) with the file's client id and secret. */
    public static StravaStandIn start(JsonObject data, int port) throws IOException {
        return new StravaStandIn(data, port, null, null);
    }

    /**
     * Reads a data file. A file with "dated_for_year" has its dates moved by whole years, so that
     * year becomes the current one and its activities stay within the app's three-year views.
     */
    public static JsonObject read(Path dataFile) throws IOException {
        String text = Files.readString(dataFile);
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        if (!data.has("dated_for_year")) {
            return data;
        }
        int shift = java.time.Year.now(java.time.ZoneOffset.UTC).getValue() - data.get("dated_for_year").getAsInt();
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("\"(\\d{4})(-\\d\\d-\\d\\dT)").matcher(text);
        StringBuilder shifted = new StringBuilder();
        while (date.find()) {
            date.appendReplacement(shifted, "\"" + (Integer.parseInt(date.group(1)) + shift) + date.group(2));
        }
        date.appendTail(shifted);
        return new JsonParser().parse(shifted.toString()).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        StravaStandIn standIn = new StravaStandIn(read(Paths.get(args[0])), port,
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("Strava API stand-in at " + standIn.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The site address; the web API is under api/v3/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/api/v3/")) {
                api(ex, path.substring("/api/v3/".length()), q);
            } else if (path.equals("/oauth/mobile/authorize")) {
                authorize(ex, q);
            } else if (path.equals("/oauth/token") && ex.getRequestMethod().equals("POST")) {
                token(ex, params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.equals("/oauth/deauthorize") && ex.getRequestMethod().equals("POST")) {
                String token = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("access_token");
                if (accessTokens.remove(token) == null) {
                    error(ex, 401, "Authorization Error");
                } else {
                    // Only this access token and the refresh token mapped to it are dropped,
                    // whereas Strava's deauthorization revokes all of the athlete's tokens for the
                    // application.
                    refreshTokens.values().remove(token);
                    json(ex, 200, obj("access_token", token));
                }
            } else if (path.startsWith("/photos/") && path.endsWith(".png")) {
                // Any unique id yields a square PNG in one solid colour, taken from the id's hash,
                // with its side clamped to 1..256 pixels. Strava instead serves the uploaded photo
                // itself.
                png(ex, path.substring("/photos/".length(), path.length() - 4), q.getOrDefault("size", "100"));
            } else {
                error(ex, 404, "Record Not Found");
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Long expiresAt = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
        if (expiresAt == null || expiresAt <= now()) {
            error(ex, 401, "Authorization Error");
            return;
        }
        countRequest();
        JsonObject limits = data.getAsJsonObject("rate_limit");
        if (usage15 > limits.get("fifteen_minutes").getAsInt() || usageDaily > limits.get("daily").getAsInt()) {
            error(ex, 429, "Rate Limit Exceeded");
            return;
        }
        String[] parts = path.split("/");
        if (path.equals("athlete")) {
            json(ex, 200, athlete);
        } else if (path.equals("athlete/activities")) {
            json(ex, 200, listActivities(q));
        } else if (parts.length == 2 && parts[0].equals("gear")) {
            JsonObject gear = gear(parts[1]);
            if (gear == null) error(ex, 404, "Record Not Found"); else json(ex, 200, gear);
        } else if (parts[0].equals("activities") && parts.length >= 2 && activity(parts[1]) != null) {
            JsonObject activity = activity(parts[1]);
            if (parts.length == 2) {
                json(ex, 200, details(activity));
            } else if (parts.length == 3 && parts[2].equals("photos")) {
                json(ex, 200, photos(activity, q.getOrDefault("size", "100")));
            } else {
                error(ex, 404, "Record Not Found");
            }
        } else {
            error(ex, 404, "Record Not Found");
        }
    }

    // Newest first; with only "after" given the oldest come first, as the real API does.
    private JsonArray listActivities(Map<String, String> q) {
        long before = Long.parseLong(q.getOrDefault("before", String.valueOf(Long.MAX_VALUE)));
        long after = Long.parseLong(q.getOrDefault("after", "0"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Math.min(200, Integer.parseInt(q.getOrDefault("per_page", "30")));
        List<JsonObject> matching = activities.stream()
                .filter(a -> startEpoch(a) > after && startEpoch(a) < before)
                .collect(Collectors.toList());
        if (!(q.containsKey("after") && !q.containsKey("before"))) Collections.reverse(matching);
        JsonArray result = new JsonArray();
        matching.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(a -> result.add(summary(a)));
        return result;
    }

    private JsonObject summary(JsonObject activity) {
        JsonObject out = details(activity);
        DETAIL_ONLY.forEach(out::remove);
        out.addProperty("resource_state", 2);
        return out;
    }

    // Best efforts get their ids, references and PR ranks (rank among the athlete's earlier efforts
    // of the same name, kept up to 3rd); the counts follow from them and from the photo list.
    private JsonObject details(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        out.remove("photo_list");
        long id = activity.get("id").getAsLong();
        out.addProperty("resource_state", 3);
        out.add("athlete", obj("id", athlete.get("id"), "resource_state", 1));
        JsonArray efforts = new JsonArray();
        int prs = 0;
        int achievements = 0;
        JsonArray given = activity.has("best_efforts") ? activity.getAsJsonArray("best_efforts") : new JsonArray();
        for (int i = 0; i < given.size(); i++) {
            JsonObject e = given.get(i).getAsJsonObject().deepCopy();
            int rank = prRank(activity, e);
            e.addProperty("id", id * 100 + i);
            e.addProperty("resource_state", 2);
            e.add("activity", obj("id", id, "resource_state", 1));
            e.add("athlete", obj("id", athlete.get("id"), "resource_state", 1));
            if (!e.has("moving_time")) e.add("moving_time", e.get("elapsed_time"));
            e.add("start_date", activity.get("start_date"));
            e.add("start_date_local", activity.get("start_date_local"));
            // Both indices are fixed at 0 here, while Strava gives the stream indices where the
            // effort starts and ends.
            e.addProperty("start_index", 0);
            e.addProperty("end_index", 0);
            e.addProperty("hidden", false);
            JsonArray ach = new JsonArray();
            if (rank <= 3) {
                e.addProperty("pr_rank", rank);
                ach.add(obj("type_id", 3, "type", "pr", "rank", rank));
                prs += rank == 1 ? 1 : 0;
                achievements++;
            }
            e.add("achievements", ach);
            efforts.add(e);
        }
        out.add("best_efforts", efforts);
        out.addProperty("pr_count", prs);
        out.addProperty("achievement_count", achievements);
        JsonArray photos = photos(activity, "600");
        out.addProperty("total_photo_count", photos.size());
        out.add("photos", obj("count", photos.size(), "primary", photos.size() > 0 ? photos.get(0) : null,
                "use_primary_photo", photos.size() > 0));
        return out;
    }

    private int prRank(JsonObject activity, JsonObject effort) {
        String name = effort.get("name").getAsString();
        int time = effort.get("elapsed_time").getAsInt();
        int rank = 1;
        for (JsonObject earlier : activities) {
            if (startEpoch(earlier) >= startEpoch(activity) || !earlier.has("best_efforts")) continue;
            for (JsonElement e : earlier.getAsJsonArray("best_efforts")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("name").getAsString().equals(name) && o.get("elapsed_time").getAsInt() < time) rank++;
            }
        }
        return rank;
    }

    private JsonArray photos(JsonObject activity, String size) {
        JsonArray out = new JsonArray();
        JsonArray given = activity.has("photo_list") ? activity.getAsJsonArray("photo_list") : new JsonArray();
        for (int i = 0; i < given.size(); i++) {
            JsonObject p = given.get(i).getAsJsonObject();
            String uniqueId = p.get("unique_id").getAsString();
            JsonElement created = p.has("created_at") ? p.get("created_at") : activity.get("start_date");
            out.add(obj("id", activity.get("id").getAsLong() * 100 + i, "unique_id", uniqueId,
                    "urls", obj(size, baseUrl() + "photos/" + uniqueId + ".png?size=" + size),
                    "athlete_id", athlete.get("id"), "activity_id", activity.get("id"),
                    "activity_name", activity.get("name"), "caption", p.get("caption"),
                    "uploaded_at", created, "created_at", created,
                    "created_at_local", activity.get("start_date_local"), "default_photo", i == 0));
        }
        return out;
    }

    private JsonObject activity(String id) {
        return activities.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private JsonObject gear(String id) {
        for (String kind : new String[]{"bikes", "shoes"}) {
            if (!athlete.has(kind)) continue;
            for (JsonElement g : athlete.getAsJsonArray(kind)) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
            }
        }
        return null;
    }

    // Grants the requested scopes the data file allows ("granted_scope"; all when absent).
    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!clientId.equals(q.get("client_id")) || q.get("redirect_uri") == null) {
            error(ex, 400, "Bad Request");
            return;
        }
        List<String> allowed = data.has("granted_scope")
                ? Arrays.asList(data.get("granted_scope").getAsString().split(",")) : null;
        String scope = Arrays.stream(q.getOrDefault("scope", "read").split(","))
                .filter(s -> allowed == null || allowed.contains(s)).collect(Collectors.joining(","));
        // The code is issued and the redirect sent at once, with no consent page. Strava first
        // asks the athlete to approve the requested scopes, and this version takes the scopes from
        // the data file instead.
        String code = UUID.randomUUID().toString();
        codes.add(code);
        String redirect = q.get("redirect_uri");
        ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?")
                + "state=" + enc(q.getOrDefault("state", "")) + "&code=" + code + "&scope=" + enc(scope));
        send(ex, 302, new byte[0], "text/html");
    }

    private void token(HttpExchange ex, Map<String, String> form) throws IOException {
        boolean client = clientId.equals(form.get("client_id")) && clientSecret.equals(form.get("client_secret"));
        String grant = form.get("grant_type");
        boolean byCode = "authorization_code".equals(grant) && codes.remove(form.get("code"));
        String oldAccess = "refresh_token".equals(grant) ? refreshTokens.remove(form.get("refresh_token")) : null;
        if (!client || !(byCode || oldAccess != null)) {
            error(ex, 400, "Bad Request");
            return;
        }
        if (oldAccess != null) accessTokens.remove(oldAccess);
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long expiresAt = now() + TOKEN_LIFETIME_SECONDS;
        accessTokens.put(access, expiresAt);
        refreshTokens.put(refresh, access);
        JsonObject out = obj("token_type", "Bearer", "access_token", access, "refresh_token", refresh,
                "expires_at", expiresAt, "expires_in", TOKEN_LIFETIME_SECONDS);
        if (byCode) out.add("athlete", athlete);
        json(ex, 200, out);
    }

    private void png(HttpExchange ex, String uniqueId, String size) throws IOException {
        int side = Math.max(1, Math.min(256, Integer.parseInt(size)));
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((uniqueId.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        send(ex, 200, bytes.toByteArray(), "image/png");
    }

    // Windows follow the clock: quarter hours and UTC days.
    private void countRequest() {
        long seconds = now();
        if (seconds / 900 != quarter) {
            quarter = seconds / 900;
            usage15 = 0;
        }
        if (seconds / 86400 != day) {
            day = seconds / 86400;
            usageDaily = 0;
        }
        usage15++;
        usageDaily++;
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        // The errors array is always empty here. Strava's error bodies list entries naming the
        // resource, field and code at fault.
        json(ex, status, obj("message", message, "errors", new JsonArray()));
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        JsonObject limits = data.getAsJsonObject("rate_limit");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-RateLimit-Limit",
                limits.get("fifteen_minutes").getAsInt() + "," + limits.get("daily").getAsInt());
        ex.getResponseHeaders().set("X-RateLimit-Usage", usage15 + "," + usageDaily);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        Gson gson = new Gson();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static long startEpoch(JsonObject activity) {
        return Instant.parse(activity.get("start_date").getAsString()).getEpochSecond();
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
