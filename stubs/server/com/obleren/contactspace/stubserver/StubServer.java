// Stands in for the app's backend server: HTTP front (POST /api/<path> JSON or multipart, GET HTML pages, GET /files/<key>).
package com.obleren.contactspace.stubserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** one JSON endpoint: returns the envelope's data, throws ApiError for a business error */
    public interface Route {
        Object handle(Call c);
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Map.Entry<Pattern, Function<Matcher, String>>> pages = new ArrayList<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(executor);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.createContext("/h5/", this::h5);
        AccountRoutes.register(this, store);
        ContentRoutes.register(this, store);
        ProjectRoutes.register(this, store);
        CommunityRoutes.register(this, store);
        LegacyRoutes.register(this, store);
        ImRoutes.register(server, store);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            s.store.origin = "http://localhost:" + s.getPort() + "/";
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    public Store getStore() { return store; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("contactspace.port", 8080));
        System.out.println("Stub server running at http://localhost:" + s.getPort() + "/ (API under /api/)");
    }

    /** registers a JSON endpoint at /api/<path> */
    void route(String path, Route r) { routes.put(path, r); }

    /** registers a GET page (text/html) whose path (after /api/) matches the regex */
    void page(String regex, Function<Matcher, String> html) { pages.add(Map.entry(Pattern.compile(regex), html)); }

    private void api(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (ex.getRequestMethod().equals("GET")) {
                for (Map.Entry<Pattern, Function<Matcher, String>> p : pages) {
                    Matcher m = p.getKey().matcher(path);
                    if (m.matches()) {
                        String html;
                        synchronized (store) { html = p.getValue().apply(m); }
                        if (html != null) { send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); return; }
                    }
                }
            }
            Route r = routes.get(path);
            if (r == null) { send(ex, 404, "application/json; charset=utf-8", store.gson.toJson(Rec.of("code", 404, "msg", "接口不存在: " + path, "data", null)).getBytes(StandardCharsets.UTF_8)); return; }
            byte[] raw = ex.getRequestBody().readAllBytes();
            Call c = parse(path, ex.getRequestHeaders().getFirst("Content-Type"), raw);
            Rec env;
            try {
                Object data;
                synchronized (store) { data = r.handle(c); }
                env = Rec.of("code", 200, "msg", "操作成功", "data", data);
            } catch (ApiError e) {
                env = Rec.of("code", e.code, "msg", e.getMessage(), "data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = Rec.of("code", 500, "msg", "服务器错误: " + e, "data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", store.gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Call parse(String path, String type, byte[] raw) {
        if (type != null && type.startsWith("multipart/form-data")) {
            Call c = new Call(path, new Rec(), store);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) c.files.add(new Call.Part(name.group(1), new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
                else c.body.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
            return c;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        Rec body = new Rec();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : text.split("&")) if (kv.contains("=")) body.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
        } else if (text.startsWith("{")) body = (Rec) Store.fromJson(JsonParser.parseString(text));
        return new Call(path, body, store);
    }

    /** the monitoring test-scheme page: GET /h5/#/detectionEdit or /h5/#/detectionRender (the hash picks the mode) */
    private void h5(HttpExchange ex) throws IOException {
        try (ex) {
            String html;
            try (java.io.InputStream in = StubServer.class.getResourceAsStream("detection.html")) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (store) { html = html.replace("/*CATALOGUE*/[]", store.gson.toJson(store.table("testItem"))); }
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex) throws IOException {
        try (ex) {
            String key = ex.getRequestURI().getPath().substring("/files/".length());
            byte[] b = store.fileBytes(key);
            if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
            String type = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "pdf", "application/pdf", "mp4", "video/mp4", "mp3", "audio/mpeg", "html", "text/html; charset=utf-8", "txt", "text/plain; charset=utf-8").getOrDefault(ext, "application/octet-stream");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
            if (m != null && m.matches() && b.length > 0) {
                int from = m.group(1).isEmpty() ? Math.max(0, b.length - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
                int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? b.length - 1 : Math.min(b.length - 1, Integer.parseInt(m.group(2)));
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
                send(ex, 206, type, java.util.Arrays.copyOfRange(b, from, to + 1));
            } else send(ex, 200, type, b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
