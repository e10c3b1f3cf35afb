// Stands in for the app's backend server: home content (banners, articles, favourites), article comments and replies, article groups, HTML pages.
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ContentRoutes {
    private ContentRoutes() {}

    static void register(StubServer s, Store st) {
        // ---- banners and activities (§2.7)
        s.route("activity/list", c -> st.where("banner", b -> b.s("type").equals(c.s("type"))).stream().sorted(Comparator.comparing(b -> b.i("orders")))
                .map(b -> Rec.of("name", b.s("name"), "imgUrl", st.abs(b.s("imgUrl")), "linkUrl", st.abs(b.s("linkUrl")))).collect(Collectors.toList()));

        // ---- articles
        s.route("article/selectInformationPage", c -> articles(st, c, "information"));
        s.route("article/selectLawPage", c -> articles(st, c, "law"));
        s.route("article/selectProjectPage", c -> {
            String t = c.s("title", "keywords");
            List<Rec> l = new ArrayList<>();
            for (String table : new String[]{"hpProject", "cepaProject", "eepProject"})
                for (Rec p : st.table(table))
                    if (p.i("status") >= 30 && p.s("projectName").contains(t))
                        l.add(p.copy().with("title", p.s("projectName")).with("name", p.s("projectName")).with("content", p.s("summary")).with("imgPath", "").with("imgUrl", "")
                                .with("commentNum", 0).with("favoriteNum", 0).with("readingNum", 0).with("publishTime", p.s("insertTime")).with("articleGroup", null).with("commentPage", null));
            l.sort(Comparator.comparing((Rec p) -> p.s("insertTime")).reversed());
            return Store.page(l, c.page(), c.limit());
        });
        s.route("article/articleDetail", c -> {
            Rec a = st.require("article", c.i("articleId"));
            Rec u = c.userOpt();
            a.put("readingNum", a.i("readingNum") + 1);
            Rec o = articleOut(st, a);
            o.put("favorite", u != null && st.first("favorite", f -> f.i("userId") == u.i("id") && f.i("articleId") == a.i("id")) != null);
            o.put("articleGroup", groupOut(st, st.first("articleGroup", g -> g.i("articleId") == a.i("id"))));
            o.put("createTime", a.s("insertTime"));
            o.put("name", a.s("name"));
            o.put("logoImg", a.s("imgPath"));
            o.put("views", o.i("readingNum"));
            o.put("commentSum", o.i("commentNum"));
            o.put("validComment", o.i("commentNum"));
            o.put("validPoints", o.i("favoriteNum"));
            o.put("intro", a.s("content"));
            o.put("articleState", "1");
            o.put("ceilingState", a.s("ceilingState").isEmpty() ? "0" : a.s("ceilingState"));
            return o;
        });
        s.route("favorite/insert", c -> {
            int uid = c.uid();
            Rec a = st.require("article", c.i("articleId"));
            if (st.first("favorite", f -> f.i("userId") == uid && f.i("articleId") == a.i("id")) == null) st.insert("favorite", Rec.of("userId", uid, "articleId", a.i("id")));
            return null;
        });
        s.route("favorite/delete", c -> {
            int uid = c.uid();
            st.delete("favorite", f -> f.i("userId") == uid && f.i("articleId") == c.i("articleId"));
            return null;
        });
        s.route("article/myArticleList", c -> {
            int uid = c.uid();
            List<Rec> l = st.where("favorite", f -> f.i("userId") == uid);
            l.sort(Comparator.comparing((Rec f) -> f.i("id")).reversed());
            List<Rec> out = new ArrayList<>();
            for (Rec f : l) { Rec a = st.find("article", f.i("articleId")); if (a != null) out.add(articleOut(st, a)); }
            return Store.page(out, c.page(), c.limit());
        });

        // ---- article comments and replies (§2.8)
        s.route("comment/selectPage", c -> {
            List<Rec> l = st.where("comment", x -> x.s("target").equals("article") && x.i("articleId") == c.i("id", "articleId"));
            l.sort(Comparator.comparing((Rec x) -> x.i("id")).reversed());
            return Store.page(l.stream().map(x -> commentOut(st, x)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("comment/insert", c -> {
            Rec u = c.user();
            Rec a = st.require("article", c.i("id", "articleId"));
            if (!a.s("openingComments").equals("1")) throw ApiError.of("该文章未开放评论");
            Rec x = st.insert("comment", Rec.of("target", "article", "articleId", a.i("id"), "content", c.s("content"), "imgs", c.s("imgs"), "createUser", u.i("id")));
            return commentOut(st, x);
        });
        s.route("comment/delete", c -> { deleteComment(st, c, "article"); return null; });
        s.route("comment/reply/selectPage", c -> replies(st, c.i("id"), c.page(), c.limit()));
        s.route("comment/reply/insert", c -> reply(st, c, "article"));
        s.route("comment/reply/delete", c -> { deleteReply(st, c); return null; });

        // ---- article discussion groups (§2.9)
        s.route("articleGroup/insert", c -> {
            Rec u = c.user();
            Rec a = st.require("article", c.i("articleId"));
            if (!a.s("chatStatus").equals("1")) throw ApiError.of("该文章未开启群聊");
            if (st.first("articleGroup", g -> g.i("articleId") == a.i("id")) != null) throw ApiError.of("该文章已创建群聊");
            Rec t = st.createTeam(c.s("title").isEmpty() ? a.s("title") : c.s("title"), u.s("neteaseAccid"), List.of(), 2, 0, 0);
            t.put("announcement", c.s("announcement"));
            Rec g = st.insert("articleGroup", Rec.of("articleId", a.i("id"), "teamId", t.s("teamId"), "title", t.s("name"), "owner", u.s("neteaseAccid"), "announcement", c.s("announcement"), "createUser", u.i("id")));
            return Rec.of("id", g.i("id"), "teamId", g.s("teamId"), "title", g.s("title"), "articleId", g.i("articleId"), "owner", g.s("owner"));
        });
        s.route("articleGroup/dealResult", c -> {
            Rec u = c.user();
            Rec t = st.team(c.s("teamId"));
            return t != null && t.list("members").contains(u.s("neteaseAccid"));
        });
        s.route("articleGroup/joinGroup", c -> {
            Rec u = c.user();
            Rec g = st.require("articleGroup", c.i("groupId"));
            Rec t = st.team(g.s("teamId"));
            boolean joined = t != null && t.list("members").contains(u.s("neteaseAccid"));
            st.addTeamMember(g.s("teamId"), u.s("neteaseAccid"));
            return Rec.of("teamId", g.s("teamId"), "joined", joined);
        });
        s.route("articleGroupUser/quit", c -> {
            Rec u = c.user();
            Rec g = st.first("articleGroup", x -> x.s("teamId").equals(c.s("teamId")));
            if (g == null) throw ApiError.of("群聊不存在");
            if (g.s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("群主不能退出，请解散群聊");
            st.removeTeamMember(g.s("teamId"), u.s("neteaseAccid"));
            return Rec.of("id", u.i("id"), "groupId", g.i("id"), "accId", u.s("neteaseAccid"), "insertTime", Store.now());
        });
        s.route("articleGroup/delete", c -> {
            Rec g = ownGroup(st, c);
            st.deleteTeam(g.s("teamId"));
            st.delete("articleGroup", x -> x == g);
            return Rec.of("id", g.i("id"), "teamId", g.s("teamId"), "name", g.s("title"));
        });
        s.route("articleGroupUser/delete", c -> {
            Rec g = ownGroup(st, c);
            st.removeTeamMember(g.s("teamId"), c.s("accId"));
            Rec m = st.userByAccid(c.s("accId"));
            return Rec.of("id", m == null ? 0 : m.i("id"), "groupId", g.i("id"), "accId", c.s("accId"), "insertTime", Store.now());
        });

        // ---- HTML pages (§2.20)
        s.page("article/(\\d+)/show", m -> {
            Rec a = st.find("article", Integer.parseInt(m.group(1)));
            return a == null ? null : html(a.s("title"), "<p style=\"color:#888\">" + a.s("name") + " " + a.s("publishTime") + "</p>" + a.s("content"));
        });
        s.page("article/(showRegAgreement|showPrivacyPolicy)", m -> {
            Rec p = st.first("page", x -> x.s("name").equals(m.group(1)));
            return p == null ? null : html(p.s("title"), p.s("content"));
        });
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static Rec articles(Store st, Call c, String kind) {
        String t = c.s("title", "keywords");
        int prov = c.i("provinceId"), city = c.i("cityId");
        List<Rec> l = st.where("article", a -> a.s("kind").equals(kind) && a.s("title").contains(t) && (prov == 0 || a.i("provinceId") == 0 || a.i("provinceId") == prov) && (city == 0 || a.i("cityId") == 0 || a.i("cityId") == city));
        l.sort(Comparator.comparing((Rec a) -> a.s("publishTime")).reversed());
        return Store.page(l.stream().map(a -> articleOut(st, a)).collect(Collectors.toList()), c.page(), c.limit());
    }

    /** article Record / detail fields */
    static Rec articleOut(Store st, Rec a) {
        Rec o = a.copy();
        o.remove("kind");
        o.put("imgUrl", st.abs(a.s("imgPath")));
        o.put("commentNum", st.where("comment", x -> x.s("target").equals("article") && x.i("articleId") == a.i("id")).size());
        o.put("favoriteNum", st.where("favorite", f -> f.i("articleId") == a.i("id")).size());
        o.put("readingNum", a.i("readingNum"));
        o.putIfAbsent("updateTime", a.s("insertTime"));
        o.put("articleGroup", null);
        o.put("commentPage", null);
        return o;
    }

    static Rec groupOut(Store st, Rec g) {
        if (g == null) return null;
        Rec t = st.team(g.s("teamId"));
        List<Rec> users = new ArrayList<>();
        if (t != null) for (Object acc : t.list("members")) {
            Rec u = st.userByAccid((String) acc);
            users.add(Rec.of("id", u == null ? 0 : u.i("id"), "accId", acc, "groupId", g.i("id"), "createUser", g.i("createUser"), "creator", g.i("createUser"), "insertTime", g.s("insertTime"), "updateTime", g.s("updateTime")));
        }
        return g.copy().with("groupUsers", users).with("groupUserNum", users.size()).with("announcement", t == null ? g.s("announcement") : t.s("announcement"));
    }

    private static Rec ownGroup(Store st, Call c) {
        Rec u = c.user();
        Rec g = st.first("articleGroup", x -> x.s("teamId").equals(c.s("teamId")));
        if (g == null) throw ApiError.of("群聊不存在");
        if (!g.s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("只有群主可以操作");
        return g;
    }

    // ---- comments and replies, shared by articles (target "article") and discussions (target "discuss")

    static Rec commentOut(Store st, Rec x) {
        Rec u = st.userById(x.i("createUser"));
        Rec o = x.copy();
        o.remove("target");
        o.put("accId", u == null ? "" : u.s("neteaseAccid"));
        o.put("account", u == null ? "" : u.s("account"));
        o.put("nickName", st.nameOf(u));
        o.put("realName", u == null ? "" : u.s("realName"));
        o.put("avatarPath", u == null ? "" : u.s("avatar"));
        o.put("replyPage", replies(st, x.i("id"), 1, 3));
        return o;
    }

    static Rec replies(Store st, int commentId, int page, int limit) {
        List<Rec> l = st.where("reply", r -> r.i("commentId") == commentId);
        return Store.page(l.stream().map(r -> replyOut(st, r)).collect(Collectors.toList()), page, limit);
    }

    static Rec replyOut(Store st, Rec r) {
        Rec u = st.userById(r.i("createUser")), to = st.userById(r.i("toId"));
        Rec o = r.copy();
        o.put("accId", u == null ? "" : u.s("neteaseAccid"));
        o.put("account", u == null ? "" : u.s("account"));
        o.put("nickName", st.nameOf(u));
        o.put("avatarPath", u == null ? "" : u.s("avatar"));
        o.put("toUserAccId", to == null ? "" : to.s("neteaseAccid"));
        o.put("toUserAccount", to == null ? "" : to.s("account"));
        o.put("toUserNickName", to == null ? "" : st.nameOf(to));
        return o;
    }

    static Rec reply(Store st, Call c, String target) {
        Rec u = c.user();
        Rec cm = st.first("comment", x -> x.i("id") == c.i("id") && x.s("target").equals(target));
        if (cm == null) throw ApiError.of("评论不存在或已删除");
        Rec r = st.insert("reply", Rec.of("commentId", cm.i("id"), "content", c.s("content"), "createUser", u.i("id"), "toId", c.i("toId"), "toContent", c.s("toContent")));
        int owner = c.i("toId") != 0 ? c.i("toId") : cm.i("createUser");
        if (target.equals("article")) myComment(st, owner, u, 5, cm, r.s("content"), st.find("article", cm.i("articleId")), null);
        else myComment(st, owner, u, 4, cm, r.s("content"), null, st.find("discuss", cm.i("discussId")));
        return replyOut(st, r);
    }

    /** records a "comment on my item" entry (notice/topicCommentList) for owner unless the author is the owner */
    static void myComment(Store st, int owner, Rec author, int type, Rec comment, String content, Rec article, Rec discuss) {
        if (owner == author.i("id") || owner == 0) return;
        Rec topic = null;
        if (discuss != null) {
            Rec t = st.find("topic", discuss.i("topicId"));
            List<Object> paths = new ArrayList<>();
            for (Object p : discuss.list("filePathList")) paths.add(Rec.of("filePath", p));
            topic = Rec.of("content", discuss.s("content"), "discussId", discuss.i("id"), "filePathList", paths, "fileType", discuss.s("fileType"), "title", t == null ? "" : t.s("title"), "topicId", discuss.i("topicId"));
        }
        st.insert("myComment", Rec.of("ownerId", owner, "account", author.s("account"), "cellPhone", author.s("cellPhone"), "nickName", st.nameOf(author), "realName", author.s("realName"),
                "uriPath", author.s("avatar"), "userId", author.i("id"), "type", type, "comment", Rec.of("id", comment.i("id"), "commentId", comment.i("id"), "content", content, "insertTime", Store.now()),
                "article", article == null ? null : Rec.of("id", article.i("id"), "title", article.s("title"), "imgPath", article.s("imgPath")), "topic", topic));
    }

    static Rec deleteComment(Store st, Call c, String target) {
        int uid = c.uid();
        Rec cm = st.first("comment", x -> x.i("id") == c.i("id") && x.s("target").equals(target));
        if (cm == null) throw ApiError.of("评论不存在或已删除");
        if (cm.i("createUser") != uid) throw ApiError.of("只能删除自己的评论");
        st.delete("comment", x -> x == cm);
        st.delete("reply", r -> r.i("commentId") == cm.i("id"));
        return cm;
    }

    static Rec deleteReply(Store st, Call c) {
        int uid = c.uid();
        Rec r = st.find("reply", c.i("id"));
        if (r == null) throw ApiError.of("回复不存在或已删除");
        if (r.i("createUser") != uid) throw ApiError.of("只能删除自己的回复");
        st.delete("reply", x -> x == r);
        return r;
    }
}
