/*
 * Stand-in for the crowdfunding platform's REST API (and the map and video calls the app makes),
 * which can't be reached here. It serves the app's calls on localhost from the seed data in
 * stubs/server/data/seed.json, kept in memory: logins, accounts, campaigns, comments,
 * contributions, updates, search, saved campaigns and device registration.
 * Run alone: java stubs.server.StubServer [port]
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    static final int PAGE_SIZE = 10;
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    private final JsonObject seed;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final long now = System.currentTimeMillis();
    private HttpServer server;

    public StubServer(JsonObject seed) {
        this.seed = seed;
    }

    public static JsonObject loadSeed() throws IOException {
        String dir = System.getProperty("stub.data", "stubs/server/data");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, "seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on this port of the loopback address; 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(loadSeed());
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JsonObject> getDevices() {
        return devices;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + stub.url());
    }

    // ---- HTTP ----

    static class Reply extends RuntimeException {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static Reply error(int status, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error_description", description);
        return new Reply(status, body);
    }

    static Reply invalid(String field, String message) {
        JsonObject body = new JsonObject();
        JsonObject messages = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        messages.add(field, list);
        body.add("messages", messages);
        body.addProperty("error_description", field + " " + message);
        return new Reply(422, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String type = "application/json";
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String requestBody = new String(raw, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(requestBody));
            }
            Object result;
            synchronized (this) {
                result = route(exchange.getRequestMethod(), path, params, requestBody);
            }
            if (result instanceof byte[]) {
                byte[] png = (byte[]) result;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(png);
                }
                return;
            }
            if (result instanceof String) {
                body = (String) result;
                type = "text/html; charset=utf-8";
            } else {
                body = result.toString();
                if ("POST".equals(exchange.getRequestMethod())) {
                    status = 201;
                }
            }
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body.toString();
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, String.valueOf(e)).body.toString();
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // Repeated keys (categories[]) are kept comma-joined.
            params.merge(key, value, (a, b) -> a + "," + b);
        }
        return params;
    }

    Object route(String method, String path, Map<String, String> p, String body) {
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        if (s.length >= 2 && s[0].equals("v1")) {
            String r = String.join("/", java.util.Arrays.copyOfRange(s, 1, s.length));
            if (method.equals("POST") && r.equals("oauth/token")) return token(p);
            if (method.equals("POST") && r.equals("accounts")) return createAccount(p);
            if (method.equals("GET") && r.equals("me")) return me(account(p, true));
            if (method.equals("GET") && r.equals("me/activities")) return activities(account(p, true), page(p));
            if (method.equals("GET") && r.equals("me/saved_campaigns")) return savedCampaigns(account(p, true), page(p));
            if (method.equals("POST") && r.equals("me/saved_campaigns")) return save(account(p, true), p.get("campaign_id"));
            if (method.equals("DELETE") && s.length == 4 && s[2].equals("saved_campaigns")) return unsave(account(p, true), s[3]);
            if (method.equals("POST") && r.equals("me/mobile_devices")) return registerDevice(account(p, true), body);
            if (method.equals("GET") && r.equals("campaigns/search")) return search(p);
            if (method.equals("GET") && r.equals("campaigns/recommendations")) return recommendations(p);
            if (s.length == 3 && s[1].equals("campaigns") && method.equals("GET")) return campaignResponse(s[2], account(p, false));
            if (s.length == 4 && s[1].equals("campaigns")) {
                JsonObject c = campaign(s[2]);
                if (s[3].equals("comments") && method.equals("GET")) return page("comments", comments(c), page(p));
                if (s[3].equals("comments") && method.equals("POST")) return createComment(c, account(p, true), body);
                if (s[3].equals("contributions")) return page("contributions", contributions(c), page(p));
                if (s[3].equals("updates")) return page("campaign_updates", updates(c), page(p));
            }
            if (s.length == 4 && s[1].equals("accounts") && s[3].equals("contributions")) {
                account(p, true);
                return page("contributions", accountContributions(Integer.parseInt(s[2])), page(p));
            }
        }
        if (s.length == 2 && s[0].equals("images") && method.equals("GET")) return image(s[1]);
        // No key parameter is checked, while Google's Geocoding API and the YouTube Data API
        // reject requests without one.
        if (path.equals("/maps/api/geocode/json")) return geocode(p.get("latlng"));
        if (path.equals("/youtube/v3/videos")) return youtube(p.get("id"));
        if (s.length == 4 && s[0].equals("api") && s[2].equals("video")) return vimeo(s[3].replace(".json", ""));
        if (s.length >= 2 && (s[0].equals("projects") || s[0].equals("campaigns")) && method.equals("GET")) return page(campaign(s[1]), s);
        throw error(404, "no route " + method + " " + path);
    }

    // ---- accounts and tokens ----

    private JsonObject accountById(int id) {
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject();
        }
        return null;
    }

    private JsonObject accountBy(String field, String value) {
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject();
            if (value != null && o.has(field) && value.equalsIgnoreCase(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** The account of the access_token; required answers 401 without one. */
    private JsonObject account(Map<String, String> p, boolean required) {
        Integer id = tokens.get(p.get("access_token"));
        if (id == null) {
            if (required) throw error(401, "The access token is invalid");
            return null;
        }
        return accountById(id);
    }

    private JsonObject token(Map<String, String> p) {
        String grant = String.valueOf(p.get("grant_type"));
        JsonObject account;
        switch (grant) {
            case "password":
                account = accountBy("email", p.get("username"));
                if (account == null || !account.get("password").getAsString().equals(p.get("password"))) {
                    throw error(401, "Invalid email or password");
                }
                break;
            case "facebook":
                account = accountBy("fb_access_token", p.get("fb_access_token"));
                if (account == null) throw error(401, "Unknown Facebook account");
                break;
            case "refresh_token":
                Integer id = refreshTokens.remove(p.get("refresh_token"));
                if (id == null) throw error(401, "Invalid refresh token");
                account = accountById(id);
                break;
            default:
                throw error(400, "Unsupported grant type");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        int id = account.get("id").getAsInt();
        tokens.put(access, id);
        refreshTokens.put(refresh, id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("expires_in", 7200);
        return o;
    }

    private JsonObject createAccount(Map<String, String> p) {
        String email = p.get("email");
        if (p.get("name") == null || p.get("name").trim().isEmpty()) throw invalid("account.name", "can't be blank");
        if (email == null || !email.contains("@")) throw invalid("account.email", "is invalid");
        if (accountBy("email", email) != null) throw invalid("account.email", "has already been taken");
        if (p.get("password") == null || p.get("password").length() < 6) throw invalid("account.password", "is too short (minimum is 6 characters)");
        JsonArray accounts = seed.getAsJsonArray("accounts");
        JsonObject a = new JsonObject();
        a.addProperty("id", accounts.size() + 1);
        a.addProperty("name", p.get("name").trim());
        a.addProperty("email", email);
        a.addProperty("password", p.get("password"));
        a.addProperty("avatar_url", "");
        a.addProperty("location", "");
        accounts.add(a);
        JsonObject o = new JsonObject();
        o.add("account", publicAccount(a));
        return o;
    }

    private JsonObject publicAccount(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "avatar_url", "location"}) o.add(k, a.get(k));
        return o;
    }

    private JsonObject me(JsonObject a) {
        JsonObject o = publicAccount(a);
        JsonArray owned = new JsonArray();
        for (JsonObject c : campaigns()) {
            if (c.get("owner_id").getAsInt() == a.get("id").getAsInt()) owned.add(summary(c, a));
        }
        o.addProperty("campaigns_count", owned.size());
        o.add("campaigns", owned);
        return o;
    }

    private JsonObject registerDevice(JsonObject a, String body) {
        JsonObject device = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("mobile_device");
        if (device == null) throw invalid("mobile_device", "can't be blank");
        device.addProperty("account_id", a.get("id").getAsInt());
        devices.add(device);
        JsonObject o = new JsonObject();
        o.add("mobile_device", device);
        return o;
    }

    // ---- campaigns ----

    private List<JsonObject> campaigns() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("campaigns")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject campaign(String id) {
        for (JsonObject c : campaigns()) {
            if (c.get("id").getAsString().equals(id) || c.get("slug").getAsString().equals(id)) return c;
        }
        throw error(404, "Campaign not found");
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return f.format(new Date(millis));
    }

    private long endsAt(JsonObject c) {
        return now + c.get("ends_in_hours").getAsLong() * HOUR;
    }

    private boolean open(JsonObject c) {
        return endsAt(c) > System.currentTimeMillis();
    }

    private List<JsonObject> rows(String kind, String campaignId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (campaignId == null || o.get("campaign_id").getAsString().equals(campaignId)) list.add(o);
        }
        list.sort(Comparator.comparingDouble(o -> o.get("days_ago").getAsDouble()));
        return list;
    }

    /** The fields of a campaign card. */
    private JsonObject summary(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "slug", "tagline", "city", "country", "country_code_alpha2", "owner_name", "funding_type", "currency",
                "goal", "collected_funds", "forever_funding_active", "main_video_info"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        double collected = c.get("collected_funds").getAsDouble();
        o.addProperty("percent_funded", (int) Math.round(collected * 100 / c.get("goal").getAsDouble()));
        o.addProperty("status", open(c) ? "published" : "ended");
        o.addProperty("funding_ends_at", date(endsAt(c)));
        o.addProperty("updated_at", date(now - (long) (rows("updates", c.get("id").getAsString()).stream()
                .mapToDouble(u -> u.get("days_ago").getAsDouble()).min().orElse(c.get("created_days_ago").getAsDouble()) * DAY)));
        double forever = c.has("forever_funding_collected_funds") ? c.get("forever_funding_collected_funds").getAsDouble() : 0;
        o.addProperty("forever_funding_collected_funds", forever);
        o.addProperty("forever_funding_combined_balance", collected + forever);
        JsonObject category = new JsonObject();
        category.addProperty("name", c.get("category").getAsString());
        o.add("category", category);
        JsonObject images = new JsonObject();
        for (String k : new String[]{"medium", "baseball_card", "scaled_image"}) images.addProperty(k, url() + "/images/" + c.get("slug").getAsString() + "-" + k + ".png");
        o.add("image_types", images);
        o.addProperty("share_url", url() + "/projects/" + c.get("slug").getAsString());
        o.addProperty("comments_count", rows("comments", c.get("id").getAsString()).size());
        o.addProperty("contributions_count", rows("contributions", c.get("id").getAsString()).size());
        o.addProperty("updates_count", rows("updates", c.get("id").getAsString()).size());
        JsonObject permissions = new JsonObject();
        permissions.addProperty("can_comment", viewer != null && canComment(c, viewer));
        o.add("permissions", permissions);
        return o;
    }

    /** The owner and those who contributed may comment. */
    private boolean canComment(JsonObject c, JsonObject viewer) {
        int id = viewer.get("id").getAsInt();
        if (c.get("owner_id").getAsInt() == id) return true;
        for (JsonObject k : rows("contributions", c.get("id").getAsString())) {
            if (k.get("account_id").getAsInt() == id) return true;
        }
        return false;
    }

    private JsonObject full(JsonObject c, JsonObject viewer) {
        JsonObject o = summary(c, viewer);
        JsonArray perks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("perks")) {
            JsonObject perk = e.getAsJsonObject().deepCopy();
            perk.addProperty("campaign_slug", c.get("slug").getAsString());
            perk.addProperty("estimated_delivery_date", date(endsAt(c) + 30 * DAY));
            perks.add(perk);
        }
        o.add("perks", perks);
        o.add("team_members", c.get("team"));
        o.add("latest_updates", take(updates(c), 1));
        o.add("latest_comments", take(comments(c), 2));
        o.add("latest_contributions", take(contributions(c), 4));
        return o;
    }

    private static JsonArray take(JsonArray all, int n) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(n, all.size()); i++) a.add(all.get(i));
        return a;
    }

    private JsonObject campaignResponse(String id, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.add("campaign", full(campaign(id), viewer));
        return o;
    }

    private JsonObject author(int accountId) {
        return publicAccount(accountById(accountId));
    }

    private JsonArray comments(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonObject k : rows("comments", c.get("id").getAsString())) {
            JsonObject o = new JsonObject();
            o.add("id", k.get("id"));
            o.add("text", k.get("text"));
            o.add("is_private", k.get("is_private"));
            o.addProperty("created_at", date(now - (long) (k.get("days_ago").getAsDouble() * DAY)));
            o.add("account", author(k.get("account_id").getAsInt()));
            o.addProperty("owner_type", k.get("account_id").getAsInt() == c.get("owner_id").getAsInt() ? "Owner" : "");
            a.add(o);
        }
        return a;
    }

    private JsonObject createComment(JsonObject c, JsonObject a, String body) {
        JsonObject comment = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("comment");
        String text = comment == null || !comment.has("text") ? "" : comment.get("text").getAsString().trim();
        if (text.isEmpty()) throw invalid("comment.text", "can't be blank");
        if (!canComment(c, a)) throw error(403, "Contribute to comment");
        JsonObject k = new JsonObject();
        k.addProperty("id", 800 + seed.getAsJsonArray("comments").size());
        k.addProperty("campaign_id", c.get("id").getAsString());
        k.add("account_id", a.get("id"));
        k.addProperty("text", text);
        k.addProperty("is_private", comment.has("is_private") && comment.get("is_private").getAsString().equals("true"));
        k.addProperty("days_ago", (now - System.currentTimeMillis()) / (double) DAY);
        seed.getAsJsonArray("comments").add(k);
        JsonObject o = new JsonObject();
        o.add("comment", comments(c).get(0));
        return o;
    }

    private JsonObject perk(JsonObject c, int perkId) {
        for (JsonElement e : c.getAsJsonArray("perks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == perkId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject contribution(JsonObject k, JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject by = accountById(k.get("account_id").getAsInt());
        boolean hidden = k.get("is_private").getAsBoolean() && (viewer == null || viewer.get("id").getAsInt() != by.get("id").getAsInt());
        o.add("id", k.get("id"));
        o.add("is_private", k.get("is_private"));
        if (!hidden) o.add("amount", k.get("amount"));
        o.addProperty("contributor_name", by.get("name").getAsString());
        o.addProperty("by", by.get("name").getAsString());
        o.add("avatar_url", by.get("avatar_url"));
        o.addProperty("created_at", date(now - (long) (k.get("days_ago").getAsDouble() * DAY)));
        if (k.has("perk_id")) o.add("perk", perk(c, k.get("perk_id").getAsInt()));
        return o;
    }

    private JsonArray contributions(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonObject k : rows("contributions", c.get("id").getAsString())) a.add(contribution(k, c, null));
        return a;
    }

    private JsonArray accountContributions(int accountId) {
        JsonArray a = new JsonArray();
        for (JsonObject k : rows("contributions", null)) {
            if (k.get("account_id").getAsInt() != accountId) continue;
            JsonObject c = campaign(k.get("campaign_id").getAsString());
            JsonObject o = contribution(k, c, accountById(accountId));
            o.add("campaign", summary(c, null));
            a.add(o);
        }
        return a;
    }

    private JsonObject update(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "preview_text", "body"}) o.add(k, u.get(k));
        JsonArray images = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("image_urls")) images.add(url() + e.getAsString());
        o.add("image_urls", images);
        o.addProperty("created_at", date(now - (long) (u.get("days_ago").getAsDouble() * DAY)));
        o.add("account", author(u.get("account_id").getAsInt()));
        o.add("campaign", summary(campaign(u.get("campaign_id").getAsString()), null));
        return o;
    }

    private JsonArray updates(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonObject u : rows("updates", c.get("id").getAsString())) a.add(update(u));
        return a;
    }

    /** Updates of the campaigns the account owns, backed or saved, newest first. */
    private JsonObject activities(JsonObject a, int page) {
        int id = a.get("id").getAsInt();
        List<String> followed = new ArrayList<>(saved(a));
        for (JsonObject k : rows("contributions", null)) {
            if (k.get("account_id").getAsInt() == id) followed.add(k.get("campaign_id").getAsString());
        }
        for (JsonObject c : campaigns()) {
            if (c.get("owner_id").getAsInt() == id) followed.add(c.get("id").getAsString());
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : rows("updates", null)) {
            if (followed.contains(u.get("campaign_id").getAsString())) list.add(update(u));
        }
        return page("campaign_updates", list, page);
    }

    // ---- lists ----

    private static int page(Map<String, String> p) {
        return p.containsKey("page") ? Math.max(1, Integer.parseInt(p.get("page"))) : 1;
    }

    static JsonObject page(String key, JsonArray all, int page) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) items.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", page);
        pagination.addProperty("pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        pagination.addProperty("count", all.size());
        JsonObject o = new JsonObject();
        o.add(key, items);
        o.add("pagination", pagination);
        return o;
    }

    /** title (contains), category, city, country ("CTRY_" + code), ongoing, status=open, sort. */
    private JsonObject search(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : campaigns()) {
            String title = p.get("title");
            if (title != null && !c.get("title").getAsString().toLowerCase(Locale.US).contains(title.toLowerCase(Locale.US))) continue;
            if (p.get("category") != null && !categoryKey(p.get("category")).equals(c.get("category").getAsString())) continue;
            if (p.get("city") != null && !p.get("city").equalsIgnoreCase(c.get("city").getAsString())) continue;
            if (p.get("country") != null && !p.get("country").replace("CTRY_", "").equalsIgnoreCase(c.get("country_code_alpha2").getAsString())) continue;
            if ("true".equals(p.get("ongoing")) && !c.get("forever_funding_active").getAsBoolean()) continue;
            if ("open".equals(p.get("status")) && !open(c)) continue;
            found.add(c);
        }
        String sort = String.valueOf(p.get("sort"));
        Comparator<JsonObject> order;
        switch (sort) {
            case "new":
                order = Comparator.comparingDouble(c -> c.get("created_days_ago").getAsDouble());
                break;
            case "most_funded":
                order = Comparator.comparingDouble(c -> -c.get("collected_funds").getAsDouble() / c.get("goal").getAsDouble());
                break;
            case "countdown":
                found.removeIf(c -> !open(c));
                order = Comparator.comparingLong(this::endsAt);
                break;
            default:
                order = Comparator.comparingDouble(c -> -c.get("collected_funds").getAsDouble());
        }
        found.sort(order);
        JsonArray all = new JsonArray();
        for (JsonObject c : found) all.add(summary(c, null));
        return page("campaigns", all, page(p));
    }

    /** A category is named by its key or its display name ("Video / Web" for videoweb). */
    private static String categoryKey(String name) {
        return name.toLowerCase(Locale.US).replaceAll("[ /]", "");
    }

    /** Open campaigns in the followed categories (any when none), those in the city first. */
    private JsonObject recommendations(Map<String, String> p) {
        String city = p.get("city");
        String categories = p.get("categories[]") == null ? null : categoryKey(p.get("categories[]"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : campaigns()) {
            if (!open(c)) continue;
            if (categories != null && !categories.isEmpty() && !("," + categories + ",").contains("," + c.get("category").getAsString() + ",")) continue;
            found.add(c);
        }
        found.sort(Comparator.comparing(c -> city == null || !city.equalsIgnoreCase(c.get("city").getAsString())));
        JsonArray a = new JsonArray();
        for (JsonObject c : found) {
            JsonObject o = summary(c, null);
            if (city != null && city.equalsIgnoreCase(c.get("city").getAsString())) o.addProperty("recommendation_reason", "Near " + city);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("campaigns", a);
        return o;
    }

    private List<String> saved(JsonObject a) {
        JsonObject saved = seed.getAsJsonObject("saved");
        String key = a.get("id").getAsString();
        if (!saved.has(key)) saved.add(key, new JsonArray());
        List<String> ids = new ArrayList<>();
        for (JsonElement e : saved.getAsJsonArray(key)) ids.add(e.getAsString());
        return ids;
    }

    private JsonObject savedCampaigns(JsonObject a, int page) {
        JsonArray all = new JsonArray();
        for (String id : saved(a)) all.add(summary(campaign(id), a));
        return page("campaigns", all, page);
    }

    private JsonObject save(JsonObject a, String campaignId) {
        JsonObject c = campaign(String.valueOf(campaignId));
        if (saved(a).contains(c.get("id").getAsString())) throw error(409, "Campaign already saved");
        seed.getAsJsonObject("saved").getAsJsonArray(a.get("id").getAsString()).add(c.get("id").getAsString());
        JsonObject o = new JsonObject();
        o.add("campaign", summary(c, a));
        return o;
    }

    private JsonObject unsave(JsonObject a, String campaignId) {
        saved(a);
        JsonArray list = seed.getAsJsonObject("saved").getAsJsonArray(a.get("id").getAsString());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(campaignId)) {
                list.remove(i);
                return new JsonObject();
            }
        }
        throw error(404, "Campaign not saved");
    }

    // ---- maps, videos and pages ----

    /** The nearest seed city to "lat,lng". */
    private JsonObject geocode(String latLng) {
        String[] parts = String.valueOf(latLng).split(",");
        // Google's Geocoding API reports a malformed latlng as status INVALID_REQUEST in the body;
        // here it is an HTTP 400 error.
        if (parts.length != 2) throw error(400, "latlng must be lat,lng");
        double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            double d = Math.pow(city.get("lat").getAsDouble() - lat, 2) + Math.pow(city.get("lng").getAsDouble() - lng, 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        JsonObject component = new JsonObject();
        component.add("long_name", best.get("name"));
        JsonArray types = new JsonArray();
        types.add("locality");
        component.add("types", types);
        JsonArray components = new JsonArray();
        components.add(component);
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        // Returns one result holding a single locality component and no status field, unlike
        // Google's Geocoding API, whose replies carry a status and full address components.
        o.add("results", results);
        return o;
    }

    private JsonObject video(String type, String id) {
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsString().equals(type) && v.get("id").getAsString().equals(id)) return v;
        }
        throw error(404, "Video not found");
    }

    private JsonObject youtube(String id) {
        JsonObject high = new JsonObject();
        // An unknown id gives a 404 here, while the YouTube Data API returns an empty items list;
        // the reply also lacks that API's kind, etag and other snippet fields.
        high.addProperty("url", url() + video("youtube", id).get("thumbnail").getAsString());
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("high", high);
        JsonObject snippet = new JsonObject();
        snippet.add("thumbnails", thumbnails);
        JsonObject item = new JsonObject();
        item.add("snippet", snippet);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private JsonArray vimeo(String id) {
        JsonObject info = new JsonObject();
        // Only thumbnail_large is returned; Vimeo's simple API object also carries the title, the
        // other thumbnail sizes and further fields.
        info.addProperty("thumbnail_large", url() + video("vimeo", id).get("thumbnail").getAsString());
        JsonArray a = new JsonArray();
        a.add(info);
        return a;
    }

    /** A small image in a colour taken from its name. */
    static byte[] image(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 18, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 32, 18);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The campaign's web pages: its page, its story and the contribution form. */
    private String page(JsonObject c, String[] s) {
        String what = s.length > 2 ? String.join("/", java.util.Arrays.copyOfRange(s, 2, s.length)) : "";
        String title = c.get("title").getAsString();
        String text = what.equals("description") ? c.get("tagline").getAsString()
                : what.startsWith("contributions") ? "Contribute to " + title : title;
        return "<html><head><title>" + title + "</title></head><body><h1>" + text + "</h1></body></html>";
    }
}
