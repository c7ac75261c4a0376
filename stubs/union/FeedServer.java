// Stand-in for the union news feed (open-hl.snssdk.com), which can't be had here: an HTTP server on
// 127.0.0.1 answering the endpoints UnionApi and NewsReporter call. See FeedServer below.
package union;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the union news feed: serves the items of a data file (stubs/union-feed.json, or the
 * file named by -Dunion.feed.data) page by page.
 * - access_token/register/device/v1/: a signed request of a known partner gets a new token.
 * - data/stream/v3/: a signed request with that partner's token gets the next page of the category
 *   (news_local: of the request's city); has_more is false on the last page, then it starts over.
 *   Articles get their address on this server (article/ID, a page with the item's title).
 * - data/video/url/v1/: the playable address of a video of the data, served by media/ID from the
 *   data's media file.
 * - data/log/v1/: a read report, kept in reports.
 * The signature is the SHA-1 hex of the partner's secret, timestamp and nonce, sorted and joined.
 * Answers are {"ret":0,"msg":"success",...}; a refusal has ret 1 (signature) or 2 (token).
 * Start: FeedServer.start(port), or its main (port argument, default 18090); the app reaches it
 * through the setting punch.union.base (e.g. -Dpunch.union.base=http://127.0.0.1:18090/).
 */
public class FeedServer {
    public static final int DEFAULT_PORT = 18090;

    public final HttpServer server;
    public final Gson gson = new Gson();
    public final Feed feed;
    /** token -> partner */
    public final Map<String, String> tokens = new HashMap<>();
    /** token|category|city -> items already served */
    public final Map<String, Integer> cursors = new HashMap<>();
    public final List<Map<String, String>> reports = new ArrayList<>();

    /** The data file. */
    public static class Feed {
        Map<String, String> partners;
        int page_size;
        String media;
        Map<String, List<JsonObject>> categories;
        Map<String, List<JsonObject>> local;
    }

    public FeedServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("union.feed.data", "stubs/union-feed.json")), StandardCharsets.UTF_8)) {
            feed = gson.fromJson(in, Feed.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static FeedServer start(int port) throws IOException {
        FeedServer feedServer = new FeedServer(port);
        feedServer.server.start();
        return feedServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("union feed stand-in on http://127.0.0.1:" + port + "/");
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("media/")) {
            send(exchange, 200, "audio/wav", Files.readAllBytes(Paths.get(feed.media)));
            return;
        }
        if (path.startsWith("article/")) {
            JsonObject item = find(path.substring(8));
            String title = item == null ? "" : item.get("title").getAsString();
            send(exchange, item == null ? 404 : 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
        p.putAll(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(path, p, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    public Map<String, Object> answer(String path, Map<String, String> p, String base) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("data/log/v1/")) {
            reports.add(p);
            return ok(answer);
        }
        String partner = p.get("partner");
        String secret = partner == null ? null : feed.partners.get(partner);
        if (secret == null || !sign(secret, p.get("timestamp"), p.get("nonce")).equals(p.get("signature"))) {
            return refuse(answer, 1, "invalid signature");
        }
        if (path.equals("access_token/register/device/v1/")) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, partner);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("expires_in", 86400);
            answer.put("data", data);
            return ok(answer);
        }
        String token = p.get("access_token");
        if (token == null || !partner.equals(tokens.get(token))) {
            return refuse(answer, 2, "invalid access_token");
        }
        switch (path) {
            case "data/stream/v3/":
                return stream(answer, token, p.get("category"), p.get("city"), base);
            case "data/video/url/v1/":
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("video_id", p.get("video_id"));
                data.put("url", base + "media/" + p.get("video_id"));
                answer.put("data", data);
                return ok(answer);
            default:
                return refuse(answer, 404, "unknown path " + path);
        }
    }

    private JsonObject find(String id) {
        List<List<JsonObject>> lists = new ArrayList<>(feed.categories.values());
        lists.addAll(feed.local.values());
        for (List<JsonObject> items : lists) {
            for (JsonObject item : items) {
                if (item.get("id").getAsString().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private Map<String, Object> stream(Map<String, Object> answer, String token, String category, String city, String base) {
        List<JsonObject> items = "news_local".equals(category) ? feed.local.get(city) : feed.categories.get(category);
        if (items == null) {
            items = new ArrayList<>();
        }
        String key = token + "|" + category + "|" + city;
        int from = cursors.containsKey(key) ? cursors.get(key) : 0;
        int to = Math.min(items.size(), from + feed.page_size);
        answer.put("has_more", to < items.size());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : items.subList(from, to)) {
            JsonObject copy = item.deepCopy();
            if (!copy.has("video_id")) {
                copy.addProperty("article_url", base + "article/" + copy.get("id").getAsString());
            }
            page.add(copy);
        }
        answer.put("data", page);
        cursors.put(key, to < items.size() ? to : 0);
        return ok(answer);
    }

    public static String sign(String secret, String timestamp, String nonce) {
        String[] parts = {secret, String.valueOf(timestamp), String.valueOf(nonce)};
        Arrays.sort(parts);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest((parts[0] + parts[1] + parts[2]).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Map<String, Object> answer) {
        answer.put("ret", 0);
        answer.put("msg", "success");
        return answer;
    }

    private static Map<String, Object> refuse(Map<String, Object> answer, int ret, String msg) {
        answer.put("ret", ret);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return p;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
