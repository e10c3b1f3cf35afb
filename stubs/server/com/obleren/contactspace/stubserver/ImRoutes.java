// Stands in for the IM service's backend (what the NetEase IM SDK talks to): routes under /im/ for the IM stand-in in
// stubs/nim — accounts are the store's users (neteaseAccid/neteaseToken); messages, custom notifications, read state,
// friends, system messages, sessions and the call kit's signals (imCall) live in store tables (im*); teams are the store's teams (project/article groups).
package com.obleren.contactspace.stubserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImRoutes {
    /** error codes of the IM service */
    private static final int AUTH = 302, NOT_FOUND = 404, TEAM_FULL = 801, NO_PERMISSION = 802, NO_TEAM = 803, NOT_MEMBER = 804;
    private static final int TEAM_CAPACITY = 200;

    private final Store st;

    private ImRoutes(Store store) { this.st = store; }

    static void register(HttpServer server, Store store) {
        server.createContext("/im/", new ImRoutes(store)::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String route = ex.getRequestURI().getPath().substring("/im/".length());
            byte[] raw = ex.getRequestBody().readAllBytes();
            Rec body = new Rec();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) body.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String text = route.equals("upload") ? "" : new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) body.putAll((Rec) Store.fromJson(JsonParser.parseString(text)));
            Rec env;
            try {
                Object data;
                synchronized (st) { data = dispatch(route, body, raw); }
                env = Rec.of("code", 200, "msg", "", "data", data);
            } catch (ApiError e) {
                env = Rec.of("code", e.code, "msg", e.getMessage(), "data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = Rec.of("code", 500, "msg", e.toString(), "data", null);
            }
            byte[] out = st.gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private Object dispatch(String route, Rec b, byte[] raw) {
        Rec me = st.userByAccid(b.s("accid"));
        if (me == null || me.s("neteaseAccid").isEmpty() || !me.s("neteaseToken").equals(b.s("token")) || me.s("logOff").equals("1")) throw new ApiError(AUTH, "帐号或密码错误");
        String a = me.s("neteaseAccid");
        switch (route) {
            case "login": {
                st.delete("imSession", s -> s.s("accid").equals(a));
                Rec s = st.insert("imSession", Rec.of("accid", a, "session", st.randomHex(8), "clientType", b.i("clientType")));
                Rec d = sync(a, Rec.of("msgSeq", maxId("imMsg"), "noteSeq", maxId("imNote"), "sysSeq", maxId("imSys"), "callSeq", maxId("imCall")));
                List<Object> users = new ArrayList<>();
                for (Rec u : st.users()) if (!u.s("neteaseAccid").isEmpty()) users.add(userOut(u));
                return d.with("session", s.s("session")).with("users", users);
            }
            case "logout":
                st.delete("imSession", s -> s.s("accid").equals(a) && s.s("session").equals(b.s("session")));
                return null;
            case "sync": {
                Rec s = st.first("imSession", x -> x.s("accid").equals(a));
                if (!b.s("session").isEmpty() && (s == null || !s.s("session").equals(b.s("session")))) return Rec.of("kicked", s == null ? 1 : Math.max(1, s.i("clientType")));
                if (!b.s("chattingId").isEmpty()) state(a, b.s("chattingType") + ":" + b.s("chattingId")).put("read", maxId("imMsg"));
                return sync(a, b);
            }
            case "send": return send(a, b);
            case "notify": {
                List<String> to = b.s("sessionType").equals("Team") ? members(a, b.s("to")) : List.of(b.s("to"));
                for (String t : to) if (!t.equals(a)) st.insert("imNote", Rec.of("to", t, "from", a, "sessionType", b.s("sessionType"),
                        "sessionId", b.s("sessionType").equals("Team") ? b.s("to") : a, "content", b.s("content"), "payload", b.get("payload"), "time", System.currentTimeMillis()));
                return null;
            }
            case "call":
                st.insert("imCall", Rec.of("to", existing(b.s("to")), "from", a, "channelId", b.s("channelId"), "event", b.s("event"), "channelType", b.i("channelType")));
                return null;
            case "history": return history(a, b);
            case "read": state(a, key(b)).put("read", maxId("imMsg")); return null;
            case "clear": state(a, key(b)).put("cleared", maxId("imMsg")); return null;
            case "recent/delete": state(a, key(b)).put("hidden", maxId("imMsg")); return null;
            case "users": {
                List<Object> out = new ArrayList<>();
                for (Object acc : b.list("accounts")) {
                    Rec u = st.userByAccid(String.valueOf(acc));
                    if (u != null) out.add(userOut(u));
                }
                return out;
            }
            case "upload": return Rec.of("url", st.url(st.saveFile(me.i("id"), "im", b.s("name"), raw).s("ossKey")));
            case "friend/add": {
                String other = existing(b.s("account"));
                if (isFriend(a, other)) return null;
                if (b.s("verify").equals("DIRECT_ADD")) {
                    befriend(a, other);
                    sys(other, a, "RECV_ADD_FRIEND_DIRECT", "passed", b.s("msg"));
                } else sys(other, a, "RECV_ADD_FRIEND_VERIFY_REQUEST", "init", b.s("msg"));
                return null;
            }
            case "friend/ack": {
                String other = b.s("account");
                List<Rec> asks = st.where("imSys", x -> x.s("accid").equals(a) && x.s("from").equals(other) && x.s("event").equals("RECV_ADD_FRIEND_VERIFY_REQUEST") && x.s("status").equals("init"));
                if (asks.isEmpty()) throw new ApiError(NOT_FOUND, "没有该好友申请");
                boolean agree = Boolean.TRUE.equals(b.get("agree"));
                for (Rec x : asks) x.put("status", agree ? "passed" : "declined");
                if (agree) befriend(a, other);
                sys(other, a, agree ? "RECV_AGREE_ADD_FRIEND" : "RECV_REJECT_ADD_FRIEND", agree ? "passed" : "declined", "");
                return null;
            }
            case "friend/delete":
                st.delete("imFriend", f -> f.s("accid").equals(a) && f.s("account").equals(b.s("account")) || f.s("accid").equals(b.s("account")) && f.s("account").equals(a));
                return null;
            case "friend/update": {
                Rec f = st.first("imFriend", x -> x.s("accid").equals(a) && x.s("account").equals(b.s("account")));
                if (f == null) throw new ApiError(NOT_FOUND, "不是好友");
                if (b.get("alias") != null) f.put("alias", b.s("alias"));
                if (b.get("ext") != null) f.put("ext", b.get("ext"));
                return null;
            }
            case "sysmsg/list": {
                List<Rec> all = st.where("imSys", x -> x.s("accid").equals(a));
                Collections.reverse(all);
                List<Object> out = new ArrayList<>();
                for (Rec x : all.subList(Math.min(all.size(), b.i("offset")), Math.min(all.size(), b.i("offset") + Math.max(1, b.i("limit"))))) out.add(sysOut(x));
                return out;
            }
            case "sysmsg/read": for (Rec x : st.where("imSys", x -> x.s("accid").equals(a))) x.put("unread", false); return null;
            case "sysmsg/status": ownSys(a, b.i("id")).put("status", b.s("status")); return null;
            case "sysmsg/delete": st.delete("imSys", x -> x.s("accid").equals(a) && x.i("id") == b.i("id")); return null;
            case "sysmsg/clear": st.delete("imSys", x -> x.s("accid").equals(a)); return null;
            case "team/create": {
                List<String> ok = new ArrayList<>(), failed = new ArrayList<>();
                for (Object o : b.list("members")) (st.userByAccid(String.valueOf(o)) != null ? ok : failed).add(String.valueOf(o));
                Rec t = st.createTeam(b.s("Name"), a, ok, 0, 0, 0);
                t.put("type", b.s("type"));
                update(t, b);
                return Rec.of("team", teamOut(t, a), "failed", failed);
            }
            case "team/get": return teamOut(team(b), a);
            case "team/join": {
                Rec t = team(b);
                // a member (e.g. added by the backend's group routes before the app applies) is let in again
                if (t.list("members").contains(a)) return teamOut(t, a);
                if (t.list("members").size() >= TEAM_CAPACITY) throw new ApiError(TEAM_FULL, "群人数已满");
                st.addTeamMember(t.s("teamId"), a);
                return teamOut(t, a);
            }
            case "team/add": {
                Rec t = member(a, b);
                List<Object> failed = new ArrayList<>();
                for (Object o : b.list("accounts")) {
                    if (st.userByAccid(String.valueOf(o)) == null) failed.add(o);
                    else st.addTeamMember(t.s("teamId"), String.valueOf(o));
                }
                return failed;
            }
            case "team/kick": {
                Rec t = owner(a, b);
                for (Object o : b.list("accounts")) if (!a.equals(o)) st.removeTeamMember(t.s("teamId"), String.valueOf(o));
                return null;
            }
            case "team/quit": {
                Rec t = member(a, b);
                if (t.s("owner").equals(a)) throw new ApiError(NO_PERMISSION, "群主不能退群");
                st.removeTeamMember(t.s("teamId"), a);
                return null;
            }
            case "team/dismiss": st.deleteTeam(owner(a, b).s("teamId")); return null;
            case "team/update": update(member(a, b), b); return null;
            default: throw new ApiError(NOT_FOUND, "no route " + route);
        }
    }

    // ------------------------------------------------------------------ sync

    private Rec sync(String a, Rec b) {
        List<Object> msgs = new ArrayList<>(), notes = new ArrayList<>(), sys = new ArrayList<>(), teams = new ArrayList<>(), friends = new ArrayList<>(), recents = new ArrayList<>(), calls = new ArrayList<>();
        Map<String, Rec> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Rec m : st.table("imMsg")) {
            String k = keyOf(a, m);
            if (k == null) continue;
            Rec s = state(a, k);
            if (m.i("id") <= s.i("cleared")) continue;
            if (m.i("id") > b.i("msgSeq")) msgs.add(msgOut(m));
            if (m.i("id") > s.i("hidden")) last.put(k, m);
            if (m.i("id") > s.i("read") && !m.s("from").equals(a) && !Boolean.FALSE.equals(m.get("unread"))) unread.merge(k, 1, Integer::sum);
        }
        for (Map.Entry<String, Rec> e : last.entrySet())
            recents.add(Rec.of("contactId", e.getKey().substring(e.getKey().indexOf(':') + 1), "last", msgOut(e.getValue()), "unread", unread.getOrDefault(e.getKey(), 0)));
        for (Rec n : st.where("imNote", x -> x.s("to").equals(a) && x.i("id") > b.i("noteSeq"))) notes.add(n.copy().with("seq", n.i("id")));
        for (Rec c : st.where("imCall", x -> x.s("to").equals(a) && x.i("id") > b.i("callSeq"))) calls.add(c.copy().with("seq", c.i("id")));
        int sysUnread = 0;
        for (Rec x : st.where("imSys", x -> x.s("accid").equals(a))) {
            if (x.i("id") > b.i("sysSeq")) sys.add(sysOut(x));
            if (Boolean.TRUE.equals(x.get("unread"))) sysUnread++;
        }
        for (Rec t : st.teamsOf(a)) teams.add(teamOut(t, a));
        for (Rec f : st.where("imFriend", x -> x.s("accid").equals(a))) friends.add(Rec.of("account", f.s("account"), "alias", f.s("alias"), "ext", f.get("ext")));
        return Rec.of("msgs", msgs, "notes", notes, "sysmsgs", sys, "sysUnread", sysUnread, "teams", teams, "friends", friends, "recents", recents, "calls", calls,
                "msgSeq", maxId("imMsg"), "noteSeq", maxId("imNote"), "sysSeq", maxId("imSys"), "callSeq", maxId("imCall"));
    }

    /** "P2P:<other>" or "Team:<tid>" when account a sees message m, else null */
    private String keyOf(String a, Rec m) {
        if (m.s("sessionType").equals("Team")) {
            Rec t = st.team(m.s("to"));
            return t != null && t.list("members").contains(a) ? "Team:" + m.s("to") : null;
        }
        if (m.s("from").equals(a)) return "P2P:" + m.s("to");
        return m.s("to").equals(a) ? "P2P:" + m.s("from") : null;
    }

    private static String key(Rec b) { return b.s("sessionType") + ":" + b.s("sessionId"); }

    /** read / cleared / hidden message ids of one session of one account */
    private Rec state(String a, String key) {
        Rec s = st.first("imState", x -> x.s("accid").equals(a) && x.s("key").equals(key));
        return s != null ? s : st.insert("imState", Rec.of("accid", a, "key", key, "read", 0, "cleared", 0, "hidden", 0));
    }

    private int maxId(String table) {
        int max = 0;
        for (Rec r : st.table(table)) max = Math.max(max, r.i("id"));
        return max;
    }

    // ------------------------------------------------------------------ messages

    private Object send(String a, Rec b) {
        Rec dup = st.first("imMsg", x -> x.s("uuid").equals(b.s("uuid")));
        if (dup != null) return Rec.of("time", dup.get("time"), "seq", dup.i("id"));
        if (b.s("sessionType").equals("Team")) member(a, Rec.of("tid", b.s("to")));
        else existing(b.s("to"));
        Rec m = st.insert("imMsg", Rec.of("uuid", b.s("uuid"), "from", a, "sessionType", b.s("sessionType"), "to", b.s("to"), "type", b.s("type"),
                "content", b.s("content"), "attach", b.get("attach"), "ext", b.get("ext"), "time", System.currentTimeMillis(), "unread", !Boolean.FALSE.equals(b.get("unread"))));
        state(a, keyOf(a, m)).put("hidden", 0);
        return Rec.of("time", m.get("time"), "seq", m.i("id"));
    }

    private List<Object> history(String a, Rec b) {
        String k = key(b);
        long anchor = b.get("time") instanceof Number && ((Number) b.get("time")).longValue() > 0 ? ((Number) b.get("time")).longValue() : Long.MAX_VALUE;
        boolean old = Boolean.TRUE.equals(b.get("old"));
        int cleared = state(a, k).i("cleared");
        List<Rec> hits = new ArrayList<>();
        for (Rec m : st.table("imMsg")) {
            long t = ((Number) m.get("time")).longValue();
            if (m.i("id") > cleared && k.equals(keyOf(a, m)) && (old ? t < anchor : t > anchor)) hits.add(m);
        }
        hits.sort(Comparator.comparingInt(m -> m.i("id")));
        int limit = Math.max(1, b.i("limit"));
        List<Rec> page = old ? hits.subList(Math.max(0, hits.size() - limit), hits.size()) : hits.subList(0, Math.min(limit, hits.size()));
        List<Object> out = new ArrayList<>();
        for (Rec m : page) out.add(msgOut(m));
        return out;
    }

    private static Rec msgOut(Rec m) { return m.copy().with("seq", m.i("id")); }

    // ------------------------------------------------------------------ accounts, friends, system messages

    private Rec userOut(Rec u) {
        Rec ext = Rec.of("mods", u.list("mods"));
        return Rec.of("account", u.s("neteaseAccid"), "name", st.nameOf(u), "avatar", st.abs(u.s("avatar")), "mobile", u.s("cellPhone"), "ext", st.gson.toJson(ext));
    }

    private String existing(String accid) {
        if (st.userByAccid(accid) == null) throw new ApiError(NOT_FOUND, "帐号不存在");
        return accid;
    }

    private boolean isFriend(String a, String other) { return st.first("imFriend", f -> f.s("accid").equals(a) && f.s("account").equals(other)) != null; }

    private void befriend(String a, String other) {
        if (!isFriend(a, other)) st.insert("imFriend", Rec.of("accid", a, "account", other, "alias", ""));
        if (!isFriend(other, a)) st.insert("imFriend", Rec.of("accid", other, "account", a, "alias", ""));
    }

    private void sys(String to, String from, String event, String status, String content) {
        st.insert("imSys", Rec.of("accid", to, "type", "AddFriend", "from", from, "target", from, "event", event, "status", status,
                "content", content, "time", System.currentTimeMillis(), "unread", true));
    }

    private Rec ownSys(String a, int id) {
        Rec x = st.first("imSys", s -> s.s("accid").equals(a) && s.i("id") == id);
        if (x == null) throw new ApiError(NOT_FOUND, "消息不存在");
        return x;
    }

    private static Rec sysOut(Rec x) { return x.copy(); }

    // ------------------------------------------------------------------ teams

    private Rec team(Rec b) {
        Rec t = st.team(b.s("tid"));
        if (t == null) throw new ApiError(NO_TEAM, "群不存在");
        return t;
    }

    private Rec member(String a, Rec b) {
        Rec t = team(b);
        if (!t.list("members").contains(a)) throw new ApiError(NOT_MEMBER, "不在群中");
        return t;
    }

    private Rec owner(String a, Rec b) {
        Rec t = member(a, b);
        if (!t.s("owner").equals(a)) throw new ApiError(NO_PERMISSION, "没有权限");
        return t;
    }

    private List<String> members(String a, String tid) {
        List<String> out = new ArrayList<>();
        for (Object o : member(a, Rec.of("tid", tid)).list("members")) out.add(String.valueOf(o));
        return out;
    }

    private static void update(Rec t, Rec b) {
        String[][] fields = {{"Name", "name"}, {"Introduce", "introduce"}, {"Announcement", "announcement"}, {"ICON", "icon"}, {"Extension", "extension"}};
        for (String[] f : fields) if (b.containsKey(f[0])) t.put(f[1], b.s(f[0]));
    }

    private Rec teamOut(Rec t, String a) {
        long created;
        try {
            created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.s("insertTime")).getTime();
        } catch (java.text.ParseException e) {
            created = 0;
        }
        Rec ext = Rec.of("teamType", t.i("teamType"), "projectType", t.i("projectType"), "projectId", t.i("projectId"));
        return Rec.of("id", t.s("teamId"), "name", t.s("name"), "icon", st.abs(t.s("icon")), "type", t.s("type").isEmpty() ? "Advanced" : t.s("type"),
                "owner", t.s("owner"), "announcement", t.s("announcement"), "introduce", t.s("introduce"), "extension", t.s("extension"),
                "extServer", st.gson.toJson(ext), "createTime", created, "members", new ArrayList<>(t.list("members")), "my", t.list("members").contains(a));
    }
}
