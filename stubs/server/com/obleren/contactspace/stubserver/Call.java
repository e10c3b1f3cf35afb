// Stands in for the app's backend server: one API call (JSON or multipart body, caller resolved from accessToken).
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Call {
    public final String path;
    public final Rec body;
    public final List<Part> files = new ArrayList<>();
    private final Store store;

    public static final class Part {
        public final String name, fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) { this.name = name; this.fileName = fileName; this.bytes = bytes; }
    }

    Call(String path, Rec body, Store store) { this.path = path; this.body = body; this.store = store; }

    public String s(String k) { return body.s(k); }

    /** first non-empty of several accepted names */
    public String s(String k, String alt) { String v = body.s(k); return v.isEmpty() ? body.s(alt) : v; }

    public int i(String k) { return body.i(k); }

    public int i(String k, String alt) { return body.containsKey(k) && !body.s(k).isEmpty() ? body.i(k) : body.i(alt); }

    public double d(String k) { return body.d(k); }

    public boolean b(String k) { Object v = body.get(k); return v instanceof Boolean ? (Boolean) v : "true".equals(body.s(k)) || "1".equals(body.s(k)); }

    public List<Object> list(String k) { return body.list(k); }

    public Rec rec(String k) { Object v = body.get(k); return v instanceof Rec ? (Rec) v : new Rec(); }

    public int page() { return Math.max(1, i("page", "start") == 0 ? i("pageNum") : i("page", "start")); }

    public int limit() { int l = i("limit", "pageSize"); return l <= 0 ? 10 : l; }

    public String token() { return s("accessToken", "token"); }

    /** the caller, or code 1001 */
    public Rec user() {
        Rec u = store.userByToken(token());
        if (u == null) throw new ApiError(1001, "登录已过期，请重新登录");
        return u;
    }

    /** the caller if the token is known, else null (guest) */
    public Rec userOpt() { return store.userByToken(token()); }

    public int uid() { return user().i("id"); }

    public Part file(String name) {
        for (Part p : files) if (p.name.equals(name)) return p;
        return files.isEmpty() ? null : files.get(0);
    }
}
