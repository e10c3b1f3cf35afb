// Stands in for the app's backend server: all of its state, held in memory (accounts, tokens, SMS codes, files, tables, IM teams).
package com.obleren.contactspace.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    /** System property contactspace.autoAudit (default true): submitted profiles are approved at once. */
    public final boolean autoAudit = Boolean.parseBoolean(System.getProperty("contactspace.autoAudit", "true"));
    /** System property contactspace.topicReview (default false): new topics wait for review (code 2405). */
    public final boolean topicReview = Boolean.parseBoolean(System.getProperty("contactspace.topicReview", "false"));

    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Rec>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>(), lastRefresh = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    /** dictionaries by type: root node with children */
    private final Map<String, Rec> dicts = new HashMap<>();
    String origin = "http://localhost:8080/";

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().equals("dict")) {
                    int id = 1;
                    for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet()) {
                        Rec root = Rec.of("id", id++, "pid", 0, "code", d.getKey(), "label", d.getKey(), "val", d.getKey(), "orders", 0);
                        int o = 1;
                        for (JsonElement it : d.getValue().getAsJsonArray()) {
                            JsonArray a = it.getAsJsonArray();
                            root.list("children").add(Rec.of("id", root.i("id") * 100 + o, "pid", root.i("id"), "code", d.getKey(), "label", a.get(1).getAsString(), "val", a.get(0).getAsString(), "orders", o++, "selected", false, "createUser", 0, "insertTime", now(), "updateTime", now(), "children", new ArrayList<>()));
                        }
                        dicts.put(d.getKey(), root);
                    }
                } else if (e.getKey().equals("blob")) {
                    for (JsonElement it : e.getValue().getAsJsonArray()) blobs.put(it.getAsJsonObject().get("key").getAsString(), java.util.Base64.getDecoder().decode(it.getAsJsonObject().get("b64").getAsString()));
                } else for (JsonElement it : e.getValue().getAsJsonArray()) table(e.getKey()).add((Rec) fromJson(it));
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        fillRegions(table("region"), null);
        for (Rec u : table("user")) {
            passwords.put(u.i("id"), (String) u.remove("password"));
            fillUser(u);
        }
    }

    // ---------------------------------------------------------------- tables

    public synchronized List<Rec> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public synchronized int nextId(String name) {
        int max = seq.getOrDefault(name, 0);
        for (Rec r : table(name)) max = Math.max(max, r.i("id"));
        seq.put(name, max + 1);
        return max + 1;
    }

    /** adds r to the table with a new id, insertTime and updateTime */
    public synchronized Rec insert(String name, Rec r) {
        r.put("id", nextId(name));
        r.putIfAbsent("insertTime", now());
        r.putIfAbsent("updateTime", now());
        table(name).add(r);
        return r;
    }

    public synchronized Rec find(String name, int id) {
        for (Rec r : table(name)) if (r.i("id") == id) return r;
        return null;
    }

    public Rec require(String name, int id) {
        Rec r = find(name, id);
        if (r == null) throw ApiError.of("数据不存在或已删除");
        return r;
    }

    public synchronized List<Rec> where(String name, Predicate<Rec> p) { return table(name).stream().filter(p).collect(Collectors.toList()); }

    public synchronized Rec first(String name, Predicate<Rec> p) { for (Rec r : table(name)) if (p.test(r)) return r; return null; }

    public synchronized boolean delete(String name, Predicate<Rec> p) { return table(name).removeIf(p); }

    /** dictionary root of that type (children = items); unknown type = empty root */
    public synchronized Rec dict(String type) {
        Rec d = dicts.get(type);
        return d != null ? d : Rec.of("id", 0, "pid", 0, "code", type, "label", type, "val", type, "orders", 0, "children", new ArrayList<>());
    }

    /** the dictionary item of that type with that val, or null */
    public Rec dictItem(String type, String val) {
        for (Object o : dict(type).list("children")) if (((Rec) o).s("val").equals(val)) return (Rec) o;
        return null;
    }

    public String dictLabel(String type, String val) { Rec r = dictItem(type, val); return r == null ? "" : r.s("label"); }

    // ---------------------------------------------------------------- accounts

    public synchronized Rec userById(int id) { return find("user", id); }

    public synchronized Rec userByPhone(String phone) { return first("user", u -> u.s("cellPhone").equals(phone) && !u.s("logOff").equals("1")); }

    /** the user owning that IM account (neteaseAccid) */
    public synchronized Rec userByAccid(String accid) { return first("user", u -> u.s("neteaseAccid").equals(accid)); }

    public synchronized List<Rec> users() { return new ArrayList<>(table("user")); }

    public synchronized Rec userByToken(String token) {
        Integer id = token == null ? null : accessTokens.get(token);
        Rec u = id == null ? null : userById(id);
        return u == null || u.s("logOff").equals("1") ? null : u;
    }

    public synchronized Rec createUser(String phone, String password) {
        Rec u = insert("user", Rec.of("cellPhone", phone, "account", phone));
        passwords.put(u.i("id"), password);
        return fillUser(u);
    }

    private Rec fillUser(Rec u) {
        for (String k : new String[]{"account", "auditStatus", "avatar", "certType", "company", "facePic", "idCardBackPic", "idCardFontPic", "idCardNo", "nickName", "realName", "userRole", "wxOpenId"}) u.putIfAbsent(k, "");
        u.putIfAbsent("enterpriseId", 0);
        u.putIfAbsent("mods", new ArrayList<>());
        u.putIfAbsent("deptId", 0);
        u.putIfAbsent("neteaseAccid", "cs" + u.i("id"));
        u.putIfAbsent("neteaseToken", randomHex(16));
        u.putIfAbsent("insertTime", now());
        return u;
    }

    /** what an admin would do when contactspace.autoAudit is off: approve ("1") or reject ("2") a submitted profile */
    public synchronized void audit(int userId, boolean approve) { userById(userId).put("auditStatus", approve ? "1" : "2"); }

    public synchronized boolean checkPassword(Rec u, String password) { return u != null && password.equals(passwords.get(u.i("id"))); }

    public synchronized void setPassword(Rec u, String password) { passwords.put(u.i("id"), password); }

    /** logs the user in: new access token, the user's refresh token (kept), full User object */
    public synchronized Rec login(Rec u) {
        String access = randomHex(16);
        accessTokens.put(access, u.i("id"));
        String refresh = lastRefresh.get(u.i("id"));
        if (refresh == null) {
            refresh = randomHex(16);
            refreshTokens.put(refresh, u.i("id"));
            lastRefresh.put(u.i("id"), refresh);
        }
        return userOut(u, access);
    }

    /** new access token for a refresh token (refresh tokens stay valid), or null */
    public synchronized Rec refresh(String refreshToken) {
        Integer id = refreshTokens.get(refreshToken);
        Rec u = id == null ? null : userById(id);
        return u == null || u.s("logOff").equals("1") ? null : login(u);
    }

    public synchronized void revokeTokens(Rec u) {
        accessTokens.values().removeIf(v -> v == u.i("id"));
        refreshTokens.values().removeIf(v -> v == u.i("id"));
        lastRefresh.remove(u.i("id"));
    }

    /** the User object (§4.1) as the app reads it */
    public synchronized Rec userOut(Rec u, String accessToken) {
        Rec o = u.copy();
        o.remove("logOff");
        o.put("accessToken", accessToken == null ? "" : accessToken);
        o.put("refreshToken", lastRefresh.getOrDefault(u.i("id"), ""));
        o.put("avatar", u.s("avatar"));
        o.put("idCardFontPicFile", fileOut(u.i("idCardFontPic")));
        o.put("idCardBackPicFile", fileOut(u.i("idCardBackPic")));
        o.put("facePicFile", fileOut(u.i("facePic")));
        List<Object> lic = new ArrayList<>();
        for (Object id : u.list("licenseIds")) lic.add(fileOut(((Number) id).intValue()));
        o.remove("licenseIds");
        o.put("licenseList", lic);
        o.put("industry", u.s("industry").isEmpty() ? null : dictItem("sys_industry", u.s("industry")));
        o.put("region", regionOut(u.i("regionId")));
        return o;
    }

    /** UserItem / Record shape: {id, accId, realName, nickName, cellPhone, avatarUrl, avatarPath, userRole} */
    public Rec userItem(Rec u) {
        if (u == null) return Rec.of("id", 0, "accId", "", "realName", "", "nickName", "", "cellPhone", "", "avatarUrl", "", "avatarPath", "", "avatar", "", "userRole", "");
        return Rec.of("id", u.i("id"), "accId", u.s("neteaseAccid"), "realName", u.s("realName"), "nickName", u.s("nickName"), "cellPhone", u.s("cellPhone"),
                "avatarUrl", u.s("avatar").isEmpty() ? "" : origin + u.s("avatar"), "avatarPath", u.s("avatar"), "avatar", u.s("avatar"), "userRole", u.s("userRole"));
    }

    /** display name: real name, nick name or "用户" + last 4 digits */
    public String nameOf(Rec u) {
        if (u == null) return "";
        if (!u.s("realName").isEmpty()) return u.s("realName");
        if (!u.s("nickName").isEmpty()) return u.s("nickName");
        String p = u.s("cellPhone");
        return "用户" + (p.length() > 7 ? p.substring(7) : p);
    }

    // ---------------------------------------------------------------- SMS (no gateway: codes are logged)

    public synchronized String sendSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, code);
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** the last code sent to that phone (any type), or null */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** checks and consumes the code */
    public synchronized void checkSms(String phone, int type, String code) {
        if (code == null || !code.equals(smsCodes.get(phone + "#" + type))) throw ApiError.of("验证码错误或已过期");
        smsCodes.remove(phone + "#" + type);
    }

    // ---------------------------------------------------------------- regions

    public synchronized Rec region(int id) { return findIn(table("region"), id); }

    private Rec findIn(List<?> nodes, int id) {
        for (Object o : nodes) {
            Rec r = (Rec) o;
            if (r.i("id") == id) return r;
            Rec c = findIn(r.list("children"), id);
            if (c != null) return c;
        }
        return null;
    }

    private void fillRegions(List<?> nodes, Rec parent) {
        for (Object o : nodes) {
            Rec r = (Rec) o;
            r.put("pid", parent == null ? 0 : parent.i("id"));
            r.put("level", parent == null ? 1 : parent.i("level") + 1);
            r.putIfAbsent("sname", r.s("name"));
            r.put("mername", parent == null ? r.s("name") : parent.s("mername") + "," + r.s("name"));
            r.putIfAbsent("citycode", "");
            r.putIfAbsent("yzcode", "");
            fillRegions(r.list("children"), r);
        }
    }

    /** a region node without its children, or an empty node */
    public Rec regionOut(int id) {
        Rec r = region(id);
        Rec o = r == null ? Rec.of("id", 0, "pid", 0, "name", "", "sname", "", "mername", "", "level", 0, "citycode", "", "yzcode", "", "pinyin", "", "lat", 0.0, "lng", 0.0) : r.copy();
        o.put("children", new ArrayList<>());
        return o;
    }

    /** whether region id lies within region area (or is it) */
    public boolean within(int id, int area) {
        for (Rec r = region(id); r != null; r = region(r.i("pid"))) if (r.i("id") == area) return true;
        return false;
    }

    /** "省-市-区" names of a region id */
    public String regionLabel(int id) {
        List<String> names = new ArrayList<>();
        for (Rec r = region(id); r != null; r = region(r.i("pid"))) names.add(0, r.s("name"));
        return String.join("-", names);
    }

    // ---------------------------------------------------------------- files

    public synchronized Rec saveFile(int ownerId, String module, String originalName, byte[] bytes) {
        String name = originalName == null || originalName.isEmpty() ? "file" : originalName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
        String key = randomHex(12) + (ext.isEmpty() ? "" : "." + ext);
        blobs.put(key, bytes);
        return insert("file", Rec.of("ossKey", key, "originalName", name, "fileType", ext, "fileSize", (long) bytes.length, "fileModule", module == null ? "" : module, "createUser", ownerId, "type", ""));
    }

    public synchronized byte[] fileBytes(String key) { return blobs.get(key); }

    public String url(String key) { return origin + "files/" + key; }

    /** absolute URL of a server-relative path ("files/<key>", "api/...") */
    public String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : origin + path; }

    /** UploadFile shape (+ upload-record fields) of a stored file, or null */
    public synchronized Rec fileOut(int id) {
        Rec f = id == 0 ? null : find("file", id);
        if (f == null || f.s("deleted").equals("1")) return null;
        Rec o = f.copy();
        o.remove("deleted");
        o.put("fileId", f.i("id"));
        o.put("uriPath", "files/" + f.s("ossKey"));
        o.put("fileUrl", url(f.s("ossKey")));
        return o;
    }

    /** UploadFile list from what the client sent (objects with id, or ids), looked up in the file store */
    public List<Object> files(List<Object> sent) {
        List<Object> out = new ArrayList<>();
        if (sent != null) for (Object o : sent) {
            int id = o instanceof Rec ? ((Rec) o).i("id") : o instanceof Number ? ((Number) o).intValue() : (int) new Rec().with("v", o).d("v");
            Rec f = fileOut(id);
            if (f != null) out.add(f);
        }
        return out;
    }

    /** relative paths ("files/<key>") of file ids */
    public List<Object> paths(List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object o : files(ids)) out.add(((Rec) o).s("uriPath"));
        return out;
    }

    // ---------------------------------------------------------------- IM teams (kept here so project/article groups and the IM part agree)

    /** creates a team {teamId, name, owner (accid), members:[accid], teamType, projectType, projectId, announcement, insertTime} */
    public synchronized Rec createTeam(String name, String ownerAccid, Collection<String> members, int teamType, int projectType, int projectId) {
        Rec t = insert("team", Rec.of("name", name, "owner", ownerAccid, "teamType", teamType, "projectType", projectType, "projectId", projectId, "announcement", ""));
        t.put("teamId", String.valueOf(100000 + t.i("id")));
        List<Object> m = t.list("members");
        m.add(ownerAccid);
        for (String a : members) if (!m.contains(a)) m.add(a);
        return t;
    }

    public synchronized Rec team(String teamId) { return first("team", t -> t.s("teamId").equals(teamId)); }

    public synchronized List<Rec> teamsOf(String accid) { return where("team", t -> t.list("members").contains(accid)); }

    public synchronized void addTeamMember(String teamId, String accid) {
        Rec t = team(teamId);
        if (t != null && !t.list("members").contains(accid)) t.list("members").add(accid);
    }

    public synchronized void removeTeamMember(String teamId, String accid) {
        Rec t = team(teamId);
        if (t != null) t.list("members").remove(accid);
    }

    public synchronized void deleteTeam(String teamId) { delete("team", t -> t.s("teamId").equals(teamId)); }

    // ---------------------------------------------------------------- notifications

    /** a notice to a user; ext = JSON text ("{}" for plain notices) */
    public synchronized Rec notify(int userId, String title, String content, String noticeType, String ext) {
        return insert("notice", Rec.of("title", title, "content", content, "createUser", 0, "receiveUserId", userId, "level", "1", "noticeType", noticeType, "readStatus", "0", "ext", ext));
    }

    // ---------------------------------------------------------------- helpers

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    /** the standard page object {records,total,size,current,pages,searchCount,orders} */
    public static Rec page(List<?> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return Rec.of("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", limit, "current", page,
                "pages", (all.size() + limit - 1) / limit, "searchCount", true, "orders", new ArrayList<>());
    }

    /** JSON tree to Rec / List / String / Double / Boolean */
    public static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), fromJson(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(fromJson(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        }
        return p.getAsString();
    }
}
