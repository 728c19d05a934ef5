// Replacement for the Giphy search API (a server that can't be had here): a small HTTP server on
// 127.0.0.1 that searches the GIF files in catalog/ by the tags in their names and serves them.
package giphy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers {@code /v1/gifs/search} with the catalog's GIFs whose tags (the words of the file name,
 * split at '-') hold every word of {@code q}, case-insensitive, paged by {@code limit} and
 * {@code offset}, in Giphy's reply shape; {@code /media/<file>} serves a GIF's bytes.
 */
public class GiphyServer {

    private final File catalog;
    private final HttpServer server;

    public GiphyServer(File catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/gifs/search", this::search);
        server.createContext("/media/", this::media);
        server.start();
    }

    /** The address to put in GifState.searchUrl: the query term is appended to it. */
    public String searchUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/gifs/search?api_key=YOUR_GIPHY_API_KEY&q=";
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        int limit;
        int offset;
        try {
            limit = Integer.parseInt(params.getOrDefault("limit", "25"));
            offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        } catch (NumberFormatException e) {
            send(exchange, 400, "application/json", "{\"message\":\"Invalid limit or offset\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> words = Arrays.asList(params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+"));

        List<String> matches = new ArrayList<>();
        String[] names = catalog.list();
        Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith(".gif")
                    && Arrays.asList(name.substring(0, name.length() - 4).toLowerCase(Locale.ROOT).split("-")).containsAll(words)) {
                matches.add(name);
            }
        }

        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = Math.max(offset, 0); i < matches.size() && i < offset + limit; i++) {
            String name = matches.get(i);
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            json.append("{\"id\":\"").append(name, 0, name.length() - 4)
                    .append("\",\"images\":{\"original\":{\"url\":\"").append(base).append(name).append("\"}}}");
        }
        json.append("],\"pagination\":{\"total_count\":").append(matches.size())
                .append(",\"offset\":").append(offset).append("}}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        File file = new File(catalog, name);
        if (name.contains("/") || !name.endsWith(".gif") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/gif", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
