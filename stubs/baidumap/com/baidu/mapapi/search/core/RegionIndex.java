// Stands in for the Baidu map SDK's search service: its data is the region tree of the stand-in server
// (POST <contactspace.server>/api/sys/region/tree: names, merged names, lat/lng), read once and kept.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RegionIndex {
    /** one region with a position */
    public static final class Region {
        public final String name, path;
        public final int level;
        public final double lat, lng;

        Region(String name, String path, int level, double lat, double lng) {
            this.name = name;
            this.path = path;
            this.level = level;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "map-search");
        t.setDaemon(true);
        return t;
    });
    private static List<Region> regions;

    private RegionIndex() {}

    /** the regions (on the search thread); IOException when the server cannot be read */
    public static synchronized List<Region> regions() throws IOException {
        if (regions != null) return regions;
        String origin = System.getProperty("contactspace.server", "http://localhost:8080/");
        HttpURLConnection c = (HttpURLConnection) new URL(origin + (origin.endsWith("/") ? "" : "/") + "api/sys/region/tree").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) { os.write("{}".getBytes(StandardCharsets.UTF_8)); }
        JsonElement data;
        try (InputStream in = c.getInputStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        } finally {
            c.disconnect();
        }
        List<Region> out = new ArrayList<>();
        if (data != null && data.isJsonArray()) collect(data, "", 1, out);
        regions = out;
        return out;
    }

    private static void collect(JsonElement nodes, String parent, int level, List<Region> out) {
        for (JsonElement e : nodes.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String name = o.has("name") ? o.get("name").getAsString() : "";
            String path = parent.endsWith(name) ? parent : parent + name;
            if (o.has("lat") && o.has("lng") && o.get("lat").getAsDouble() != 0) out.add(new Region(name, path, level, o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
            if (o.has("children") && o.get("children").isJsonArray()) collect(o.get("children"), path, level + 1, out);
        }
    }

    /** the region nearest to the point, of that level (0 = any; deeper wins on equal distance); null if none */
    public static Region nearest(double lat, double lng, int level) throws IOException {
        Region best = null;
        double bestD = Double.MAX_VALUE;
        for (Region r : regions()) {
            if (level != 0 && r.level != level) continue;
            double d = (r.lat - lat) * (r.lat - lat) + (r.lng - lng) * (r.lng - lng);
            if (d < bestD || d == bestD && best != null && r.level > best.level) {
                best = r;
                bestD = d;
            }
        }
        return best;
    }
}
