// Stands in for the app's backend server: auth, account, profile, people, notices, consultation, dictionaries/regions and file routes.
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers handlers for the account, profile, people, notice, consultation, dictionary and file
 * calls. Each handler reads and changes records held by the Store, where the real backend would
 * use its own database. Business failures are thrown as ApiError.
 */
final class AccountRoutes {
    private AccountRoutes() {}

    static void register(StubServer s, Store st) {
        // ---- auth (§2.1)
        s.route("auth/sms", c -> {
            String phone = c.s("cellPhone");
            int type = c.i("type");
            if (!phone.matches("1\\d{10}")) throw ApiError.of("手机号格式不正确");
            if (type == 0 && st.userByPhone(phone) != null) throw ApiError.of("该手机号已注册");
            if (type == 1 && st.userByPhone(phone) == null) throw ApiError.of("该手机号未注册");
            st.sendSms(phone, type);
            return null;
        });
        s.route("auth/register", c -> {
            String phone = c.s("cellPhone");
            if (st.userByPhone(phone) != null) throw ApiError.of("该手机号已注册");
            st.checkSms(phone, 0, c.s("smsCode"));
            return st.login(st.createUser(phone, c.s("password")));
        });
        s.route("auth/login", c -> {
            Rec u = st.userByPhone(c.s("cellPhone"));
            if (u == null || !st.checkPassword(u, c.s("password"))) throw ApiError.of("手机号或密码错误");
            return st.login(u);
        });
        s.route("auth/refreshToken", c -> {
            Rec u = st.refresh(c.s("refreshToken"));
            if (u == null) throw new ApiError(1001, "登录已过期，请重新登录");
            return u;
        });
        s.route("auth/resetPwd", c -> {
            Rec u = st.userByPhone(c.s("cellPhone"));
            if (u == null) throw ApiError.of("该手机号未注册");
            st.checkSms(c.s("cellPhone"), 1, c.s("smsCode"));
            st.setPassword(u, c.s("password"));
            st.revokeTokens(u);
            return null;
        });
        s.route("auth/appWxAuth", c -> {
            // no WeChat service here: the code stands for the openId
            Rec u = st.first("user", x -> !c.s("code").isEmpty() && x.s("wxOpenId").equals(c.s("code")) && !x.s("logOff").equals("1"));
            if (u == null) throw new ApiError(2011, c.s("code"));
            return st.login(u);
        });
        s.route("auth/appWxRegister", c -> {
            String phone = c.s("cellPhone");
            st.checkSms(phone, 2, c.s("smsCode"));
            Rec u = st.userByPhone(phone);
            if (u == null) u = st.createUser(phone, c.s("password"));
            u.put("wxOpenId", c.s("wxOpenId"));
            return st.login(u);
        });
        s.route("user/appBindWx", c -> {
            Rec u = c.user();
            // As in appWxAuth, the incoming code is stored as the openId itself and is never
            // exchanged with WeChat. So error 2012 is triggered only when another account already
            // holds the same code string.
            Rec other = st.first("user", x -> x.s("wxOpenId").equals(c.s("code")) && x != u);
            if (other != null) throw new ApiError(2012, "该微信已绑定其他账号");
            u.put("wxOpenId", c.s("code"));
            return null;
        });
        s.route("user/logOff", c -> {
            Rec u = c.user();
            st.revokeTokens(u);
            u.put("logOff", "1");
            return null;
        });

        // ---- profile and people (§2.2)
        s.route("user/info", c -> st.userOut(c.user(), c.token()));
        s.route("user/improveCustomer", c -> {
            Rec u = c.user();
            u.put("userRole", "1");
            u.put("auditStatus", "1");
            u.put("nickName", c.s("nickName"));
            u.put("company", c.s("company"));
            u.put("industry", c.s("industry"));
            u.put("regionId", c.i("regionId"));
            return st.userOut(u, c.token());
        });
        s.route("user/improveTechUser", c -> {
            Rec u = improve(st, c, "2");
            u.put("idCardFontPic", c.s("idCardFontPic"));
            u.put("idCardBackPic", c.s("idCardBackPic"));
            u.put("licenseIds", new ArrayList<>(c.list("licenseList")));
            return st.userOut(u, c.token());
        });
        s.route("user/improveBusinessUser", c -> st.userOut(improve(st, c, "3"), c.token()));
        s.route("ent/enterprise/selectList", c -> st.where("enterprise", e -> e.s("entName").contains(c.s("entName"))));
        s.route("user/update", c -> {
            Rec u = c.user();
            if (!c.s("avatarFileId").isEmpty()) {
                Rec f = st.fileOut(c.i("avatarFileId"));
                if (f != null) u.put("avatar", f.s("uriPath"));
            }
            for (String k : new String[]{"nickName", "realName", "company", "industry"}) if (!c.s(k).isEmpty()) u.put(k, c.s(k));
            if (!c.s("regionId").isEmpty()) u.put("regionId", c.i("regionId"));
            if (!c.s("deptId").isEmpty()) u.put("deptId", c.i("deptId"));
            return null;
        });
        s.route("user/searchUserByPhone", c -> {
            c.user();
            Rec u = st.userByPhone(c.s("cellPhone"));
            if (u == null) throw ApiError.of("未找到该用户");
            return Rec.of("accId", u.s("neteaseAccid"), "avatarPath", u.s("avatar"), "cellPhone", u.s("cellPhone"), "nickName", u.s("nickName"), "realName", u.s("realName"), "region", st.regionOut(u.i("regionId")));
        });
        s.route("user/selectProjectUserPage", c -> {
            int ent = c.user().i("enterpriseId");
            String role = c.s("userRole").equals("null") ? "" : c.s("userRole"), name = c.s("realName");
            // the caller's enterprise only; a caller of none (a customer) picks among all
            List<Rec> l = st.where("user", u -> u.s("auditStatus").equals("1") && !u.s("logOff").equals("1") && (role.isEmpty() || u.s("userRole").equals(role)) && (ent == 0 || u.i("enterpriseId") == ent)
                    && (name.isEmpty() || u.s("realName").contains(name) || u.s("nickName").contains(name))).stream().map(st::userItem).collect(Collectors.toList());
            return Store.page(l, c.page(), c.limit());
        });
        s.route("hpProject/selectCustomerPage", c -> {
            Rec me = c.user();
            int id = me.i("id");
            String name = c.s("realName");
            List<Integer> ids = new ArrayList<>();
            for (String t : new String[]{"hpProject", "cepaProject", "eepProject", "etsProject"})
                for (Rec p : st.table(t)) {
                    boolean mine = me.s("userRole").equals("4") || p.i("businessUserId") == id || p.i("managerUserId") == id || p.i("techUserId") == id;
                    int cu = p.i("customerUserId") != 0 ? p.i("customerUserId") : p.i("createUser");
                    Rec cust = st.userById(cu);
                    if (mine && cust != null && cust.s("userRole").equals("1") && !ids.contains(cu)) ids.add(cu);
                }
            List<Rec> l = ids.stream().map(st::userById).filter(u -> name.isEmpty() || u.s("realName").contains(name) || u.s("nickName").contains(name)).map(st::userItem).collect(Collectors.toList());
            return Store.page(l, c.page(), c.limit());
        });
        s.route("dept/treeList", c -> { c.user(); return st.table("dept"); });
        s.route("dept/listDeptUser", c -> {
            c.user();
            Rec d = deptNode(st.table("dept"), c.i("deptId"));
            List<Rec> users = st.where("user", u -> u.i("deptId") == c.i("deptId") && c.i("deptId") != 0).stream().map(st::userItem).collect(Collectors.toList());
            return Rec.of("dept", d, "children", d == null ? st.table("dept") : d.list("children"), "userList", users);
        });
        s.route("dept/selectUserPageByDept", c -> {
            c.user();
            List<Rec> users = st.where("user", u -> u.i("deptId") == c.i("deptId")).stream().map(st::userItem).collect(Collectors.toList());
            return Store.page(users, c.page(), c.limit());
        });
        s.route("sysUserComplain/insert", c -> st.insert("complain", Rec.of("createUser", c.uid(), "complainType", c.s("complainType"), "destAccId", c.s("destAccId"), "destUserId", c.s("destUserId"))));
        s.route("appUpgrade/checkVersion", c -> {
            Rec v = st.first("appVersion", x -> x.s("clientType").equals(c.s("clientType")) || c.s("clientType").isEmpty());
            if (v == null) return Rec.of("version", c.s("version"), "enable", "0", "upgradeLevel", "1", "description", "", "downloadUrl", "");
            return v;
        });

        // ---- notices (§2.3)
        s.route("notice/selectCount", c -> { int id = c.uid(); return st.where("notice", n -> n.i("receiveUserId") == id && !n.s("readStatus").equals("1")).size(); });
        s.route("notice/list", c -> {
            int id = c.uid();
            List<Rec> l = st.where("notice", n -> n.i("receiveUserId") == id);
            l.sort(Comparator.comparing((Rec n) -> n.i("id")).reversed());
            return Store.page(l, c.page(), c.limit());
        });
        s.route("notice/noticeDetail", c -> {
            int id = c.uid();
            Rec n = st.first("notice", x -> x.i("id") == c.i("noticeId") && x.i("receiveUserId") == id);
            if (n == null) throw ApiError.of("消息不存在");
            n.put("readStatus", "1");
            return n;
        });
        s.route("notice/topicCommentList", c -> {
            int id = c.uid();
            List<Rec> l = st.where("myComment", x -> x.i("ownerId") == id);
            l.sort(Comparator.comparing((Rec n) -> n.s("insertTime")).reversed());
            return Store.page(l, c.page(), c.limit());
        });

        // ---- consultation (§2.4)
        s.route("consult/search", c -> {
            String k = c.s("keyWord");
            List<Rec> l = st.where("question", q -> !k.isEmpty() && (q.s("question").contains(k) || q.s("answer").contains(k)));
            return Rec.of("type", l.isEmpty() ? "0" : "1", "dataList", l.isEmpty() ? st.table("question") : l);
        });
        s.route("consult/getCustomService", c -> {
            Rec u = st.first("user", x -> x.s("customService").equals("1"));
            return Rec.of("accId", u == null ? "" : u.s("neteaseAccid"));
        });

        // ---- dictionaries and regions (§2.5)
        s.route("sys/dict/getByType", c -> st.dict(c.s("type")));
        s.route("sys/region/tree", c -> st.table("region"));

        // ---- files (§2.6)
        Route upload = c -> {
            Rec u = c.user();
            boolean userInfo = c.path.equals("file/upload");
            Call.Part p = c.file(userInfo ? "files" : "file");
            if (p == null) throw ApiError.of("请选择文件");
            Rec out = st.fileOut(st.saveFile(u.i("id"), c.s("fileModule", "type"), p.fileName, p.bytes).i("id"));
            if (userInfo) out.put("fileUrl", out.s("uriPath")); // the user-info upload answers the path under the server, as avatars are stored
            return out;
        };
        s.route("sys/ossFile/upload", upload);
        s.route("file/upload", upload);
        s.route("sys/ossFile/delete", c -> {
            Rec f = ownFile(st, c);
            Rec out = st.fileOut(f.i("id"));
            f.put("deleted", "1");
            return out;
        });
        s.route("sys/ossFile/updateNameById", c -> {
            Rec f = ownFile(st, c);
            String name = c.s("originalName");
            if (!f.s("fileType").isEmpty() && !name.toLowerCase().endsWith("." + f.s("fileType"))) name += "." + f.s("fileType");
            f.put("originalName", name);
            f.put("updateTime", Store.now());
            return st.fileOut(f.i("id"));
        });
    }

    private interface Route extends StubServer.Route {}

    private static Rec improve(Store st, Call c, String role) {
        Rec u = c.user();
        u.put("userRole", role);
        u.put("auditStatus", st.autoAudit ? "1" : "0");
        u.put("realName", c.s("realName"));
        u.put("idCardNo", c.s("idCardNo"));
        u.put("enterpriseId", c.i("enterpriseId"));
        u.put("regionId", c.i("regionId"));
        Rec e = st.find("enterprise", c.i("enterpriseId"));
        if (e != null) u.put("company", e.s("entName"));
        return u;
    }

    private static Rec ownFile(Store st, Call c) {
        int uid = c.uid();
        Rec f = st.find("file", c.i("id"));
        if (f == null || f.s("deleted").equals("1")) throw ApiError.of("文件不存在");
        if (f.i("createUser") != uid) throw ApiError.of("无权操作该文件");
        return f;
    }

    private static Rec deptNode(List<?> nodes, int id) {
        for (Object o : nodes) {
            Rec r = (Rec) o;
            if (r.i("id") == id) return r;
            Rec x = deptNode(r.list("children"), id);
            if (x != null) return x;
        }
        return null;
    }
}
