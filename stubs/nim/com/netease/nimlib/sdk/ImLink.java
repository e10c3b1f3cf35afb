// Stands in for the NetEase IM SDK: the client side of the IM service — HTTP link to the stand-in server's /im/ routes
// (origin from system property contactspace.server), the local cache the *Block calls read, observers and the poll.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the IM client over HTTP, sending each request as a JSON POST to the server's /im/ routes on
 * one daemon worker thread; results and observer events are posted to the main looper. After
 * login, a fixed-delay poll calls sync. Sync sends the four sequence cursors and applies the
 * reply: it fetches missing user profiles, refills the static caches, advances the cursors and
 * fires events by name. Login and logout clear the caches and cursors first.
 */
public final class ImLink {
    public static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** one worker: every call and the poll run here in order, so the cursors and caches change on one thread */
    private static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-link");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<Observer<?>>> OBSERVERS = new ConcurrentHashMap<>();

    public static final Map<String, NimUserInfo> USERS = new ConcurrentHashMap<>();
    public static final Map<String, Friend> FRIENDS = new ConcurrentHashMap<>();
    public static final Map<String, Team> TEAMS = new ConcurrentHashMap<>();
    public static final Map<String, IMMessage> MESSAGES = new ConcurrentHashMap<>();
    /** recent sessions by "type:id" */
    public static final Map<String, RecentContact> RECENTS = new ConcurrentHashMap<>();

    public static volatile String account, token;
    public static volatile StatusCode status = StatusCode.UNLOGIN;
    public static volatile int kickedClientType;
    public static volatile int sysUnread;
    public static volatile MsgAttachmentParser parser;
    public static volatile String chattingId;
    public static volatile SessionTypeEnum chattingType;
    private static volatile String session = "";
    /**
     * These hold the highest seq seen per stream and go out with every sync; they are only touched
     * on the IM thread, so they are plain longs.
     */
    private static long msgSeq, noteSeq, sysSeq, callSeq;
    private static ScheduledFuture<?> poll;

    private ImLink() {}

    public static String origin() {
        String o = System.getProperty("contactspace.server", "http://localhost:8080/");
        return o.endsWith("/") ? o : o + "/";
    }

    // ------------------------------------------------------------------ calls

    /** a refused call: the service's result code */
    public static final class ImError extends IOException {
        public final int code;

        public ImError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** POST /im/<route> as the logged-in account; the envelope's data, or ImError for a code other than 200 */
    public static JsonElement post(String route, JsonObject body) throws IOException {
        body.addProperty("accid", account);
        body.addProperty("token", token);
        body.addProperty("session", session);
        Request req = new Request.Builder().url(origin() + "im/" + route).post(RequestBody.create(GSON.toJson(body), JSON)).build();
        return read(req);
    }

    private static JsonElement read(Request req) throws IOException {
        try (Response r = HTTP.newCall(req).execute()) {
            // A non-2xx HTTP status and an envelope code other than 200 both become ImError, so
            // callers of call get that code in onFailed.
            if (!r.isSuccessful()) throw new ImError(r.code(), r.message());
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            int code = env.get("code").getAsInt();
            if (code != ResponseCode.RES_SUCCESS) throw new ImError(code, env.has("msg") ? env.get("msg").getAsString() : "");
            return env.get("data");
        }
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments are read as key, value pairs, and an odd trailing key is dropped: obj("a", 1,
        // "b") holds only a.
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** runs work on the IM thread; the future reports on the main thread */
    public static <T> InvocationFuture<T> call(Callable<T> work) {
        Pending<T> f = new Pending<>();
        IO.execute(() -> {
            try {
                T v = work.call();
                MAIN.post(() -> f.done(ResponseCode.RES_SUCCESS, v, null));
            } catch (ImError e) {
                MAIN.post(() -> f.done(e.code, null, null));
            } catch (IOException e) {
                MAIN.post(() -> f.done(ResponseCode.RES_ECONNECTION, null, null));
            } catch (Throwable t) {
                MAIN.post(() -> f.done(ResponseCode.RES_EXCEPTION, null, t));
            }
        });
        return f;
    }

    /** a call that changes state on the server: the work, then a sync so the observers see the change */
    public static <T> InvocationFuture<T> change(Callable<T> work) {
        return call(() -> {
            T v = work.call();
            sync();
            return v;
        });
    }

    private static final class Pending<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T value;
        private Throwable error;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) deliver();
        }

        void done(int code, T value, Throwable error) {
            this.done = true;
            this.code = code;
            this.value = value;
            this.error = error;
            deliver();
        }

        private void deliver() {
            // A callback set after completion is served at once by setCallback. The callback is
            // cleared before use, so each result reaches it at most once.
            RequestCallback<T> cb = callback;
            if (cb == null) return;
            callback = null;
            if (error != null) cb.onException(error);
            else if (code == ResponseCode.RES_SUCCESS) cb.onSuccess(value);
            else cb.onFailed(code);
        }
    }

    // ------------------------------------------------------------------ observers

    public static void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = OBSERVERS.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>());
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else list.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> void fire(String event, T value) {
        MAIN.post(() -> {
            for (Observer<?> o : OBSERVERS.getOrDefault(event, new ArrayList<>())) ((Observer<T>) o).onEvent(value);
        });
    }

    static void setStatus(StatusCode s) {
        if (status == s) return;
        status = s;
        fire("status", s);
    }

    // ------------------------------------------------------------------ login, poll

    public static InvocationFuture<com.netease.nimlib.sdk.auth.LoginInfo> login(com.netease.nimlib.sdk.auth.LoginInfo info) {
        return call(() -> {
            stopPoll();
            clear();
            account = info.getAccount();
            token = info.getToken();
            session = "";
            setStatus(StatusCode.LOGINING);
            // A failed login resets account, so pollOnce and sync then do nothing; RES_EUIDPASS
            // maps to PWD_ERROR.
            try {
                JsonObject d = post("login", obj("clientType", com.netease.nimlib.sdk.auth.ClientType.Android)).getAsJsonObject();
                session = d.get("session").getAsString();
                kickedClientType = 0;
                apply(d);
            } catch (ImError e) {
                account = null;
                setStatus(e.code == ResponseCode.RES_EUIDPASS ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
                throw e;
            } catch (IOException e) {
                account = null;
                setStatus(StatusCode.NET_BROKEN);
                throw e;
            }
            setStatus(StatusCode.LOGINED);
            // The poll interval is in milliseconds, 2000 by default. Zero or less starts no poll,
            // and observers then see server changes only through change() calls.
            long every = Long.getLong("contactspace.im.poll", 2000L);
            if (every > 0) poll = IO.scheduleWithFixedDelay(ImLink::pollOnce, every, every, TimeUnit.MILLISECONDS);
            return info;
        });
    }

    public static void logout() {
        IO.execute(() -> {
            stopPoll();
            if (account != null) {
                try {
                    post("logout", new JsonObject());
                } catch (IOException ignored) {
                    // the server drops the session at the next login anyway
                }
            }
            clear();
            account = null;
            token = null;
            session = "";
            setStatus(StatusCode.UNLOGIN);
        });
    }

    private static void stopPoll() {
        if (poll != null) poll.cancel(false);
        poll = null;
    }

    private static void clear() {
        USERS.clear();
        FRIENDS.clear();
        TEAMS.clear();
        MESSAGES.clear();
        RECENTS.clear();
        msgSeq = noteSeq = sysSeq = callSeq = 0;
        sysUnread = 0;
        chattingId = null;
    }

    private static void pollOnce() {
        // A network error only marks NET_BROKEN and polling goes on; the next good sync restores
        // LOGINED. Only RES_EUIDPASS stops the poll.
        if (account == null) return;
        try {
            sync();
            if (status == StatusCode.NET_BROKEN) setStatus(StatusCode.LOGINED);
        } catch (ImError e) {
            // a refused sync (e.g. the account was removed) ends the session
            if (e.code == ResponseCode.RES_EUIDPASS) {
                stopPoll();
                setStatus(StatusCode.PWD_ERROR);
            }
        } catch (IOException e) {
            setStatus(StatusCode.NET_BROKEN);
        }
    }

    /** fetches what changed since the last sync and tells the observers (IM thread only) */
    public static void sync() throws IOException {
        if (account == null) return;
        JsonObject req = obj("msgSeq", msgSeq, "noteSeq", noteSeq, "sysSeq", sysSeq, "callSeq", callSeq);
        if (chattingId != null) {
            req.addProperty("chattingId", chattingId);
            req.addProperty("chattingType", chattingType.name());
        }
        apply(post("sync", req).getAsJsonObject());
    }

    private static void apply(JsonObject d) throws IOException {
        int kicked = d.has("kicked") ? d.get("kicked").getAsInt() : 0;
        // A kicked reply stops the poll and applies nothing else, leaving the cursors where they
        // were.
        if (kicked != 0) {
            kickedClientType = kicked;
            stopPoll();
            setStatus(StatusCode.KICKOUT);
            return;
        }
        if (d.has("users")) users(d.getAsJsonArray("users"));
        // as the SDK, hold the user info of friends, team members, recent contacts and system-message senders before
        // the observers hear of them, so the screens show names at once
        Set<String> unknown = new HashSet<>();
        for (JsonElement e : d.getAsJsonArray("friends")) unknown.add(e.getAsJsonObject().get("account").getAsString());
        for (JsonElement e : d.getAsJsonArray("teams")) for (JsonElement a : e.getAsJsonObject().getAsJsonArray("members")) unknown.add(a.getAsString());
        for (JsonElement e : d.getAsJsonArray("recents")) if (str(e.getAsJsonObject().getAsJsonObject("last"), "sessionType").equals("P2P")) unknown.add(e.getAsJsonObject().get("contactId").getAsString());
        for (JsonElement e : d.getAsJsonArray("sysmsgs")) unknown.add(str(e.getAsJsonObject(), "from"));
        unknown.removeAll(USERS.keySet());
        if (!unknown.isEmpty()) users(post("users", obj("accounts", unknown)).getAsJsonArray());
        List<IMMessage> incoming = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("msgs")) {
            IMMessage m = toMessage(e.getAsJsonObject());
            msgSeq = Math.max(msgSeq, e.getAsJsonObject().get("seq").getAsLong());
            // A message counts as incoming only when it is new to the cache and came from someone
            // else, so a resent seq or one's own message fires no receive.
            if (MESSAGES.put(m.getUuid(), m) == null && !account.equals(m.getFromAccount())) incoming.add(m);
        }
        if (!incoming.isEmpty()) fire("receive", incoming);
        for (JsonElement e : d.getAsJsonArray("notes")) {
            JsonObject n = e.getAsJsonObject();
            noteSeq = Math.max(noteSeq, n.get("seq").getAsLong());
            CustomNotification c = new CustomNotification();
            c.setFromAccount(n.get("from").getAsString());
            c.setSessionId(n.get("sessionId").getAsString());
            c.setSessionType(SessionTypeEnum.valueOf(n.get("sessionType").getAsString()));
            c.setContent(str(n, "content"));
            if (n.has("payload") && n.get("payload").isJsonObject()) c.setPushPayload(map(n.get("payload")));
            c.setTime(n.get("time").getAsLong());
            fire("note", c);
        }
        // the call kit's signals (stubs/neav) ride on the same sync
        for (JsonElement e : d.getAsJsonArray("calls")) {
            callSeq = Math.max(callSeq, e.getAsJsonObject().get("seq").getAsLong());
            fire("call", e.getAsJsonObject());
        }
        for (JsonElement e : d.getAsJsonArray("sysmsgs")) {
            SystemMessage s = new SystemMessage(e.getAsJsonObject());
            sysSeq = Math.max(sysSeq, s.getMessageId());
            fire("sysMsg", s);
        }
        int unread = d.get("sysUnread").getAsInt();
        if (unread != sysUnread) {
            sysUnread = unread;
            fire("sysUnread", unread);
        }
        teams(d.getAsJsonArray("teams"));
        // Friends are replaced whole on each sync, so one removed on the server drops out here.
        FRIENDS.clear();
        for (JsonElement e : d.getAsJsonArray("friends")) {
            Friend f = new Friend(e.getAsJsonObject());
            FRIENDS.put(f.getAccount(), f);
        }
        List<RecentContact> changed = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        for (JsonElement e : d.getAsJsonArray("recents")) {
            JsonObject r = e.getAsJsonObject();
            IMMessage last = toMessage(r.getAsJsonObject("last"));
            MESSAGES.putIfAbsent(last.getUuid(), last);
            RecentContact rc = new RecentContact(r.get("contactId").getAsString(), last, r.get("unread").getAsInt());
            String key = rc.getSessionType() + ":" + rc.getContactId();
            keys.add(key);
            RecentContact old = RECENTS.put(key, rc);
            if (old == null || !old.getRecentMessageId().equals(rc.getRecentMessageId()) || old.getUnreadCount() != rc.getUnreadCount()) changed.add(rc);
        }
        // Sessions missing from the reply are dropped. A session counts as changed only when it is
        // new or its last message or unread count differs.
        RECENTS.keySet().retainAll(keys);
        if (!changed.isEmpty()) fire("recent", changed);
        // The reply's own maxima also advance the cursors, even when a list came back empty.
        msgSeq = Math.max(msgSeq, d.get("msgSeq").getAsLong());
        noteSeq = Math.max(noteSeq, d.get("noteSeq").getAsLong());
        sysSeq = Math.max(sysSeq, d.get("sysSeq").getAsLong());
        callSeq = Math.max(callSeq, d.get("callSeq").getAsLong());
    }

    private static void teams(JsonArray list) {
        List<Team> updated = new ArrayList<>();
        List<TeamMember> joined = new ArrayList<>(), left = new ArrayList<>();
        Map<String, Team> now = new LinkedHashMap<>();
        for (JsonElement e : list) {
            Team t = new Team(e.getAsJsonObject());
            now.put(t.getId(), t);
            Team old = TEAMS.get(t.getId());
            if (old == null || !old.raw().equals(t.raw())) updated.add(t);
            List<String> before = old == null ? new ArrayList<>() : old.getMembers();
            // A member counts as joined only in a team already cached, so the first sync fires no
            // memberUpdate for existing members.
            for (String a : t.getMembers()) if (old != null && !before.contains(a)) joined.add(new TeamMember(t, a));
            for (String a : before) if (!t.getMembers().contains(a)) left.add(new TeamMember(t, a));
        }
        for (Team old : TEAMS.values()) {
            if (!now.containsKey(old.getId())) {
                old.raw().addProperty("my", false);
                fire("teamRemove", old);
            }
        }
        TEAMS.clear();
        TEAMS.putAll(now);
        if (!updated.isEmpty()) fire("teamUpdate", updated);
        if (!joined.isEmpty()) fire("memberUpdate", joined);
        if (!left.isEmpty()) fire("memberRemove", left);
    }

    public static List<NimUserInfo> users(JsonArray list) {
        List<NimUserInfo> out = new ArrayList<>();
        if (list == null) return out;
        for (JsonElement e : list) {
            NimUserInfo u = new NimUserInfo(e.getAsJsonObject());
            USERS.put(u.getAccount(), u);
            out.add(u);
        }
        return out;
    }

    // ------------------------------------------------------------------ messages

    public static JsonObject toJson(IMMessage m) {
        JsonObject j = obj("uuid", m.getUuid(), "sessionType", m.getSessionType().name(), "to", m.getSessionId(), "type", m.getMsgType().name(),
                "content", m.getContent() == null ? "" : m.getContent(), "unread", m.getConfig() == null || m.getConfig().enableUnreadCount);
        if (m.getAttachment() != null) j.addProperty("attach", m.getAttachment().toJson(true));
        if (m.getRemoteExtension() != null) j.add("ext", GSON.toJsonTree(m.getRemoteExtension()));
        return j;
    }

    public static IMMessage toMessage(JsonObject j) {
        String from = j.get("from").getAsString();
        SessionTypeEnum type = SessionTypeEnum.valueOf(j.get("sessionType").getAsString());
        String to = j.get("to").getAsString();
        // A P2P message addressed to this account is filed under its sender, and any other under
        // its recipient, so both directions of a chat share one session id.
        String sessionId = type == SessionTypeEnum.P2P && to.equals(account) ? from : to;
        MsgTypeEnum msgType = MsgTypeEnum.valueOf(j.get("type").getAsString());
        String attach = str(j, "attach");
        IMMessage m = new IMMessage(j.get("uuid").getAsString(), sessionId, type, from, msgType, str(j, "content"), attachment(msgType, attach), j.get("time").getAsLong());
        if (j.has("ext") && j.get("ext").isJsonObject()) m.setRemoteExtension(map(j.get("ext")));
        m.setStatus(from.equals(account) ? MsgStatusEnum.success : j.has("read") && j.get("read").getAsBoolean() ? MsgStatusEnum.read : MsgStatusEnum.unread);
        return m;
    }

    private static MsgAttachment attachment(MsgTypeEnum type, String json) {
        if (json.isEmpty()) return null;
        // A custom attachment needs a parser to be set; without one it becomes null.
        if (type == MsgTypeEnum.custom) return parser == null ? null : parser.parse(json);
        if (type != MsgTypeEnum.image && type != MsgTypeEnum.file) return null;
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        FileAttachment a;
        if (type == MsgTypeEnum.image) {
            ImageAttachment i = new ImageAttachment();
            i.setWidth(o.has("w") ? o.get("w").getAsInt() : 0);
            i.setHeight(o.has("h") ? o.get("h").getAsInt() : 0);
            a = i;
        } else a = new FileAttachment();
        a.setPath(str(o, "path").isEmpty() ? null : str(o, "path"));
        a.setUrl(str(o, "url"));
        a.setMd5(str(o, "md5"));
        a.setSize(o.has("size") ? o.get("size").getAsLong() : 0);
        a.setDisplayName(str(o, "name"));
        a.setExtension(str(o, "ext"));
        return a;
    }

    /** stores a local file on the server; its URL */
    public static String upload(File file) throws IOException {
        Request req = new Request.Builder()
                .url(origin() + "im/upload?accid=" + enc(account) + "&token=" + enc(token) + "&name=" + enc(file.getName()))
                .post(RequestBody.create(file, MediaType.get("application/octet-stream"))).build();
        return read(req).getAsJsonObject().get("url").getAsString();
    }

    private static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    public static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static Map<String, Object> map(JsonElement e) {
        if (e == null || !e.isJsonObject()) return new LinkedHashMap<>();
        return GSON.fromJson(e, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
    }

    public static List<String> strings(Collection<String> c) { return c == null ? new ArrayList<>() : new ArrayList<>(c); }
}
