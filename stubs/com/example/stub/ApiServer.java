// Stands in for the app's API server at Constant.SERVER_URL, which can't be had here: serves
// api.php?home, api.php?video_id=N and images/NAME from stubs/videos.json and stubs/images/.
// start() points the JVM's HTTP proxy at it, so the app's own URLs (and Picasso's) reach it.
package com.example.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        byte[] body = null;
        try {
            JSONArray videos = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/videos.json")),
                    StandardCharsets.UTF_8));
            if (path.endsWith("/api.php") && query.equals("home")) {
                body = json(new JSONObject().put("latest_videos", videos));
            } else if (path.endsWith("/api.php") && query.startsWith("video_id=")) {
                JSONArray found = new JSONArray();
                for (int i = 0; i < videos.length(); i++) {
                    if (videos.getJSONObject(i).getString("id").equals(query.substring("video_id=".length()))) {
                        found.put(videos.getJSONObject(i));
                    }
                }
                body = json(found);
            } else if (path.contains("/images/")) {
                body = Files.readAllBytes(Paths.get("stubs/images", path.substring(path.lastIndexOf('/') + 1)));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] json(Object content) throws JSONException {
        return new JSONObject().put("VIMEO_APP", content).toString().getBytes(StandardCharsets.UTF_8);
    }
}
