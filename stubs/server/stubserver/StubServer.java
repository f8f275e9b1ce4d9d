// Stands in for the banner server behind api_url and for VK's API (https://api.vk.com/method/), which no run
// here can reach: an HTTP server on this machine, at the port that the app's api_url and vk_api_url name.
// It answers /banner.json with the banner config and /method/wall.get with the posts of wall.json, paged by
// owner_id, offset and count, for the tokens that wall.json lists (VK's error object for others), and any
// other path with an image: banner.png for /banner.png, photo.png for a post's photos; an empty banner
// config is answered with 503.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    public static final int PORT = 18087;
    private static HttpServer server;
    private static byte[] bannerPng;
    private static byte[] photoPng;
    private static String banner;
    private static JsonObject wall;

    /** Starts the server unless it runs, and gives it the data files' contents. */
    public static synchronized void start() throws IOException {
        banner = resource("banner.json");
        wall = JsonParser.parseString(resource("wall.json")).getAsJsonObject();
        if (server != null) {
            return;
        }
        bannerPng = bytes("banner.png");
        photoPng = bytes("photo.png");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body = path.equals("/banner.png") ? bannerPng : photoPng;
                String type = "image/png";
                if (path.equals("/banner.json")) {
                    body = banner.getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (path.equals("/method/wall.get")) {
                    body = wallGet(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                }
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 503, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Stops the server: the app finds no server until the next start. */
    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    /** Sets the banner config that api_url answers. */
    public static void setBanner(String json) {
        banner = json;
    }

    private static String wallGet(Map<String, String> query) {
        JsonObject result = new JsonObject();
        // This error object has only error_code and error_msg, while VK's also carries
        // request_params.
        if (!wall.getAsJsonArray("tokens").contains(new JsonPrimitive(query.get("access_token")))) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", 5);
            error.addProperty("error_msg", "User authorization failed: invalid access_token.");
            result.add("error", error);
            return result.toString();
        }
        JsonArray posts = wall.getAsJsonObject("walls").getAsJsonArray(query.get("owner_id"));
        if (posts == null) {
            posts = new JsonArray();
        }
        // Unlike VK, which takes a missing offset as 0 and count as 20 and caps count at 100, this
        // stub needs both as integers and caps neither.
        int offset = Integer.parseInt(query.get("offset"));
        int end = Math.min(offset + Integer.parseInt(query.get("count")), posts.size());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            items.add(posts.get(i));
        }
        JsonObject response = new JsonObject();
        response.addProperty("count", posts.size());
        response.add("items", items);
        result.add("response", response);
        return result.toString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String resource(String name) throws IOException {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }
}
