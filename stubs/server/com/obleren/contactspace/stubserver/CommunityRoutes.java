// Stands in for the app's backend server: experts, learning videos, policies, topics and discussions, data sites, orders and payment, live meetings, income.
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the community handlers over the Store's records. The outside services that would stand
 * behind payments, live streaming and recording are absent. Payment calls return unsigned
 * placeholders, live channels get push and pull addresses on this server's own host, video tokens
 * are random hex, and recordings are rows with empty media URLs.
 */
final class CommunityRoutes {
    private CommunityRoutes() {}

    /** System property contactspace.siteRadiusKm (default 100): data sites within this distance of the point */
    static final double SITE_RADIUS_KM = Double.parseDouble(System.getProperty("contactspace.siteRadiusKm", "100"));

    static void register(StubServer s, Store st) {
        // ---- experts (§2.15)
        s.route("cms/expert/selectExpertPage", c -> {
            // the popup sends a province, city or district as cityId; an expert's region is a city, so a district finds its city's experts
            List<Rec> l = st.where("expert", e -> (c.s("industry").isEmpty() || e.s("industry").equals(c.s("industry"))) && e.s("expertName").contains(c.s("expertName"))
                    && (c.i("provinceId") == 0 || e.i("provinceId") == c.i("provinceId")) && (c.i("cityId") == 0 || st.within(e.i("cityId"), c.i("cityId")) || st.within(c.i("cityId"), e.i("cityId"))));
            return Store.page(l.stream().map(e -> expertOut(st, e)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("cms/expert/getById", c -> expertOut(st, st.require("expert", c.i("id"))));

        // ---- learning videos
        s.route("cms/video/selectVideoPage", c -> {
            List<Rec> l = st.where("video", v -> (c.s("category").isEmpty() || v.s("category").equals(c.s("category"))) && (!c.s("recommendStatus").equals("1") || v.s("recommendStatus").equals("1")));
            l.sort(Comparator.comparing((Rec v) -> v.s("topStatus")).reversed().thenComparing(v -> v.s("insertTime"), Comparator.reverseOrder()));
            return Store.page(l.stream().map(v -> videoOut(st, v)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("cms/video/getById", c -> {
            Rec v = st.require("video", c.i("id"));
            v.put("playCount", v.i("playCount") + 1);
            return videoOut(st, v).with("cmsVideoVoList", st.where("video", x -> x != v && x.s("category").equals(v.s("category"))).stream().map(x -> videoOut(st, x)).collect(Collectors.toList()));
        });

        // ---- policies
        s.route("policy/category/tree", c -> policyTree(st, st.where("policyCategory", p -> p.i("parentId") == 0 && p.i("type") == c.i("type")), 1));
        s.route("policy/selectPage", c -> {
            List<Integer> ids = new ArrayList<>();
            subtree(st, c.i("categoryId"), ids);
            List<Rec> l = st.where("policy", p -> c.i("categoryId") == 0 || ids.contains(p.i("categoryId")));
            Comparator<Rec> by = Comparator.comparing(p -> p.s(c.s("orderBy").equals("title") ? "title" : "publishTime"));
            l.sort(c.b("asc") ? by : by.reversed());
            return Store.page(l.stream().map(p -> p.copy().with("fileUrl", st.abs(p.s("fileUrl"))).with("htmlUrl", st.origin + "api/policy/" + p.i("id") + "/show")).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.page("policy/(\\d+)/show", m -> {
            Rec p = st.find("policy", Integer.parseInt(m.group(1)));
            return p == null ? null : ContentRoutes.html(p.s("title"), "<p>" + p.s("policyNo") + " " + p.s("publishDept") + " " + p.s("publishTime") + "</p>" + p.s("content"));
        });

        // ---- topics and discussions (§2.16)
        s.route("topic/selectPage", c -> {
            List<Rec> l = st.where("topic", t -> t.s("status").equals("1") && (c.s("type").isEmpty() || t.s("type").equals(c.s("type"))) && t.s("title").contains(c.s("title")));
            l.sort(Comparator.comparing((Rec t) -> t.i("id")).reversed());
            return Store.page(l.stream().map(t -> topicOut(st, t)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("topic/insert", c -> {
            Rec u = c.user();
            if (c.s("title").isEmpty()) throw ApiError.of("请输入话题标题");
            Rec t = st.insert("topic", Rec.of("title", c.s("title"), "introduction", c.s("introduction").isEmpty() ? c.s("content") : c.s("introduction"), "type", c.s("type"),
                    "createUser", u.i("id"), "status", st.topicReview ? "0" : "1"));
            if (!c.s("content").isEmpty() || !c.list("fileIdList").isEmpty()) discuss(st, u, t.i("id"), c);
            if (st.topicReview) throw new ApiError(2405, "发布成功，等待管理员审核");
            return topicOut(st, t);
        });
        s.route("discuss/selectPage", c -> {
            Rec u = c.userOpt();
            List<Rec> l = st.where("discuss", d -> d.i("topicId") == c.i("topicId") && d.s("content").contains(c.s("content")));
            l.sort(Comparator.comparing((Rec d) -> d.i("id")).reversed());
            return Store.page(l.stream().map(d -> discussOut(st, d, u, true)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("discuss/insert", c -> {
            Rec u = c.user();
            Rec t = st.require("topic", c.i("topicId"));
            if (!t.s("status").equals("1")) throw ApiError.of("话题审核中");
            return discussOut(st, discuss(st, u, t.i("id"), c), u, true);
        });
        s.route("discuss/detail", c -> discussOut(st, st.require("discuss", c.i("id")), c.userOpt(), false));
        s.route("discuss/delete", c -> {
            Rec u = c.user();
            Rec d = st.require("discuss", c.i("id"));
            if (d.i("createUser") != u.i("id")) throw ApiError.of("只能删除自己的发布");
            Rec out = discussOut(st, d, u, false);
            for (Rec cm : st.where("comment", x -> x.s("target").equals("discuss") && x.i("discussId") == d.i("id"))) st.delete("reply", r -> r.i("commentId") == cm.i("id"));
            st.delete("comment", x -> x.s("target").equals("discuss") && x.i("discussId") == d.i("id"));
            st.delete("praise", p -> p.i("discussId") == d.i("id"));
            st.delete("discuss", x -> x == d);
            return out;
        });
        s.route("discuss/myPage", c -> {
            Rec u = c.user();
            List<Rec> l = st.where("discuss", d -> d.i("createUser") == u.i("id"));
            l.sort(Comparator.comparing((Rec d) -> d.i("id")).reversed());
            return Store.page(l.stream().map(d -> discussOut(st, d, u, true)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("discuss/praise", c -> {
            Rec u = c.user();
            Rec d = st.require("discuss", c.i("id"));
            if (st.first("praise", p -> p.i("discussId") == d.i("id") && p.i("userId") == u.i("id")) == null) st.insert("praise", Rec.of("discussId", d.i("id"), "userId", u.i("id")));
            return null;
        });
        s.route("discuss/cancelPraise", c -> {
            Rec u = c.user();
            st.delete("praise", p -> p.i("discussId") == c.i("id") && p.i("userId") == u.i("id"));
            return null;
        });
        s.route("discuss/praise/selectPage", c -> {
            c.user();
            List<Rec> l = st.where("praise", p -> p.i("discussId") == c.i("id"));
            l.sort(Comparator.comparing((Rec p) -> p.i("id")).reversed());
            return Store.page(l.stream().map(p -> {
                Rec u = st.userById(p.i("userId"));
                return Rec.of("id", p.i("id"), "userId", p.i("userId"), "accId", u.s("neteaseAccid"), "avatar", u.s("avatar"), "nickName", st.nameOf(u), "cellPhone", u.s("cellPhone"), "insertTime", p.s("insertTime"));
            }).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("discuss/comment/selectPage", c -> {
            List<Rec> l = st.where("comment", x -> x.s("target").equals("discuss") && x.i("discussId") == c.i("id"));
            l.sort(Comparator.comparing((Rec x) -> x.i("id")).reversed());
            return Store.page(l.stream().map(x -> ContentRoutes.commentOut(st, x)).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("discuss/comment/insert", c -> {
            Rec u = c.user();
            Rec d = st.require("discuss", c.i("id", "discussId"));
            Rec x = st.insert("comment", Rec.of("target", "discuss", "discussId", d.i("id"), "articleId", 0, "content", c.s("content"), "createUser", u.i("id")));
            ContentRoutes.myComment(st, d.i("createUser"), u, 1, x, x.s("content"), null, d);
            return ContentRoutes.commentOut(st, x);
        });
        s.route("discuss/comment/delete", c -> ContentRoutes.deleteComment(st, c, "discuss"));
        s.route("discuss/reply/selectPage", c -> ContentRoutes.replies(st, c.i("id"), c.page(), c.limit()));
        s.route("discuss/reply/insert", c -> ContentRoutes.reply(st, c, "discuss"));
        s.route("discuss/reply/delete", c -> ContentRoutes.deleteReply(st, c));

        // ---- data sites, orders, payment (§2.17)
        s.route("etsDetectInfo/selectListByLng", c -> st.where("detectInfo", d -> d.s("auditStatus").equals("1") && d.s("enableStatus").equals("1")
                && km(c.d("latitude"), c.d("longitude"), d.d("latitude"), d.d("longitude")) <= SITE_RADIUS_KM
                && (c.s("detectType").isEmpty() || d.list("detectLocationList").stream().anyMatch(x -> ((Rec) x).s("detectType").equals(c.s("detectType"))))).stream().map(d -> siteOut(st, d)).collect(Collectors.toList()));
        s.route("etsDetectInfo/getDetail", c -> siteOut(st, st.require("detectInfo", c.i("id"))));
        s.route("etsDetectInfo/getFile", c -> {
            Rec u = c.user();
            Rec d = st.require("detectInfo", c.i("id"));
            if (d.d("payAmount") > 0 && st.first("order", o -> o.i("userId") == u.i("id") && o.i("detectInfoId") == d.i("id") && o.s("orderStatus").equals("1")) == null)
                throw ApiError.of("请先购买该检测报告");
            return Rec.of("fileName", d.s("projectName") + ".pdf", "fileUrl", st.url(d.s("ossKey")));
        });
        s.route("pmsOrder/generate", c -> {
            Rec u = c.user();
            Rec d = st.require("detectInfo", c.i("detectInfoId"));
            Rec o = st.first("order", x -> x.i("userId") == u.i("id") && x.i("detectInfoId") == d.i("id") && !x.s("orderStatus").equals("2") && !x.s("deleted").equals("1"));
            if (o == null) {
                o = st.insert("order", Rec.of("userId", u.i("id"), "detectInfoId", d.i("id"), "title", d.s("projectName"), "projectName", d.s("projectName"), "payAmount", d.d("payAmount"),
                        "orderStatus", "0", "payTime", "", "clientType", c.s("clientType")));
                o.put("orderNo", "DD" + o.s("insertTime").replaceAll("\\D", "") + String.format("%04d", o.i("id")));
            }
            return orderOut(o);
        });
        s.route("pmsOrder/selectPage", c -> {
            Rec u = c.user();
            List<Rec> l = st.where("order", o -> o.i("userId") == u.i("id") && !o.s("deleted").equals("1") && (c.s("orderStatus").isEmpty() || o.s("orderStatus").equals(c.s("orderStatus"))));
            l.sort(Comparator.comparing((Rec o) -> o.i("id")).reversed());
            return Store.page(l.stream().map(CommunityRoutes::orderOut).collect(Collectors.toList()), c.page(), c.limit());
        });
        s.route("pmsOrder/getDetail", c -> orderOut(order(st, c)));
        s.route("pmsOrder/cancel", c -> {
            Rec o = order(st, c);
            if (!o.s("orderStatus").equals("0")) throw ApiError.of("只能取消未支付的订单");
            o.put("orderStatus", "2");
            return orderOut(o);
        });
        s.route("pmsOrder/delete", c -> {
            Rec o = order(st, c);
            if (o.s("orderStatus").equals("0")) throw ApiError.of("请先取消订单");
            o.put("deleted", "1");
            return null;
        });
        s.route("pay/wxPay", c -> {
            Rec o = payable(st, c);
            // The WeChat SDK expects these app-pay fields to carry a real appId, partnerId and
            // merchant signature. Here those three are empty and prepayId is only "sim" plus the
            // order number, so the fields cannot open a real WeChat payment.
            return Rec.of("appId", "", "partnerId", "", "prepayId", "sim" + o.s("orderNo"), "packageValue", "Sign=WXPay", "nonceStr", st.randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
        });
        // An Alipay app payment takes a signed order string with fields such as app_id, method and
        // biz_content. This answer carries only out_trade_no, which is set to the order number.
        s.route("pay/aliPay", c -> "out_trade_no=" + payable(st, c).s("orderNo"));

        // ---- live meetings (§2.18): bookkeeping only, no streaming service here
        s.route("live/createChannel", c -> {
            Rec u = c.user();
            Rec ch = st.first("channel", x -> x.s("teamId").equals(c.s("teamId")));
            if (ch == null) {
                String cid = st.randomHex(8);
                // Keeps only the host part of origin, dropping scheme, port and path. The rtmp
                // push and pull addresses built below therefore point at this server's host rather
                // than at a streaming service.
                String host = st.origin.replaceAll("^https?://([^:/]+).*$", "$1");
                ch = st.insert("channel", Rec.of("teamId", c.s("teamId"), "userId", u.i("id"), "createUser", u.i("id"), "chatType", 0, "orientation", c.i("orientation"),
                        "channelInfo", Rec.of("name", "team" + c.s("teamId"), "cid", cid, "pushUrl", "rtmp://" + host + "/live/" + cid, "rtmpPullUrl", "rtmp://" + host + "/live/" + cid,
                                "hlsPullUrl", st.origin + "live/" + cid + ".m3u8", "httpPullUrl", st.origin + "live/" + cid + ".flv")));
            }
            ch.put("orientation", c.i("orientation"));
            return ch;
        });
        s.route("live/createRoom", c -> {
            Rec u = c.user();
            Rec r = room(st, c.s("teamId"));
            if (r == null) r = st.insert("room", Rec.of("teamId", c.s("teamId"), "roomId", c.s("roomId"), "users", new ArrayList<>()));
            r.putAll(Rec.of("owner", u.s("neteaseAccid"), "status", "1", "channelStatus", "1", "opeAccId", u.s("neteaseAccid"), "roomId", c.s("roomId")));
            r.put("users", new ArrayList<>(List.of(Rec.of("accId", u.s("neteaseAccid"), "role", 0, "chatType", 0, "speakStatus", 1, "avatar", u.s("avatar")))));
            r.put("startTime", System.currentTimeMillis());
            liveNotice(st, r, 1, Rec.of("accId", u.s("neteaseAccid"), "owner", u.s("neteaseAccid"), "startTime", r.get("startTime"), "total", 1));
            return roomOut(st, r, u);
        });
        s.route("live/getRoomInfo", c -> roomOut(st, liveRoom(st, c), c.user()));
        s.route("live/joinRoom", c -> {
            Rec u = c.user();
            Rec r = liveRoom(st, c);
            if (roomUser(r, u.s("neteaseAccid")) == null) r.list("users").add(Rec.of("accId", u.s("neteaseAccid"), "role", 0, "chatType", 0, "speakStatus", 0, "avatar", u.s("avatar")));
            liveNotice(st, r, 2, Rec.of("opeAccId", u.s("neteaseAccid"), "owner", r.s("owner"), "total", r.list("users").size()));
            return roomOut(st, r, u);
        });
        s.route("live/exitRoom", c -> {
            Rec u = c.user();
            Rec r = liveRoom(st, c);
            r.list("users").remove(roomUser(r, u.s("neteaseAccid")));
            if (r.s("owner").equals(u.s("neteaseAccid"))) {
                r.put("status", "0"); r.put("channelStatus", "0"); r.list("users").clear();
                liveNotice(st, r, 4, Rec.of("accId", u.s("neteaseAccid"), "owner", r.s("owner"), "chatTime", (int) ((System.currentTimeMillis() - ((Number) r.get("startTime")).longValue()) / 1000)));
            } else liveNotice(st, r, 3, Rec.of("opeAccId", u.s("neteaseAccid"), "owner", r.s("owner"), "total", r.list("users").size()));
            return null;
        });
        s.route("live/setUserRole", c -> { setRoomUser(st, c, "role", c.i("role")); return roomOut(st, liveRoom(st, c), c.user()); });
        s.route("live/setChatType", c -> { setRoomUser(st, c, "chatType", c.i("chatType")); return null; });
        s.route("live/setSpeakStatus", c -> { setRoomUser(st, c, "speakStatus", c.i("speakStatus")); return null; });
        s.route("live/startRecord", c -> {
            Rec u = c.user();
            Rec r = liveRoom(st, c);
            if (!r.s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("只有主持人可以录制");
            r.put("recordStart", System.currentTimeMillis());
            r.put("channelStatus", "2");
            liveNotice(st, r, 10, Rec.of("connectorId", u.s("neteaseAccid")));
            return null;
        });
        s.route("live/stopRecord", c -> {
            Rec u = c.user();
            Rec r = liveRoom(st, c);
            Object start = r.remove("recordStart");
            if (start == null) throw ApiError.of("未在录制");
            r.put("channelStatus", "1");
            liveNotice(st, r, 11, Rec.of("connectorId", u.s("neteaseAccid")));
            // No media is captured. The record row has empty originalUrl and snapshotUrl, and its
            // duration is just the whole seconds between the startRecord and stopRecord calls.
            st.insert("record", Rec.of("teamId", r.s("teamId"), "recordName", "会议录制 " + Store.now(), "owner", u.s("neteaseAccid"), "originalUrl", "", "snapshotUrl", "",
                    "duration", (int) ((System.currentTimeMillis() - ((Number) start).longValue()) / 1000)));
            return null;
        });
        s.route("live/record/selectPage", c -> { c.user(); return Store.page(st.where("record", x -> x.s("teamId").equals(c.s("teamId"))), c.page(), c.limit()); });
        s.route("live/record/myPage", c -> {
            Rec u = c.user();
            return Store.page(st.where("record", x -> x.s("teamId").equals(c.s("teamId")) && x.s("owner").equals(u.s("neteaseAccid"))), c.page(), c.limit());
        });
        // The token is a fresh randomHex(16) value. It is not stored or checked anywhere in the
        // code shown, whereas a streaming service would issue a token it later verifies.
        s.route("live/getVideoToken", c -> { c.user(); return Rec.of("token", st.randomHex(16)); });

        // ---- income (§2.19)
        s.route("income/selectPage", c -> {
            Rec u = c.user();
            List<Rec> l = st.where("income", x -> x.i("userId") == u.i("id"));
            l.sort(Comparator.comparing((Rec x) -> x.i("id")).reversed());
            return Store.page(l, c.page(), c.limit());
        });
    }

    // ---------------------------------------------------------------- helpers

    private static Rec expertOut(Store st, Rec e) {
        Rec o = e.copy();
        o.put("imgUrl", st.abs(e.s("img")));
        o.put("cerImgUrl", st.abs(e.s("cerImg")));
        o.put("profileOssKey", e.s("img").replace("files/", ""));
        o.put("regionLabel", st.regionLabel(e.i("cityId")));
        o.put("label", st.dictLabel("cms_expert_type", e.s("industry")));
        o.remove("img");
        o.remove("cerImg");
        return o;
    }

    private static Rec videoOut(Store st, Rec v) {
        Rec o = v.copy();
        o.put("imgUrl", st.abs(v.s("img")));
        o.put("imgOssKey", v.s("img").replace("files/", ""));
        o.put("videoUrl", st.abs(v.s("video")));
        o.put("videoOssKey", v.s("video").replace("files/", ""));
        o.put("label", st.dictLabel("cms_video_category", v.s("category")));
        o.remove("img");
        o.remove("video");
        return o;
    }

    private static List<Object> policyTree(Store st, List<Rec> nodes, int level) {
        List<Object> out = new ArrayList<>();
        for (Rec p : nodes) {
            List<Integer> ids = new ArrayList<>();
            subtree(st, p.i("id"), ids);
            out.add(Rec.of("id", p.i("id"), "name", p.s("name"), "level", level, "parentId", p.i("parentId"),
                    "policyCount", st.where("policy", x -> ids.contains(x.i("categoryId"))).size(), "children", policyTree(st, st.where("policyCategory", x -> x.i("parentId") == p.i("id")), level + 1)));
        }
        return out;
    }

    private static void subtree(Store st, int id, List<Integer> ids) {
        ids.add(id);
        for (Rec x : st.where("policyCategory", x -> x.i("parentId") == id && id != 0)) subtree(st, x.i("id"), ids);
    }

    private static Rec topicOut(Store st, Rec t) {
        return Rec.of("id", t.i("id"), "title", t.s("title"), "introduction", t.s("introduction"), "type", t.s("type"), "createUser", t.i("createUser"), "insertTime", t.s("insertTime"),
                "partNum", st.where("discuss", d -> d.i("topicId") == t.i("id")).size());
    }

    private static Rec discuss(Store st, Rec u, int topicId, Call c) {
        List<Object> paths = st.paths(c.list("fileIdList"));
        return st.insert("discuss", Rec.of("topicId", topicId, "content", c.s("content"), "fileType", paths.isEmpty() ? "" : c.s("fileType"), "filePathList", paths, "createUser", u.i("id")));
    }

    private static Rec discussOut(Store st, Rec d, Rec viewer, boolean withComments) {
        Rec u = st.userById(d.i("createUser"));
        Rec o = d.copy();
        o.putAll(Rec.of("accId", u.s("neteaseAccid"), "avatarPath", u.s("avatar"), "cellPhone", u.s("cellPhone"), "nickName", st.nameOf(u), "realName", u.s("realName"),
                "commentNum", st.where("comment", x -> x.s("target").equals("discuss") && x.i("discussId") == d.i("id")).size(),
                "praiseNum", st.where("praise", p -> p.i("discussId") == d.i("id")).size(),
                "praiseStatus", viewer != null && st.first("praise", p -> p.i("discussId") == d.i("id") && p.i("userId") == viewer.i("id")) != null ? 1 : 0));
        if (withComments) {
            List<Rec> cs = st.where("comment", x -> x.s("target").equals("discuss") && x.i("discussId") == d.i("id"));
            cs.sort(Comparator.comparing((Rec x) -> x.i("id")).reversed());
            o.put("commentPage", Store.page(cs.stream().map(x -> ContentRoutes.commentOut(st, x)).collect(Collectors.toList()), 1, 3));
        }
        return o;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static Rec siteOut(Store st, Rec d) {
        Rec o = d.copy();
        o.put("regionName", st.regionLabel(d.i("countyId")));
        o.put("locationNum", d.list("detectLocationList").size());
        List<Object> locs = new ArrayList<>();
        for (Object x : d.list("detectLocationList")) {
            Rec l = ((Rec) x).copy();
            l.put("detectInfoId", d.i("id"));
            l.put("detectTypeLabel", st.dictLabel("ets_detect_type", l.s("detectType")));
            locs.add(l);
        }
        o.put("detectLocationList", locs);
        return o;
    }

    private static Rec orderOut(Rec o) {
        Rec x = o.copy();
        x.remove("deleted");
        return x;
    }

    private static Rec order(Store st, Call c) {
        Rec u = c.user();
        Rec o = st.first("order", x -> x.i("id") == c.i("id", "orderId") && x.i("userId") == u.i("id") && !x.s("deleted").equals("1"));
        if (o == null) throw ApiError.of("订单不存在");
        return o;
    }

    /** the caller's unpaid order, which stays unpaid (no payment service here) */
    private static Rec payable(Store st, Call c) {
        Rec o = order(st, c);
        if (!o.s("orderStatus").equals("0")) throw ApiError.of("订单状态不可支付");
        return o;
    }

    private static Rec room(Store st, String teamId) { return st.first("room", r -> r.s("teamId").equals(teamId)); }

    private static Rec liveRoom(Store st, Call c) {
        Rec r = room(st, c.s("teamId"));
        if (r == null || !"12".contains(r.s("status")) || r.s("status").isEmpty()) throw new ApiError(2602, "直播间不存在");
        return r;
    }

    /** A meeting notice in the team chat: a custom message of type 9 (live) {action, info} from the service's own account, no unread. */
    private static void liveNotice(Store st, Rec r, int action, Rec info) {
        String attach = st.gson.toJson(Rec.of("type", 9, "data", Rec.of("action", action, "info", info)));
        st.insert("imMsg", Rec.of("uuid", st.randomHex(16), "from", "live", "sessionType", "Team", "to", r.s("teamId"), "type", "custom",
                "content", "", "attach", attach, "ext", null, "time", System.currentTimeMillis(), "unread", false));
    }

    private static Rec roomUser(Rec r, String accid) {
        for (Object x : r.list("users")) if (((Rec) x).s("accId").equals(accid)) return (Rec) x;
        return null;
    }

    private static void setRoomUser(Store st, Call c, String field, int value) {
        Rec u = c.user();
        Rec r = liveRoom(st, c);
        if (!r.s("owner").equals(u.s("neteaseAccid")) && !c.s("accId").equals(u.s("neteaseAccid"))) throw ApiError.of("只有主持人可以操作");
        Rec m = roomUser(r, c.s("accId"));
        if (m == null) throw ApiError.of("该成员不在直播间");
        m.put(field, value);
        r.put("opeAccId", u.s("neteaseAccid"));
    }

    private static Rec roomOut(Store st, Rec r, Rec viewer) {
        Rec ch = st.first("channel", x -> x.s("teamId").equals(r.s("teamId")));
        return Rec.of("id", r.i("id"), "teamId", r.s("teamId"), "roomId", r.s("roomId"), "owner", r.s("owner"), "accId", r.s("owner"), "status", r.s("status"), "channelStatus", r.s("channelStatus"),
                "orientation", ch == null ? 0 : ch.i("orientation"), "chatType", ch == null ? 0 : ch.i("chatType"), "opeAccId", r.s("opeAccId"), "total", r.list("users").size(),
                "channelInfo", ch == null ? null : ch.get("channelInfo"), "roomUserList", r.list("users"));
    }
}
