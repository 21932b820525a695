package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Stand-in for Instagram's web and private API server (www.instagram.com): answers the calls of
 * CommonClassForAPI and the post JSON link from stubs/data/instagram.json and serves the media in
 * stubs/data/insta/. Every API answer needs a Cookie with "sessionid=" (else 403); the viewer is
 * the cookie's ds_user_id. The login page and media need no cookie.
 */
public class InstagramServer {
    private static final String DATA = "stubs/data/instagram.json";
    private static final String MEDIA = "stubs/data/insta";
    private static String baseUrl;
    private final JsonObject data;
    private final String base;

    private InstagramServer(JsonObject data, String base) {
        this.data = data;
        this.base = base;
    }

    public static synchronized String start() throws IOException {
        if (baseUrl != null) {
            return baseUrl;
        }
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        InstagramServer instagram = new InstagramServer(data, base);
        server.createContext("/", instagram::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "instagram-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = base;
        return base;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/accounts/login")) {
                login(ex);
            } else if (!cookie.contains("sessionid=")) {
                json(ex, 403, fail("login_required"));
            } else {
                json(ex, api(path, query(ex, "q"), query(ex, "max_id"), cookieValue(cookie, "ds_user_id")));
            }
        } catch (RuntimeException e) {
            json(ex, 400, fail(String.valueOf(e.getMessage())));
        }
    }

    /** The JSON answer for an API path, or null when nothing is there. */
    private JsonObject api(String path, String q, String maxId, String viewerId) {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        JsonObject viewer = find("users", "pk", viewerId);
        JsonObject out = new JsonObject();
        if (seg.length == 2 && (seg[0].equals("p") || seg[0].equals("reel") || seg[0].equals("tv"))) {
            JsonObject post = find("posts", "code", seg[1]);
            if (post == null) return null;
            out.add("items", one(item(post)));
            return out;
        }
        String api = path.startsWith("/api/v1/") ? String.join("/", java.util.Arrays.copyOfRange(seg, 2, seg.length)) : "";
        if (api.equals("feed/reels_tray")) {
            JsonArray tray = new JsonArray();
            for (JsonObject user : following(viewer)) {
                JsonObject reel = reel(user);
                if (reel.getAsJsonArray("items").size() > 0) tray.add(reel);
            }
            out.add("tray", tray);
        } else if (api.equals("feed/timeline")) {
            List<JsonObject> posts = new ArrayList<>();
            List<JsonObject> followed = following(viewer);
            for (JsonElement p : data.getAsJsonArray("posts")) {
                for (JsonObject user : followed) {
                    if (user.get("pk").equals(p.getAsJsonObject().get("owner"))) posts.add(p.getAsJsonObject());
                }
            }
            page(out, posts, maxId, pageSize("timeline"));
        } else if (api.equals("users/search")) {
            if (q == null || q.trim().isEmpty()) throw new IllegalArgumentException("q is required");
            String needle = q.trim().toLowerCase(Locale.ROOT);
            JsonArray users = new JsonArray();
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                String names = user.get("username").getAsString() + " " + user.get("full_name").getAsString();
                if (names.toLowerCase(Locale.ROOT).contains(needle)) users.add(user(user));
            }
            out.add("users", users);
        } else if (seg.length == 5 && api.startsWith("users/") && seg[4].equals("full_detail_info")) {
            JsonObject user = find("users", "pk", seg[3]);
            if (user == null) return null;
            JsonObject detail = new JsonObject();
            JsonObject u = user(user);
            JsonObject hd = new JsonObject();
            // The HD picture has the same URL as the normal profile picture here, where Instagram
            // links a larger version.
            hd.addProperty("url", u.get("profile_pic_url").getAsString());
            u.add("hd_profile_pic_url_info", hd);
            detail.add("user", u);
            out.add("user_detail", detail);
            JsonObject feed = new JsonObject();
            page(feed, owned("posts", user), maxId, pageSize("feed"));
            out.add("feed", feed);
            out.add("reel_feed", reel(user));
        } else if (seg.length == 5 && api.startsWith("friendships/") && seg[4].equals("following")) {
            JsonObject user = find("users", "pk", seg[3]);
            if (user == null) return null;
            List<JsonObject> all = following(user);
            int from = maxId == null || maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
            int to = Math.min(all.size(), from + pageSize("following"));
            JsonArray users = new JsonArray();
            for (int i = from; i < to; i++) users.add(user(all.get(i)));
            out.add("users", users);
            out.addProperty("big_list", to < all.size());
            if (to < all.size()) out.addProperty("next_max_id", String.valueOf(to));
        } else {
            return null;
        }
        out.addProperty("status", "ok");
        return out;
    }

    /** Items newer-first, those older than maxId (a pk), pageSize at most. */
    private void page(JsonObject out, List<JsonObject> posts, String maxId, int pageSize) {
        posts.sort((a, b) -> Long.compare(b.get("pk").getAsLong(), a.get("pk").getAsLong()));
        long below = maxId == null || maxId.isEmpty() ? Long.MAX_VALUE : Long.parseLong(maxId);
        JsonArray items = new JsonArray();
        long last = 0;
        int left = 0;
        for (JsonObject p : posts) {
            if (p.get("pk").getAsLong() >= below) continue;
            if (items.size() < pageSize) {
                items.add(item(p));
                last = p.get("pk").getAsLong();
            } else {
                left++;
            }
        }
        out.add("items", items);
        out.addProperty("more_available", left > 0);
        if (left > 0) out.addProperty("next_max_id", String.valueOf(last));
    }

    private JsonObject reel(JsonObject user) {
        JsonObject reel = new JsonObject();
        reel.add("id", user.get("pk"));
        reel.add("user", user(user));
        JsonArray items = new JsonArray();
        for (JsonObject story : owned("stories", user)) items.add(item(story));
        reel.add("items", items);
        return reel;
    }

    private JsonObject user(JsonObject user) {
        JsonObject u = new JsonObject();
        u.add("pk", user.get("pk"));
        u.add("username", user.get("username"));
        u.add("full_name", user.get("full_name"));
        u.addProperty("profile_pic_url", base + "/media/" + user.get("pic").getAsString());
        u.addProperty("profile_pic_id", user.get("pk").getAsString() + "_" + user.get("pk").getAsString());
        return u;
    }

    /** A post, story or carousel part in Instagram's media shape. */
    private JsonObject item(JsonObject media) {
        JsonObject item = new JsonObject();
        item.add("pk", media.get("pk"));
        JsonObject owner = media.has("owner") ? find("users", "pk", media.get("owner").getAsString()) : null;
        item.addProperty("id", media.get("pk").getAsString() + (owner != null ? "_" + owner.get("pk").getAsString() : ""));
        if (media.has("code")) item.add("code", media.get("code"));
        item.add("media_type", media.get("media_type"));
        JsonObject candidate = new JsonObject();
        candidate.addProperty("url", base + "/media/" + media.get("image").getAsString());
        JsonObject versions = new JsonObject();
        // Each image gets one candidate size here, while Instagram lists several sizes.
        versions.add("candidates", one(candidate));
        item.add("image_versions2", versions);
        if (media.has("video")) {
            JsonObject video = new JsonObject();
            video.addProperty("url", base + "/media/" + media.get("video").getAsString());
            item.add("video_versions", one(video));
        }
        if (media.has("carousel")) {
            JsonArray parts = new JsonArray();
            for (JsonElement part : media.getAsJsonArray("carousel")) parts.add(item(part.getAsJsonObject()));
            item.add("carousel_media", parts);
        }
        if (owner != null) item.add("user", user(owner));
        return item;
    }

    private List<JsonObject> following(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        if (user == null) return list;
        for (JsonElement pk : user.getAsJsonArray("following")) {
            JsonObject followed = find("users", "pk", pk.getAsString());
            if (followed != null) list.add(followed);
        }
        return list;
    }

    private List<JsonObject> owned(String kind, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("owner").equals(user.get("pk"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String kind, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private int pageSize(String kind) {
        return data.getAsJsonObject("page_size").get(kind).getAsInt();
    }

    private static JsonArray one(JsonElement e) {
        JsonArray array = new JsonArray();
        array.add(e);
        return array;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "fail");
        return o;
    }

    /** The web login page; the device's WebView plays the login and leaves the session cookies. */
    private static void login(HttpExchange ex) throws IOException {
        String html = "<html><body><h1>Log in</h1><form method=\"post\" action=\"/accounts/login/\">"
                + "<input name=\"username\"/><input type=\"password\" name=\"password\"/>"
                + "<button type=\"submit\">Log in</button></form></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange ex, String name) throws IOException {
        Path file = Paths.get(MEDIA, name);
        if (name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Every file not ending in .mp4 is labelled image/png, even a JPEG, where Instagram's
        // media servers send image/jpeg for one.
        send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(file));
    }

    private static void json(HttpExchange ex, JsonObject body) throws IOException {
        if (body == null) {
            json(ex, 404, fail("not found"));
        } else {
            json(ex, 200, body);
        }
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String query(HttpExchange ex, String name) throws IOException {
        return formValue(ex.getRequestURI().getRawQuery(), name);
    }

    private static String formValue(String encoded, String name) throws java.io.UnsupportedEncodingException {
        if (encoded == null) return null;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String cookieValue(String cookie, String name) {
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }
}
